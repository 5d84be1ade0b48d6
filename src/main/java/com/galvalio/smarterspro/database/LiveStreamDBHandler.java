/*
 * Keeps the imported catalogue in one SQLite database. The makeEmpty methods clear the category,
 * movie and series tables, and the add methods refill them from the parsed callbacks. Screens read
 * rows back through a few private helpers that map each cursor row onto a model by column
 * position. recent_info holds the details fetched for the newest movies and series, in insertion
 * order. Favourites, continue-watching rows and parental settings are kept per user id, and
 * deleteIn prunes favourite and continue-watching rows whose ids the last import dropped.
 */
package com.galvalio.smarterspro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galvalio.smarterspro.callback.GetSeriesStreamCallback;
import com.galvalio.smarterspro.callback.GetSeriesStreamCategoriesCallback;
import com.galvalio.smarterspro.callback.VodCategoriesCallback;
import com.galvalio.smarterspro.callback.VodStreamsCallback;
import com.galvalio.smarterspro.model.ContinueWatchingTrack;
import com.galvalio.smarterspro.model.FavouriteDBModel;
import com.galvalio.smarterspro.model.ImportStatusModel;
import com.galvalio.smarterspro.model.LiveStreamCategoryIdDBModel;
import com.galvalio.smarterspro.model.LiveStreamsDBModel;
import com.galvalio.smarterspro.model.PasswordDBModel;
import com.galvalio.smarterspro.model.PasswordStatusDBModel;
import com.galvalio.smarterspro.model.RecentMoviesInfoModel;
import com.galvalio.smarterspro.model.SeriesDBModel;
import com.galvalio.smarterspro.utils.Common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The imported catalogue (movie and series categories, movies, series), the recently added
 * details shown on the dashboard, and each user's favourites, continue-watching entries and
 * parental control settings.
 */
