/*
 * Tests the catalogue database handler under Robolectric by writing through its import and insert
 * methods, or through raw inserts into its tables, and reading back through its query methods.
 * Small builders make movie, series, favourite and continue-watching rows, and only the fields the
 * checks depend on vary. Each test gets a new handler on the test application, which is closed
 * after it. The tests cover imports replacing each other, favourites keyed by stream, type and
 * user, pruning after an update, search, newest-first lists and per-user parental state.
 */
package com.galvalio.smarterspro.database

import android.content.ContentValues
import org.robolectric.RuntimeEnvironment
import com.galvalio.smarterspro.callback.GetSeriesStreamCallback
import com.galvalio.smarterspro.callback.VodCategoriesCallback
import com.galvalio.smarterspro.callback.VodStreamsCallback
import com.galvalio.smarterspro.model.FavouriteDBModel
import com.galvalio.smarterspro.utils.Common
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveStreamDBHandlerTest {
    /**
     * Created with the test instance, so each test method works through its own handler; close()
     * releases it after each one.
     */
    private val db = LiveStreamDBHandler(RuntimeEnvironment.getApplication())

    @After
    fun close() = db.close()

    /**
     * The id fills both streamId and num, and the type is fixed to "movie", so the rows differ
     * only by id, name, category and the added value that newest-first ordering reads.
     */
    private fun movie(id: String, name: String, category: String, added: String) = VodStreamsCallback().apply {
        streamId = id; this.name = name; categoryId = category; this.added = added; streamType = "movie"; num = id
    }

    private fun series(id: Int, name: String, lastModified: String) = GetSeriesStreamCallback().apply {
        seriesId = id; this.name = name; categoryId = "9"; this.lastModified = lastModified; num = "$id"
    }

    /**
     * The VOD table is emptied first, so each call leaves only the given movies; the assertion
     * fails the test if the bulk insert reports false.
     */
    private fun importMovies(vararg movies: VodStreamsCallback) {
        db.makeEmptyVODStreams()
        assertTrue(db.addAllAvailableMovies(movies.toList()))
    }

    /**
     * Category "1", name "n" and num "1" are fixed, so rows differ only by stream id, type and
     * user; checkFavourite below is queried with that same category "1".
     */
    private fun favourite(streamId: Int, type: String, userId: Int) =
        db.addToFavourite(FavouriteDBModel().apply { streamID = streamId; categoryID = "1"; name = "n"; num = "1"; userID = userId }, type)

    /**
     * Writes straight into the continue_watching table, bypassing the handler, with paused_at 5
     * and user 0 fixed; movies pass a null series_id.
     */
    private fun watching(type: String, streamId: String, seriesId: String?) =
        db.writableDatabase.insert("continue_watching", null, ContentValues().apply {
            put("type", type); put("stream_id", streamId); put("series_id", seriesId); put("paused_at", 5); put("user_id", 0)
        })

    @Test
    fun importReplacesThePreviousOneAndCountsEachCategory() {
        db.addMovieCategories(listOf(VodCategoriesCallback().apply { categoryId = "1"; categoryName = "Action"; parentId = 0 }))
        importMovies(movie("1", "Old", "1", "100"))
        // The second import replaces the first, so movie "1" must no longer be listed.
        importMovies(movie("2", "Heat", "1", "200"), movie("3", "Alien", "1", "300"))

        // Only the two movies of the latest import, in the order shown.
        assertEquals(listOf("2", "3"), db.getAllLiveStreasWithCategoryIdLimit("1", Common.VOD).map { it.streamId })
        // The category count is 2, not 3, so it reflects only the current rows and not every movie
        // ever imported.
        assertEquals(2, db.allMovieCategoriesHavingParentIdZero.single().liveStreamCounter)
    }

    @Test
    fun favouritesBelongToOneUserAndOneType() {
        favourite(7, "vod", 0)
        favourite(7, "series", 0)
        // Same stream id 7 three times, differing only by type or by user.
        favourite(7, "vod", 1)

        // Only the vod row of user 0 matches, despite the two other rows with stream 7.
        assertEquals(1, db.checkFavourite(7, "1", "vod", 0).size)
        db.deleteFavourite(7, "1", "vod", "n", 0)
        assertTrue(db.checkFavourite(7, "1", "vod", 0).isEmpty())
        // Deleting the vod row of user 0 leaves the series row of user 0 and the vod row of user 1
        // intact.
        assertEquals(1, db.getAllFavourites("series", 0).size)
        assertEquals(1, db.getAllFavourites("vod", 1).size)
    }

    @Test
    fun updatePrunesOnlyTheListedFavouritesAndContinueWatching() {
        favourite(7, "vod", 0)
        favourite(19, "vod", 0)
        favourite(20, "vod", 0)
        favourite(7, "series", 0)
        db.addAllSeriesStreams(arrayListOf(series(7, "Still there", "1")))
        watching("movie", "7", null)
        watching("movie", "8", null)
        watching("series", "70", "7")

        // The ids are passed as one comma-separated string; vod 7 and 19 go, vod 20 stays, and the
        // series favourite 7 is expected to survive (checked two lines down).
        db.deleteFavAfterUpdate("7,19")
        // Only the movie entry with stream id 7 goes; movie 8 and the series entry (stream 70,
        // series 7) remain.
        db.deleteContinueWatchingAfterUpdate("7")
        assertEquals(listOf(20), db.getAllFavouritesStreamIDs("vod").map { it.streamID })
        assertEquals(listOf(7), db.getAllFavouritesStreamIDs("series").map { it.streamID })
        assertEquals(listOf("8"), db.allMoviesContinueWatchingStreamIDs.map { it.streamId })
        assertEquals(listOf("7"), db.allSeriesContinueWatchingSeriesIDs.map { it.seriesId })

        // The series variant matches on series id 7, after which user 0 has no series tracks left.
        db.deleteContinueWatchingSeriesAfterUpdate("7")
        assertTrue(db.getSeriesTracks(0).isEmpty())
    }

    @Test
    fun searchFindsNamesContainingTheQueryWhateverTheCase() {
        importMovies(movie("1", "The Matrix", "1", "1"), movie("2", "Heat", "1", "2"))
        db.makeEmptySeriesStreams()
        db.addAllSeriesStreams(arrayListOf(series(5, "Dark Matter", "1"), series(6, "Lost", "2")))

        // A lowercase fragment matches inside "The Matrix"; "Dark Matter" is a series, so it does
        // not appear in this movie search.
        assertEquals(listOf("The Matrix"), db.getSearchRecords("mat").map { it.name })
        // Uppercase "MAT" still finds series 5, so the match ignores case; "Lost" has no match.
        assertEquals(listOf(5), db.getSearchRecordsSeries("MAT").map { it.seriesID })
    }

    @Test
    fun lastAddedComeNewestFirstAndTheImportFetchesSix() {
        // Eight movies, where movie n has added = n * 10, from 10 up to 80.
        importMovies(*(1..8).map { movie("$it", "M$it", "1", "${it * 10}") }.toTypedArray())
        db.makeEmptySeriesStreams()
        db.addAllSeriesStreams(arrayListOf(series(1, "A", "100"), series(2, "B", "900"), series(3, "C", "500")))

        // Category "-5" lists every movie by added value, highest first, so 80 (id 8) leads and 10
        // (id 1) ends.
        assertEquals(listOf("8", "7", "6", "5", "4", "3", "2", "1"), db.getAllLiveStreasWithCategoryId("-5", "movie").map { it.streamId })
        // The last-added query is capped at six of the eight.
        assertEquals(6, db.getLastAddedMovies("movie").size)
        // Series follow lastModified, highest first: 900 (id 2), 500 (id 3), 100 (id 1).
        assertEquals(listOf(2, 3, 1), db.getAllSeriesStreamsWithCategoryId("-5").map { it.seriesID })
    }

    @Test
    fun parentalSkipAndCategoryLockAreKeptPerUser() {
        // With nothing stored, user 0 reads false; the getter's result is nullable, hence the !!.
        assertFalse(db.getParentalPasswordSkipStatus(0)!!)
        // The call takes no user id, yet only user 0 reads true afterwards and user 1 still reads
        // false.
        db.addParentalPasswordSkipStatus("skip")
        assertTrue(db.getParentalPasswordSkipStatus(0)!!)
        assertFalse(db.getParentalPasswordSkipStatus(1)!!)

        // A raw row marks category "9" as protected for user 0 with status "1".
        db.writableDatabase.insert("password_status", null, ContentValues().apply {
            put("user_id", 0); put("category_id", "9"); put("status", "1")
        })
        // The shared helper sees the lock for user 0 only; user 1 is unaffected.
        assertTrue(Common.isCategoryProtected(0, "9"))
        assertFalse(Common.isCategoryProtected(1, "9"))
    }
}