public class LiveStreamDBHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "smarterspro.db";
    /**
     * With version 1, onCreate builds every table the first time the database file is opened.
     */
    private static final int DATABASE_VERSION = 1;
    /** The pseudo-category of the recently added movies and series. */
    private static final String RECENTLY_ADDED = "-5";
    /**
     * This order fixes the cursor indexes in movies(): index 0 is num and index 8 is duration, so
     * reordering the list means renumbering those reads.
     */
    private static final String MOVIE_COLUMNS = "num, name, stream_type, stream_id, stream_icon, rating, category_id, container_extension, duration";
    /**
     * Serves both as the series table's column list in onCreate and as the select list of
     * series(), whose cursor indexes 0 to 13 follow this order.
     */
    private static final String SERIES_COLUMNS = "num, name, series_id, cover, plot, cast_names, director, genre, release_date, last_modified, rating, category_id, youtube_trailer, backdrop";

    /** The handler opened last, for the checks that Common makes without a context. */
    private static LiveStreamDBHandler lastOpened;
    /**
     * Application context that the per-user methods pass to Common.getUserID to find the current
     * user.
     */
    private final Context context;

    /**
     * Each construction replaces lastOpened, so getLastOpened returns the newest handler, or null
     * before any handler has been built.
     */
    public LiveStreamDBHandler(Context context) {
        // Passing the application context keeps the static lastOpened reference from holding on to
        // an activity.
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context.getApplicationContext();
        lastOpened = this;
    }

    public static LiveStreamDBHandler getLastOpened() {
        return lastOpened;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The category tables have no key, so adding the same category twice keeps two rows; the
        // makeEmpty methods must run before a refill.
        db.execSQL("CREATE TABLE IF NOT EXISTS movie_categories (category_id TEXT, category_name TEXT, parent_id INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS series_categories (category_id TEXT, category_name TEXT, parent_id INTEGER)");
        // Each movie row gets an autoincrement id, which the readers use to keep insertion order
        // and to break ties.
        db.execSQL("CREATE TABLE IF NOT EXISTS movies (id INTEGER PRIMARY KEY AUTOINCREMENT, num TEXT, name TEXT, stream_type TEXT, stream_id TEXT,"
                + " stream_icon TEXT, rating TEXT, added INTEGER, category_id TEXT, container_extension TEXT, duration INTEGER)");
        // The replace turns "num, name, ..." into "num TEXT, name TEXT, ...", and the trailing "
        // TEXT" types the last column, so every series column is text, series_id and last_modified
        // included.
        db.execSQL("CREATE TABLE IF NOT EXISTS series (id INTEGER PRIMARY KEY AUTOINCREMENT, " + SERIES_COLUMNS.replace(", ", " TEXT, ") + " TEXT)");
        // Favourites keep stream_id as an integer while movies and series keep their ids as text;
        // deleteFavAfterUpdate casts across that gap.
        db.execSQL("CREATE TABLE IF NOT EXISTS favourites (stream_id INTEGER, category_id TEXT, type TEXT, name TEXT, num TEXT, user_id INTEGER)");
        // The readers below filter these rows on type "movie" or "series", whereas
        // deleteFavAfterUpdate matches favourites on "vod" or "series".
        db.execSQL("CREATE TABLE IF NOT EXISTS continue_watching (type TEXT, stream_id TEXT, series_id TEXT, paused_at INTEGER, user_id INTEGER, watched_at INTEGER)");
        // The autoincrement id records insertion order, which getLastAddedMoviesSeriesFromDB reads
        // back.
        db.execSQL("CREATE TABLE IF NOT EXISTS recent_info (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, director TEXT, backdrop_path TEXT, cast_names TEXT,"
                + " stream_id TEXT, description TEXT, genre TEXT, category_id TEXT, release_date TEXT, rating TEXT, duration TEXT,"
                + " container_extension TEXT, type TEXT, video_quality TEXT, audio_quality TEXT, cover TEXT, url TEXT, num INTEGER,"
                + " seasons INTEGER, last_modified TEXT, youtube_trailer TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS import_status (type TEXT, status TEXT, date TEXT, source_ref TEXT, source TEXT)");
        // The parental tables key on user_id without a constraint; addParentalPassword and
        // addParentalPasswordSkipStatus delete before they insert to keep one row per user.
        db.execSQL("CREATE TABLE IF NOT EXISTS parental_password (user_id INTEGER, user_detail TEXT, password TEXT, status TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS parental_skip (user_id INTEGER, status TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS password_status (user_id INTEGER, category_id TEXT, status TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ---------------------------------------------------------------- import

    public void makeEmptyMovieCategory() {
        // Deletes every row, so a following addMovieCategories does not pile new rows onto the old
        // ones.
        getWritableDatabase().delete("movie_categories", null, null);
    }

    public void makeEmptySeriesCategories() {
        getWritableDatabase().delete("series_categories", null, null);
    }

    public void makeEmptyVODStreams() {
        getWritableDatabase().delete("movies", null, null);
    }

    public void makeEmptySeriesStreams() {
        getWritableDatabase().delete("series", null, null);
    }

    /**
     * Returns false if any insert fails, and insertAll then leaves the table as it was before the
     * call.
     */
    public boolean addMovieCategories(List<VodCategoriesCallback> list) {
        List<ContentValues> rows = new ArrayList<>();
        for (VodCategoriesCallback c : list) {
            rows.add(category(c.getCategoryId(), c.getCategoryName(), c.getParentId()));
        }
        return insertAll("movie_categories", rows);
    }

    public boolean addSeriesCategories(List<GetSeriesStreamCategoriesCallback> list) {
        List<ContentValues> rows = new ArrayList<>();
        for (GetSeriesStreamCategoriesCallback c : list) {
            rows.add(category(c.getCategoryId(), c.getCategoryName(), c.getParentId()));
        }
        return insertAll("series_categories", rows);
    }

    /**
     * Row builder shared by both category tables; a null parent id is stored as 0, so
     * getAllMovieCategoriesHavingParentIdZero counts that category as top level.
     */
    private static ContentValues category(String id, String name, Integer parentId) {
        ContentValues values = new ContentValues();
        values.put("category_id", id);
        values.put("category_name", name);
        values.put("parent_id", parentId == null ? 0 : parentId);
        return values;
    }

    public boolean addAllAvailableMovies(List<VodStreamsCallback> list) {
        List<ContentValues> rows = new ArrayList<>();
        for (VodStreamsCallback s : list) {
            ContentValues values = new ContentValues();
            values.put("num", s.getNum());
            values.put("name", s.getName());
            values.put("stream_type", s.getStreamType());
            values.put("stream_id", s.getStreamId());
            values.put("stream_icon", s.getStreamIcon());
            values.put("rating", s.getRating());
            // added is stored as a number from Common.parseIntZero, so the newest-first order in
            // moviesOfCategory sorts it numerically.
            values.put("added", Common.parseIntZero(s.getAdded()));
            values.put("category_id", s.getCategoryId());
            values.put("container_extension", s.getContainerExtension());
            rows.add(values);
        }
        return insertAll("movies", rows);
    }

    public boolean addAllSeriesStreams(List<GetSeriesStreamCallback> list) {
        List<ContentValues> rows = new ArrayList<>();
        for (GetSeriesStreamCallback s : list) {
            ContentValues values = new ContentValues();
            values.put("num", s.getNum());
            values.put("name", s.getName());
            // Written as text to match the TEXT column; the null check keeps a missing id as null,
            // where String.valueOf would have stored "null".
            values.put("series_id", s.getSeriesId() == null ? null : String.valueOf(s.getSeriesId()));
            values.put("cover", s.getCover());
            values.put("plot", s.getPlot());
            values.put("cast_names", s.getCast());
            values.put("director", s.getDirector());
            values.put("genre", s.getGenre());
            values.put("release_date", s.getReleaseDate());
            values.put("last_modified", s.getLastModified());
            values.put("rating", s.getRating());
            values.put("category_id", s.getCategoryId());
            values.put("youtube_trailer", s.getYoutubeTrailer());
            List<String> backdrop = s.getBackdropPath();
            // Only the first backdrop path is kept; a null or empty list stores null.
            values.put("backdrop", backdrop == null || backdrop.isEmpty() ? null : backdrop.get(0));
            rows.add(values);
        }
        return insertAll("series", rows);
    }

    /**
     * Inserts every row in one transaction. A failed insert returns false before
     * setTransactionSuccessful, so the endTransaction in finally rolls back the rows already
     * written. An empty list inserts nothing and returns true.
     */
    private boolean insertAll(String table, List<ContentValues> rows) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (ContentValues values : rows) {
                if (db.insert(table, null, values) == -1) return false;
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Counts the import_status rows of one source, or gives 0 when there are none.
     */
    public int getImportTableCount(String source) {
        return count("SELECT COUNT(*) FROM import_status WHERE source = ?", source);
    }

    /**
     * Appends one row per model, each with its own insert, outside any transaction and without
     * checking for an existing row of the same type.
     */
    public void importDataStatusArrayList(ArrayList<ImportStatusModel> list, String source) {
        for (ImportStatusModel model : list) {
            ContentValues values = new ContentValues();
            values.put("type", model.getType());
            values.put("status", model.getStatus());
            values.put("date", model.getDate());
            values.put("source_ref", model.getSourceRef());
            values.put("source", source);
            getWritableDatabase().insert("import_status", null, values);
        }
    }

    /** The import status of "movies" or "series", or "" before the first import. */
    public String getImportStatus(String type) {
        // If one type has several rows, the first row the query returns decides the status.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT status FROM import_status WHERE type = ?", new String[]{type})) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }

    /**
     * Sets status and date on every row of the type, the date as epoch milliseconds in text. With
     * no such row nothing is written, so importDataStatusArrayList must have added one first.
     */
    public void updateImportStatus(String type, String status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        values.put("date", String.valueOf(System.currentTimeMillis()));
        getWritableDatabase().update("import_status", values, "type = ?", new String[]{type});
    }

    // ---------------------------------------------------------------- categories

    public ArrayList<LiveStreamCategoryIdDBModel> getAllMovieCategoriesHavingParentIdZero() {
        // parent_id = 0 keeps the top-level movie categories, including those imported without a
        // parent id.
        return categories("movie_categories", "movies", "parent_id = 0");
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllLiveStreamsCategoriesID(int userId, String streamType) {
        return categories("movie_categories", "movies", null);
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllSeriesCategoriesMain() {
        return categories("series_categories", "series", null);
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllSeriesCategories(int userId) {
        return categories("series_categories", "series", null);
    }

    /**
     * Each category comes with a count of the stream rows sharing its category_id, taken by a
     * correlated subquery that counts every stream_type. For example, where "parent_id = 0" gives
     * "... FROM movie_categories c WHERE parent_id = 0", and null lists every category. There is
     * no ORDER BY. table, streams and where are pasted into the SQL, so only fixed strings from
     * this class belong there.
     */
    private ArrayList<LiveStreamCategoryIdDBModel> categories(String table, String streams, String where) {
        ArrayList<LiveStreamCategoryIdDBModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT c.category_id, c.category_name, (SELECT COUNT(*) FROM " + streams
                + " s WHERE s.category_id = c.category_id) FROM " + table + " c" + (where == null ? "" : " WHERE " + where), null)) {
            while (c.moveToNext()) {
                LiveStreamCategoryIdDBModel model = new LiveStreamCategoryIdDBModel();
                model.setLiveStreamCategoryID(c.getString(0));
                model.setLiveStreamCategoryName(c.getString(1));
                model.setLiveStreamCounter(c.getInt(2));
                list.add(model);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- movies

    /** The movies of a category; "-5" gives the recently added ones, newest first. */
    public ArrayList<LiveStreamsDBModel> getAllLiveStreasWithCategoryId(String categoryId, String streamType) {
        // -1 makes moviesOfCategory leave out the LIMIT clause.
        return moviesOfCategory(categoryId, streamType, -1);
    }

    public ArrayList<LiveStreamsDBModel> getAllLiveStreasWithCategoryIdLimit(String categoryId, String streamType) {
        // Capped at Common's movies limit; for "-5" that gives the newest movies up to that many.
        return moviesOfCategory(categoryId, streamType, Common.INSTANCE.getMoviesLimit());
    }

    public ArrayList<LiveStreamsDBModel> getRelatedLiveMoviesStreamsWithCategoryIdLimit(String categoryId, String streamType) {
        // Same query, capped at Common's related-movies limit instead.
        return moviesOfCategory(categoryId, streamType, Common.INSTANCE.getRelatedMoviesLimit());
    }

    public ArrayList<LiveStreamsDBModel> getAllLiveStreamsBYCategoryIid(String categoryId, String streamType, int userId) {
        return moviesOfCategory(categoryId, streamType, -1);
    }

    /** The movies of a category, none when that category is one of the hidden ones. */
    public ArrayList<LiveStreamsDBModel> getAllLiveStreamsBYCategoryIidExceptHidden(String categoryId, String streamType, int userId,
            ArrayList<String> hiddenCategoryIds, boolean unused) {
        // A hidden category gives an empty list without touching the database.
        if (hiddenCategoryIds.contains(categoryId)) return new ArrayList<>();
        return moviesOfCategory(categoryId, streamType, -1);
    }

    /** The most recently added movies, whose details the import fetches. */
    public ArrayList<LiveStreamsDBModel> getLastAddedMovies(String streamType) {
        // Goes through the "-5" branch, so these are the newest movies by added across all
        // categories, capped at the import screen's count.
        return moviesOfCategory(RECENTLY_ADDED, streamType, Common.INSTANCE.getLastAddedMoviesInfoCountOnImportScreen());
    }

    private ArrayList<LiveStreamsDBModel> moviesOfCategory(String categoryId, String streamType, int limit) {
        // A negative limit drops the clause: -1 returns every row, while 20 appends " LIMIT 20".
        String limitClause = limit < 0 ? "" : " LIMIT " + limit;
        // For "-5" the category filter is dropped and rows sort newest added first, with id
        // breaking ties so equal values keep insertion order.
        if (RECENTLY_ADDED.equals(categoryId)) {
            return movies("WHERE stream_type = ? ORDER BY added DESC, id" + limitClause, streamType);
        }
        // A real category keeps insertion order through id.
        return movies("WHERE stream_type = ? AND category_id = ? ORDER BY id" + limitClause, streamType, categoryId);
    }

    /**
     * Every movie of the stream type, with no set order.
     */
    public ArrayList<LiveStreamsDBModel> getAllLiveMoviesStreamIDs(String streamType) {
        return movies("WHERE stream_type = ?", streamType);
    }

    /**
     * Finds the movie by stream id alone and returns the first match, or null when none matches.
     */
    public LiveStreamsDBModel getLiveStreamFavouriteRow(String categoryId, String streamId) {
        ArrayList<LiveStreamsDBModel> list = movies("WHERE stream_id = ? LIMIT 1", streamId);
        return list.isEmpty() ? null : list.get(0);
    }

    public ArrayList<LiveStreamsDBModel> getSearchRecords(String query) {
        // Matches the query anywhere in the name; SQLite's LIKE ignores case for ASCII letters by
        // default. Results sort by name.
        return movies("WHERE name LIKE ? ORDER BY name", "%" + query + "%");
    }

    /**
     * where is appended to the SQL as is and must hold one ? for each entry of args, in the same
     * order.
     */
    private ArrayList<LiveStreamsDBModel> movies(String where, String... args) {
        ArrayList<LiveStreamsDBModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT " + MOVIE_COLUMNS + " FROM movies " + where, args)) {
            while (c.moveToNext()) {
                LiveStreamsDBModel model = new LiveStreamsDBModel();
                model.setNum(c.getString(0));
                model.setName(c.getString(1));
                model.setStreamType(c.getString(2));
                model.setStreamId(c.getString(3));
                model.setStreamIcon(c.getString(4));
                model.setRatingFromTen(c.getString(5));
                model.setCategoryId(c.getString(6));
                model.setContaiinerExtension(c.getString(7));
                model.setMovieDuraton(c.getLong(8));
                list.add(model);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- series

    /** The series of a category; "-5" gives the last modified ones, newest first. */
    public ArrayList<SeriesDBModel> getAllSeriesStreamsWithCategoryId(String categoryId) {
        // last_modified is text, so the cast makes the sort numeric: as text, "999" would come
        // before "1000" in descending order, but as numbers 1000 comes first.
        if (RECENTLY_ADDED.equals(categoryId)) {
            // This branch has no category filter and no limit; id breaks ties.
            return series("ORDER BY CAST(last_modified AS INTEGER) DESC, id");
        }
        return series("WHERE category_id = ? ORDER BY id", categoryId);
    }

    public ArrayList<SeriesDBModel> getSeriesStreamsWithCategoryID(String categoryId, String resumePosition, int userId) {
        // Passes straight through, so "-5" works here as well.
        return getAllSeriesStreamsWithCategoryId(categoryId);
    }

    public ArrayList<SeriesDBModel> getLastAddedSeries() {
        // Same newest-first order as the "-5" branch, capped at the import screen's series count.
        return series("ORDER BY CAST(last_modified AS INTEGER) DESC, id LIMIT " + Common.INSTANCE.getLastAddedSeriesInfoCountOnImportScreen());
    }

    public ArrayList<SeriesDBModel> getAllSeriesIDs() {
        // An empty where clause selects every series row, with no set order.
        return series("");
    }

    public SeriesDBModel getSeriesStreamsWithSeriesId(String seriesId) {
        // series_id is stored as text, so the string argument compares text to text; returns the
        // first match or null.
        ArrayList<SeriesDBModel> list = series("WHERE series_id = ? LIMIT 1", seriesId);
        return list.isEmpty() ? null : list.get(0);
    }

    public ArrayList<SeriesDBModel> getSearchRecordsSeries(String query) {
        return series("WHERE name LIKE ? ORDER BY name", "%" + query + "%");
    }

    /**
     * Cursor indexes follow SERIES_COLUMNS; keep them in step when that constant changes.
     */
    private ArrayList<SeriesDBModel> series(String where, String... args) {
        ArrayList<SeriesDBModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT " + SERIES_COLUMNS + " FROM series " + where, args)) {
            while (c.moveToNext()) {
                SeriesDBModel model = new SeriesDBModel();
                model.setNum(c.getString(0));
                model.setName(c.getString(1));
                // series_id is a text column; getInt reads it as a number.
                model.setSeriesID(c.getInt(2));
                model.setCover(c.getString(3));
                model.setPlot(c.getString(4));
                model.setCast(c.getString(5));
                model.setDirector(c.getString(6));
                model.setGenre(c.getString(7));
                model.setReleaseDate(c.getString(8));
                model.setLast_modified(c.getString(9));
                model.setRating(c.getString(10));
                model.setCategoryId(c.getString(11));
                model.setYouTubeTrailer(c.getString(12));
                model.setBackdrop(c.getString(13));
                list.add(model);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- recently added details

    public void clearRecentMoviesInfoTable() {
        // Empties recent_info. Call it before a fresh round of addToRecentMoviesSeriesInfoTable,
        // because the table keeps every row ever inserted.
        getWritableDatabase().delete("recent_info", null, null);
    }

    /**
     * Appends one row, so the order of these calls decides the order
     * getLastAddedMoviesSeriesFromDB returns.
     */
    public void addToRecentMoviesSeriesInfoTable(RecentMoviesInfoModel m) {
        ContentValues values = new ContentValues();
        values.put("name", m.getName());
        values.put("director", m.getDirector());
        values.put("backdrop_path", m.getBackdropPath());
        values.put("cast_names", m.getCast());
        values.put("stream_id", m.getStreamID());
        values.put("description", m.getDescription());
        values.put("genre", m.getGenre());
        values.put("category_id", m.getCategoryID());
        values.put("release_date", m.getReleaseDate());
        values.put("rating", m.getRating());
        values.put("duration", m.getDuration());
        values.put("container_extension", m.getContainerExtension());
        values.put("type", m.getType());
        values.put("video_quality", m.getVideoQualityName());
        values.put("audio_quality", m.getAudioQualityName());
        values.put("cover", m.getCover());
        values.put("url", m.getUrl());
        values.put("num", m.getNum());
        values.put("seasons", m.getSeasons());
        values.put("last_modified", m.getLastModified());
        values.put("youtube_trailer", m.getYoutubeTrailer());
        getWritableDatabase().insert("recent_info", null, values);
    }

    public ArrayList<RecentMoviesInfoModel> getLastAddedMoviesSeriesFromDB() {
        ArrayList<RecentMoviesInfoModel> list = new ArrayList<>();
        // Reads every row in insertion order; the getters below use positions 0 to 20 of this
        // select list.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT name, director, backdrop_path, cast_names, stream_id, description, genre,"
                + " category_id, release_date, rating, duration, container_extension, type, video_quality, audio_quality, cover, url,"
                + " num, seasons, last_modified, youtube_trailer FROM recent_info ORDER BY id", null)) {
            while (c.moveToNext()) {
                RecentMoviesInfoModel m = new RecentMoviesInfoModel();
                m.setName(c.getString(0));
                m.setDirector(c.getString(1));
                m.setBackdropPath(c.getString(2));
                m.setCast(c.getString(3));
                m.setStreamID(c.getString(4));
                m.setDescription(c.getString(5));
                m.setGenre(c.getString(6));
                m.setCategoryID(c.getString(7));
                m.setReleaseDate(c.getString(8));
                m.setRating(c.getString(9));
                m.setDuration(c.getString(10));
                m.setContainerExtension(c.getString(11));
                m.setType(c.getString(12));
                m.setVideoQualityName(c.getString(13));
                m.setAudioQualityName(c.getString(14));
                m.setCover(c.getString(15));
                m.setUrl(c.getString(16));
                m.setNum(c.getInt(17));
                m.setSeasons(c.getInt(18));
                m.setLastModified(c.getString(19));
                m.setYoutubeTrailer(c.getString(20));
                list.add(m);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- favourites

    public void addToFavourite(FavouriteDBModel model, String type) {
        // Inserts without looking for an existing row, so adding the same stream twice leaves two
        // rows; checkFavourite lets the caller check first.
        ContentValues values = new ContentValues();
        values.put("stream_id", model.getStreamID());
        values.put("category_id", model.getCategoryID());
        values.put("type", type);
        values.put("name", model.getName());
        values.put("num", model.getNum());
        values.put("user_id", model.getUserID());
        getWritableDatabase().insert("favourites", null, values);
    }

    public ArrayList<FavouriteDBModel> checkFavourite(int streamId, String categoryId, String type, int userId) {
        // Matches on stream id, type and user; an empty list means the stream is not among that
        // user's favourites.
        return favourites("WHERE stream_id = ? AND type = ? AND user_id = ?", String.valueOf(streamId), type, String.valueOf(userId));
    }

    public void deleteFavourite(int streamId, String categoryId, String type, String name, int userId) {
        // Removes every row with that stream id, type and user, duplicates included.
        getWritableDatabase().delete("favourites", "stream_id = ? AND type = ? AND user_id = ?",
                new String[]{String.valueOf(streamId), type, String.valueOf(userId)});
    }

    public ArrayList<FavouriteDBModel> getAllFavourites(String type, int userId) {
        return favourites("WHERE type = ? AND user_id = ?", type, String.valueOf(userId));
    }

    /** The favourites of every user, for pruning after an import. */
    public ArrayList<FavouriteDBModel> getAllFavouritesStreamIDs(String type) {
        return favourites("WHERE type = ?", type);
    }

    /**
     * Drops the favourites of the streams listed ("7,19"), which the last import no longer has; a
     * favourite of the other type with the same id stays while its stream is still there.
     */
    public void deleteFavAfterUpdate(String streamIds) {
        // With "7,19" the where becomes "stream_id IN (?,?) AND (type = 'vod' AND ... OR type =
        // 'series' AND ...)". The outer parentheses keep the OR inside, and the casts turn the
        // integer stream_id into text so it can be compared with the text ids of movies and
        // series.
        deleteIn("favourites", "stream_id", null, streamIds, "(type = 'vod' AND CAST(stream_id AS TEXT) NOT IN (SELECT stream_id FROM movies)"
                + " OR type = 'series' AND CAST(stream_id AS TEXT) NOT IN (SELECT series_id FROM series))");
    }

    private ArrayList<FavouriteDBModel> favourites(String where, String... args) {
        ArrayList<FavouriteDBModel> list = new ArrayList<>();
        // The model gets stream id, category, name, number and user id; the type column is not
        // read back.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT stream_id, category_id, name, num, user_id FROM favourites " + where, args)) {
            while (c.moveToNext()) {
                FavouriteDBModel model = new FavouriteDBModel();
                model.setStreamID(c.getInt(0));
                model.setCategoryID(c.getString(1));
                model.setName(c.getString(2));
                model.setNum(c.getString(3));
                model.setUserID(c.getInt(4));
                list.add(model);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- continue watching

    public ArrayList<ContinueWatchingTrack> getMovieTracks(int userId) {
        // One user's movie rows, most recently watched first; movie rows here are typed "movie",
        // not "vod".
        return tracks("WHERE type = 'movie' AND user_id = ? ORDER BY watched_at DESC", String.valueOf(userId));
    }

    public ArrayList<ContinueWatchingTrack> getSeriesTracks(int userId) {
        return tracks("WHERE type = 'series' AND user_id = ? ORDER BY watched_at DESC", String.valueOf(userId));
    }

    public ArrayList<ContinueWatchingTrack> getAllMoviesContinueWatchingStreamIDs() {
        // Covers the rows of every user, for pruning after an import.
        return tracks("WHERE type = 'movie'");
    }

    public ArrayList<ContinueWatchingTrack> getAllSeriesContinueWatchingSeriesIDs() {
        return tracks("WHERE type = 'series'");
    }

    public void deleteContinueWatchingAfterUpdate(String streamIds) {
        // With "7,19" this deletes the rows where stream_id IN (?,?) AND type = ?, bound to "7",
        // "19" and "movie".
        deleteIn("continue_watching", "stream_id", "movie", streamIds);
    }

    public void deleteContinueWatchingSeriesAfterUpdate(String seriesIds) {
        // Same pruning for series rows, matched on series_id rather than stream_id.
        deleteIn("continue_watching", "series_id", "series", seriesIds);
    }

    public void clearContinueWatching() {
        // Limited to the current user from Common.getUserID; other users' rows stay.
        getWritableDatabase().delete("continue_watching", "user_id = ?", new String[]{String.valueOf(Common.getUserID(context))});
    }

    public int getRecentWatchCount() {
        return count("SELECT COUNT(*) FROM continue_watching WHERE user_id = ?", String.valueOf(Common.getUserID(context)));
    }

    private ArrayList<ContinueWatchingTrack> tracks(String where, String... args) {
        ArrayList<ContinueWatchingTrack> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT stream_id, series_id, paused_at FROM continue_watching " + where, args)) {
            while (c.moveToNext()) {
                ContinueWatchingTrack track = new ContinueWatchingTrack();
                track.setStreamId(c.getString(0));
                track.setSeriesId(c.getString(1));
                // The isNull check keeps a missing paused_at as null instead of reading it as a
                // number.
                track.setPausedAt(c.isNull(2) ? null : c.getInt(2));
                list.add(track);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- parental control

    public ArrayList<PasswordDBModel> getAllPassword(int userId) {
        // Returns one user's PIN rows; addParentalPassword keeps them to at most one.
        ArrayList<PasswordDBModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT user_detail, password, status, user_id FROM parental_password WHERE user_id = ?",
                new String[]{String.valueOf(userId)})) {
            while (c.moveToNext()) {
                PasswordDBModel model = new PasswordDBModel();
                model.setUserDetail(c.getString(0));
                model.setUserPassword(c.getString(1));
                model.setPasswordStatus(c.getString(2));
                model.setUserId(c.getInt(3));
                list.add(model);
            }
        }
        return list;
    }

    /** Sets the user's PIN, replacing an earlier one. */
    public void addParentalPassword(PasswordDBModel model) {
        SQLiteDatabase db = getWritableDatabase();
        // Deleting before inserting keeps a single PIN row per user; the two steps run outside a
        // transaction.
        db.delete("parental_password", "user_id = ?", new String[]{String.valueOf(model.getUserId())});
        ContentValues values = new ContentValues();
        values.put("user_id", model.getUserId());
        values.put("user_detail", model.getUserDetail());
        values.put("password", model.getUserPassword());
        values.put("status", model.getPasswordStatus());
        db.insert("parental_password", null, values);
    }

    /** Records that the current user skipped setting up a PIN. */
    public void addParentalPasswordSkipStatus(String status) {
        // The user comes from Common.getUserID, not from an argument.
        int userId = Common.getUserID(context);
        SQLiteDatabase db = getWritableDatabase();
        db.delete("parental_skip", "user_id = ?", new String[]{String.valueOf(userId)});
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("status", status);
        db.insert("parental_skip", null, values);
    }

    public Boolean getParentalPasswordSkipStatus(int userId) {
        // True as soon as any skip row exists for the user, whatever its status text.
        return count("SELECT COUNT(*) FROM parental_skip WHERE user_id = ?", String.valueOf(userId)) > 0;
    }

    public ArrayList<PasswordStatusDBModel> getAllPasswordStatus(int userId) {
        // Returns one user's per-category status rows, in no set order.
        ArrayList<PasswordStatusDBModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT status, category_id, user_id FROM password_status WHERE user_id = ?",
                new String[]{String.valueOf(userId)})) {
            while (c.moveToNext()) {
                PasswordStatusDBModel model = new PasswordStatusDBModel();
                model.setPasswordStatus(c.getString(0));
                model.setPasswordStatusCategoryId(c.getString(1));
                model.setUserId(c.getInt(2));
                list.add(model);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- helpers

    private int count(String sql, String... args) {
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            // Returns the first column of the first row, or 0 when the query yields no row.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /** Deletes the rows whose column holds one of the comma-separated values (of one type when given). */
    private void deleteIn(String table, String column, String type, String commaSeparated, String... conditions) {
        // split drops trailing empty pieces, so "7,19," gives two ids, while "" gives one empty id
        // that matches only empty values. Pieces are not trimmed, so " 19" would not match "19".
        List<String> args = new ArrayList<>(Arrays.asList(commaSeparated.split(",")));
        // One placeholder per id: three ids give "IN (?,?,?)".
        String where = column + " IN (" + String.join(",", Collections.nCopies(args.size(), "?")) + ")";
        // Extra conditions go in as raw SQL and must hold no ?, because type is the only argument
        // added after the ids.
        for (String condition : conditions) {
            where += " AND " + condition;
        }
        // The type placeholder comes last in the where clause, matching type's place at the end of
        // args.
        if (type != null) {
            where += " AND type = ?";
            args.add(type);
        }
        getWritableDatabase().delete(table, where, args.toArray(new String[0]));
    }
}
