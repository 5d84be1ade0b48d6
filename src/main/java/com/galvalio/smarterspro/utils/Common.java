/*
 * Collects app-wide helpers in one place. It reads and writes keys in the "SmartersPro", "MoonPro"
 * and "My" preference files, and keeps static fields that carry lists, limits and flags between
 * screens. It also builds the Retrofit and AppSync clients. Every field is static, so INSTANCE and
 * the static methods share the same values for the life of the process, and none of these fields
 * is persisted. The play helpers set the hardware-decoder flag and start SmartersPlayer only when
 * the stored player package is the default one. Only one progress loader is kept:
 * showProgressLoader dismisses the previous one, and dismissProgressLoader clears the field.
 */
package com.galvalio.smarterspro.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.sigv4.BasicAPIKeyAuthProvider;
import com.galvalio.smarterspro.R;
import com.galvalio.smarterspro.callback.GetEpisodeDetailsCallback;
import com.galvalio.smarterspro.callback.OnBackClickListenerFromDialog;
import com.galvalio.smarterspro.callback.SeasonsDetailCallback;
import com.galvalio.smarterspro.database.LiveStreamDBHandler;
import com.galvalio.smarterspro.model.LiveStreamCategoryIdDBModel;
import com.galvalio.smarterspro.model.LiveStreamsDBModel;
import com.galvalio.smarterspro.model.ParamsGetter;
import com.galvalio.smarterspro.model.PasswordStatusDBModel;
import com.galvalio.smarterspro.player.SmartersPlayer;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * The private constructor leaves INSTANCE as the only object. Its instance methods read and write
 * the same static fields as the static methods, so it makes no difference to the state which form
 * a caller uses.
 */
public final class Common {

    public static final Common INSTANCE = new Common();

    /**
     * Lists handed between screens. Each is null until its setter runs. The setter keeps the
     * caller's reference rather than a copy, so later changes to that list show through the
     * getter.
     */
    private static List<GetEpisodeDetailsCallback> episodeList;
    private static List<GetEpisodeDetailsCallback> currentSeasonEpisodeList;
    private static ArrayList<LiveStreamCategoryIdDBModel> vodCategoriesList;
    private static ArrayList<LiveStreamsDBModel> vodList;
    private static ArrayList<SeasonsDetailCallback> seasonsList;
    private static ArrayList<LiveStreamsDBModel> continueWatchingList;

    /**
     * Boxed flags that stay null until set, so unboxing a getter result before any set throws
     * NullPointerException.
     */
    private static Boolean AsyncTaskSearch;
    private static Boolean AsyncTaskSeriesStreams;
    /**
     * Result limits held only in memory: a new process starts again from 10000 and 100, whatever a
     * setter stored before.
     */
    private static int moviesLimit = 10000;
    private static int relatedMoviesLimit = 100;
    private static int relatedSeriesLimit = 100;

    /**
     * Fixed at 6; the getters hand these out and no setter changes them.
     */
    private static final int LastAddedMoviesInfoCountOnImportScreen = 6;
    private static final int LastAddedSeriesInfoCountOnImportScreen = 6;
    /**
     * False by default; setImportingProcess changes it for every caller.
     */
    private static boolean importingProcess;
    private static JSONObject jsonObj;
    private static String moviesPoster = "";
    /**
     * Player kind codes 0 to 3; getPlayer's default of 0 matches the Auto code.
     */
    private static final int PV_PLAYER__Auto = 0;
    private static final int PV_PLAYER__AndroidMediaPlayer = 1;

    private static final int PV_PLAYER__IjkMediaPlayer = 2;
    private static final int PV_PLAYER__IjkExoMediaPlayer = 3;

    /**
     * Empty until GetRandomNumber stores its 18-character value here.
     */
    private static String RandomNumber = "";

    /**
     * The one progress loader on screen, or null when there is none; showProgressLoader and
     * dismissProgressLoader keep it in step with the screen.
     */
    private static CustomDialogProgressLoader progressDialog;
    /**
     * Holds the built AppSync client itself; null until initializeAWSAppSyncClient runs.
     */
    private static AWSAppSyncClient awsAppSyncClientBuilder;

    /**
     * Starts as an empty list; setGetterList replaces it wholesale.
     */
    private static ArrayList<ParamsGetter> getterList = new ArrayList<>();

    /** The stream type of movies. */
    public static final String VOD = "movie";

    private Common() {
    }

    public native ParamsGetter P(String key, String value);

    public native String S(String value);

    /**
     * Animates the change that the caller's ConstraintSet is about to apply to the layout.
     */
    public static void animationCompleteCallback(ConstraintLayout layout) {
        // A null layout is ignored. beginDelayedTransition records the current bounds and animates
        // over 300 ms to the bounds of the next layout pass. For that reason it must run before
        // the constraints change, not after.
        if (layout == null) return;
        ChangeBounds transition = new ChangeBounds();
        transition.setDuration(300);
        TransitionManager.beginDelayedTransition(layout, transition);
    }

    public native void appResume(Context context);

    public static void blockFocus(ViewGroup viewGroup) {
        // Descendants can no longer take focus, which keeps key navigation out of the group; a
        // null group is ignored.
        if (viewGroup != null) viewGroup.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    public static void unBlockFocus(ViewGroup viewGroup) {
        // Lets the children take focus again; the group itself takes focus only when none of them
        // wants it.
        if (viewGroup != null) viewGroup.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    public native String currentDateValue();

    public static void deleteCache(Context context) {
        // Removes the app's cache directory along with everything in it. The boolean result is
        // ignored, so a partial delete goes unreported.
        deleteDir(context.getCacheDir());
    }

    /** Deletes the file, or the directory with all it holds; true when it is gone. */
    public static boolean deleteDir(File dir) {
        if (dir == null) return false;
        // listFiles gives null for a plain file or on an I/O error, and that entry then goes
        // straight to delete.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // The first child that can't be removed stops the walk. Its later siblings and
                // this directory stay, and false is returned up through every level.
                if (!deleteDir(child)) return false;
            }
        }
        return dir.delete();
    }

    public native String md5(String value);

    /** The number the text holds, 0 when it holds none (e.g. "123" gives 123, "" gives 0). */
    public static int parseIntZero(String value) {
        // trim lets " 42 " give 42. Null, "12a" and values past int range such as "3000000000" all
        // throw, and the catch turns each into 0.
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public native int getRecentlyAddedLimit(Context context);

    public native void setRecentlyAddedLimit(Context context, int limit);

    /**
     * The locale is applied to the passed context's resources, so the strings it loads afterwards
     * are in that language.
     */
    public void setLocale(Context context, String languageCode) {
        try {
            // Builds a Locale from the language code alone. updateConfiguration changes only this
            // context's resources, so other contexts keep their locale; any error is printed, not
            // thrown.
            Resources resources = context.getResources();
            Locale locale = new Locale(languageCode);
            Configuration config = resources.getConfiguration();
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getLanguageSelected(String languageCode) {
        int position;
        // Gives the language's index in the selection list. Only "sq" yields 1; every other code,
        // known or not, yields 0. A null code makes the switch throw NullPointerException.
        switch (languageCode) {
            case "en":
                position = 0;
                break;
            case "sq":
                position = 1;
                break;
            case "ara":
                position = 0;
                break;
            default:
                position = 0;
        }
        return position;
    }

    /** True when the user has locked the category with the parental PIN. */
    public static boolean isCategoryProtected(int userId, String categoryId) {
        // Reads through whichever database handler was opened last; with none open, no category
        // counts as protected.
        LiveStreamDBHandler liveStreamDBHandler = LiveStreamDBHandler.getLastOpened();
        if (liveStreamDBHandler == null) return false;
        for (PasswordStatusDBModel model : liveStreamDBHandler.getAllPasswordStatus(userId)) {
            // A row counts only when its status is PASSWORD_SET; Objects.equals lets a null
            // category id match a row whose id is null.
            if (AppConst.PASSWORD_SET.equals(model.getPasswordStatus()) && Objects.equals(categoryId, model.getPasswordStatusCategoryId())) {
                return true;
            }
        }
        return false;
    }

    public String getTimeZoneName(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. As with the other getters here, an unset key yields the
        // default, in this case an empty string.
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        return preference.getString("TimeZoneName", "");
    }

    public static int getTheme(Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        // 0 when no theme has been saved.
        return preference.getInt("Theme", 0);
    }


    public static String getThemeName(Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        return preference.getString("ThemeName", "");
    }

    /**
     * Writes both keys in one apply, so the theme id and name are updated together in memory at
     * once and then written to disk in the background.
     */
    public static void setTheme(Context context, int theme, String themeName) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        SharedPreferences.Editor editor = preference.edit();

        editor.putInt("Theme", theme);
        editor.putString("ThemeName", themeName);
        editor.apply();
    }

    public static boolean getNightMode(Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        // False until setNightMode stores a value.
        return preference.getBoolean("NightMode", false);
    }

    public static void setNightMode(Context context, boolean b) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        SharedPreferences.Editor editor = preference.edit();

        editor.putBoolean("NightMode", b);
        editor.apply();
    }

    public static int getUserID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SmartersPro", 0);
        // 0 when no user has been stored yet.
        return preferences.getInt("UserID", 0);
    }

    public String getCurrentAPPType(Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        return preference.getString("CurrentAPPType", "");
    }

    public void setCurrentAPPType(String value, Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);

        preference.edit().putString("CurrentAPPType", value).apply();
    }

    public String getType(Context context) {
        // Stored under the lowercase key "type", which setType writes.
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        return preference.getString("type", "");
    }

    public void setType(String value, Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);

        preference.edit().putString("type", value).apply();
    }

    public static void setUserID(int userID, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SmartersPro", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("UserID", userID);
        editor.apply();
    }

    public boolean getisAutoPlayVideos(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SmartersPro", 0);
        // Autoplay is off until setisAutoPlayVideos turns it on.
        return preferences.getBoolean("AutoPlay", false);
    }

    public void setisAutoPlayVideos(boolean isAuto, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SmartersPro", 0);
        preferences.edit().putBoolean("AutoPlay", isAuto).apply();
    }

    public void setActiveSubtitle(Context context, boolean isSubtitle) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);


        preference.edit().putBoolean("ActiveSubtitle", isSubtitle).apply();
    }

    public boolean getActiveSubtitle(Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        // Subtitles are off until setActiveSubtitle turns them on.
        return preference.getBoolean("ActiveSubtitle", false);
    }

    @NotNull
    public String getPixelFormat(Context context) {
        // Never null: an unset format reads as an empty string.
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        return preference.getString("PixelFormat", "");
    }

    public int getMoviesLimit() {
        // Kept in memory only; 10000 until setMoviesLimit runs in this process.
        return moviesLimit;
    }

    public void setMoviesLimit(int moviesLimitInc) {
        // Stored as given, including zero or a negative number.
        moviesLimit = moviesLimitInc;
    }

    public String getMoviesPoster() {
        // Empty string until setMoviesPoster stores one.
        return moviesPoster;
    }

    public void setMoviesPoster(String moviesPosterData) {
        moviesPoster = moviesPosterData;
    }

    public int getRelatedMoviesLimit() {
        // 100 until set; the related-series limit below works the same way.
        return relatedMoviesLimit;
    }

    public void setRelatedMoviesLimit(int moviesLimitInc) {
        relatedMoviesLimit = moviesLimitInc;
    }

    public int getRelatedSeriesLimit() {
        return relatedSeriesLimit;
    }

    public void setRelatedSeriesLimit(int moviesLimitInc) {
        relatedSeriesLimit = moviesLimitInc;
    }

    public String getVODSubCatSort(Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        // Empty string when no sort has been chosen.
        return preference.getString("VODSubCatSort", "");
    }

    public void setVODSubCatSort(String catSort, Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);

        preference.edit().putString("VODSubCatSort", catSort).apply();
    }

    public String getSeriesSubCatSort(Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        return preference.getString("SeriesSubCatSort", "");
    }

    public void setSeriesSubCatSort(String catSort, Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);

        preference.edit().putString("SeriesSubCatSort", catSort).apply();
    }

    public static String getAdultBlockCategoryNamesToBlock() {
        // Lowercase category names joined by '#'; every call returns the same text.
        return "xxx#for adults#adults#adult channel#only adults#only_adults";
    }

    @NotNull
    public ArrayList<ParamsGetter> getGetterList() {
        // Hands out the stored list itself, so adding to it changes what every caller sees.
        return getterList;
    }

    public void setGetterList(@NotNull ArrayList<ParamsGetter> getterList) {
        // Assigns through the class name, so the parameter of the same name does not hide the
        // static field.
        Common.getterList = getterList;
    }

    /**
     * Milliseconds from oldDate to newDate, both parsed with the given format. Times an hour apart
     * give 3600000, and a newDate before oldDate gives a negative value. Text the format can't
     * parse is printed and yields 0.
     */
    public long getDateDiff(SimpleDateFormat simpleDateFormat, String oldDate, String newDate) {
        try {
            Date oDate = simpleDateFormat.parse(oldDate);
            Date cDate = simpleDateFormat.parse(newDate);
            assert cDate != null;
            assert oDate != null;
            return cDate.getTime() - oDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getLastAddedMoviesInfoCountOnImportScreen() {
        return LastAddedMoviesInfoCountOnImportScreen;
    }

    public int getLastAddedSeriesInfoCountOnImportScreen() {
        return LastAddedSeriesInfoCountOnImportScreen;
    }

    public String parseDateToddMMyyyy(String time) {
        // Turns a "yyyy-MM-dd HH:mm:ss" stamp into "dd-MM-yyyy HH:mm", dropping the seconds. Both
        // formats use the device's default locale and time zone. Text that fails to parse is
        // printed, and null is returned.
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd-MM-yyyy HH:mm";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String getSBPPanelAnnouncementsToken(Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        // Empty string until setSBPPanelAnnouncementsToken stores one.
        return preference.getString("SBPPanelAnnouncementToken", "");
    }

    public static void setSBPPanelAnnouncementsToken(String token_frm_api, Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        preference.edit().putString("SBPPanelAnnouncementToken", token_frm_api).apply();
    }

    public ArrayList<LiveStreamsDBModel> getContinueWatchingList() {
        // Null until setContinueWatchingList stores a list.
        return continueWatchingList;
    }

    public void setContinueWatchingList(ArrayList<LiveStreamsDBModel> list) {
        continueWatchingList = list;
    }

    public List<GetEpisodeDetailsCallback> getEpisodeList() {
        return episodeList;
    }

    public void setEpisodeList(List<GetEpisodeDetailsCallback> list) {
        episodeList = list;
    }

    public List<GetEpisodeDetailsCallback> getCurrentSeasonEpisodeList() {
        return currentSeasonEpisodeList;
    }

    public void setCurrentSeasonEpisodeList(List<GetEpisodeDetailsCallback> list) {
        currentSeasonEpisodeList = list;
    }

    public ArrayList<SeasonsDetailCallback> getSeasonsList() {
        return seasonsList;
    }

    public void setSeasonsList(ArrayList<SeasonsDetailCallback> list) {
        seasonsList = list;
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getVodCategoriesList() {
        return vodCategoriesList;
    }

    public void setVodCategoriesList(ArrayList<LiveStreamCategoryIdDBModel> list) {
        vodCategoriesList = list;
    }

    public static ArrayList<LiveStreamsDBModel> getVodList() {
        // Static accessor over the same kind of field as the lists above; null until setVodList
        // runs.
        return vodList;
    }

    public static void setVodList(ArrayList<LiveStreamsDBModel> list) {
        vodList = list;
    }

    /** Hands back the text it is given: this build decodes nothing. */
    public static String ukde(String str) {
        return str;
    }

    public void initializeAWSAppSyncClient(Context context) {
        // Builds the client only when none is held, so repeated calls reuse the first one.
        if (Common.INSTANCE.getAwsAppSyncClientBuilder() == null) {

            // The server URL and API key both come from the app's string resources.
            String baseUrlAppSync = context.getString(R.string.API_URL);
            String apiKeyAppSync = context.getString(R.string.API_KEY);

            // The client authenticates with the API key, and the built client is kept for every
            // later caller.
            Common.INSTANCE.setAwsAppSyncClientBuilder(AWSAppSyncClient.builder()
                    .context(context)
                    .serverUrl(baseUrlAppSync)
                    .apiKey(new BasicAPIKeyAuthProvider(apiKeyAppSync))
                    .build());

        }
    }

    public AWSAppSyncClient getAWSAppSyncClient(Context context) {
        // Builds the client on first use, so callers need not call initializeAWSAppSyncClient
        // beforehand.
        initializeAWSAppSyncClient(context);
        return awsAppSyncClientBuilder;
    }

    public AWSAppSyncClient getAwsAppSyncClientBuilder() {
        return awsAppSyncClientBuilder;
    }

    public void setAwsAppSyncClientBuilder(AWSAppSyncClient awsAppSyncClientBuilderTo) {
        // Storing null makes the next getAWSAppSyncClient call build a fresh client.
        awsAppSyncClientBuilder = awsAppSyncClientBuilderTo;
    }


    public static String getApplicationName(Context context) {
        // labelRes is 0 when the label was given as plain text, which then sits in
        // nonLocalizedLabel; otherwise the string resource is loaded in the current locale.
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    public boolean getEnableBackgroundPlay(Context context) {
        boolean b;
        // Player settings live in the separate "MoonPro" file; background play is off when the key
        // is unset.
        SharedPreferences prefs = context.getSharedPreferences("MoonPro", Context.MODE_PRIVATE);
        b = prefs.getBoolean("EnableBackgroundPlay", false);

        return b;
    }

    public boolean getUsingMediaCodec(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MoonPro", Context.MODE_PRIVATE);
        return prefs.getBoolean("UsingMediaCodec", false);
    }

    public boolean getUsingMediaCodecAutoRotate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MoonPro", Context.MODE_PRIVATE);
        // Unlike the other codec flags, auto-rotate and resolution-change handling both default to
        // true.
        return prefs.getBoolean("MediaCodecAutoRotate", true);
    }

    public boolean getMediaCodecHandleResolutionChange(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MoonPro", Context.MODE_PRIVATE);
        return prefs.getBoolean("MediaCodecHandleResolutionChange", true);
    }

    public boolean getUsingOpenSLES(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MoonPro", Context.MODE_PRIVATE);
        return prefs.getBoolean("UsingOpenSLES", false);
    }

    public void setBrightness(Context context, int brightness) {
        SharedPreferences prefs = context.getSharedPreferences("MoonPro", Context.MODE_PRIVATE);


        prefs.edit().putInt("Brightness", brightness).apply();

    }

    public int getBrightness(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MoonPro", Context.MODE_PRIVATE);
        // 90 until setBrightness stores another level.
        return prefs.getInt("Brightness", 90);
    }

    public boolean getEnableTextureView(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MoonPro", Context.MODE_PRIVATE);
        // Each view-kind flag reads as false until a value is stored.
        return prefs.getBoolean("TextureView", false);
    }

    public boolean getEnableSurfaceView(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MoonPro", Context.MODE_PRIVATE);
        return prefs.getBoolean("SurfaceView", false);
    }

    public boolean getEnableNoView(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MoonPro", Context.MODE_PRIVATE);
        return prefs.getBoolean("NoView", false);
    }

    public boolean getEnableDetachedSurfaceTextureView(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MoonPro", Context.MODE_PRIVATE);
        return prefs.getBoolean("DetachedSurfaceTextureView", false);
    }

    public boolean getUsingInfBuf(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MoonPro", Context.MODE_PRIVATE);
        return prefs.getBoolean("UsingInfBuf", false);
    }

    public boolean getUsingMediaDataSource(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MoonPro", Context.MODE_PRIVATE);
        return prefs.getBoolean("UsingMediaDataSource", false);
    }


    public int getPV_PLAYER__Auto() {
        // Returns the fixed code 0; the three getters below return 1, 2 and 3.
        return PV_PLAYER__Auto;
    }

    public int getPV_PLAYER__AndroidMediaPlayer() {
        return PV_PLAYER__AndroidMediaPlayer;
    }

    public int getPV_PLAYER__IjkMediaPlayer() {
        return PV_PLAYER__IjkMediaPlayer;
    }

    public int getPV_PLAYER__IjkExoMediaPlayer() {
        return PV_PLAYER__IjkExoMediaPlayer;
    }

    public int getPlayer(Context context) {
        // Read from the "My" file, not "SmartersPro"; an unset value gives 0, the Auto code.
        SharedPreferences prefs = context.getSharedPreferences("My", Context.MODE_PRIVATE);
        return prefs.getInt("player", 0);
    }


    public JSONObject getJsonObj() {
        return jsonObj;
    }

    public void setJsonObj(JSONObject jsonObj) {
        // jsonObj is static, so writing it through this still changes the one value all callers
        // share.
        this.jsonObj = jsonObj;
    }

    public boolean getImportingProcess() {
        return importingProcess;
    }

    public void setImportingProcess(boolean importingProcess) {
        // Static as well: the flag is shared by every caller, not held per object.
        this.importingProcess = importingProcess;
    }


    public String getLastDirectory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MoonPro", Context.MODE_PRIVATE);
        // Empty string when no directory has been remembered.
        String lastDirectory = prefs.getString("LastDirectory", "");
        return lastDirectory;
    }

    public void setLastDirectory(Context context, String lastdirectory) {
        SharedPreferences prefs = context.getSharedPreferences("MoonPro", Context.MODE_PRIVATE);
        prefs.edit().putString("LastDirectory", lastdirectory).apply();
    }

    public CustomDialogProgressLoader getProgressDialog() {
        return progressDialog;
    }

    public void setProgressDialog(CustomDialogProgressLoader progressDialog) {
        // Only replaces the reference: a loader already held is not dismissed here.
        this.progressDialog = progressDialog;
    }

    public Boolean getAsyncTaskSeriesStreams() {
        // Null until setAsyncTaskSeriesStreams runs; the search flag below behaves the same way.
        return AsyncTaskSeriesStreams;
    }

    public void setAsyncTaskSeriesStreams(Boolean asyncTaskSeriesStreams) {
        AsyncTaskSeriesStreams = asyncTaskSeriesStreams;
    }

    public Boolean getAsyncTaskSearch() {
        return AsyncTaskSearch;
    }

    public void setAsyncTaskSearch(Boolean asyncTaskSearch) {
        AsyncTaskSearch = asyncTaskSearch;
    }

    public void GetRandomNumber() {
        // Builds an 18-character string: five random digits followed by the 13-digit month, day,
        // hour, minute, second and millisecond stamp. It then stores the string for
        // getRandomNumber.
        DateFormat dateFormat = new SimpleDateFormat("MMddHHmmssSSS");
        Date date = new Date();
        String rndnum = dateFormat.format(date);
        // nextInt(90000) gives 0 to 89999, so adding 10000 always yields exactly five digits
        // (10000 to 99999).
        int rnd = (new Random()).nextInt(90000) + 10000;
        rndnum = String.valueOf(rnd) + rndnum;
        setRandomNumber(rndnum);
    }

    public String getRandomNumber() {
        return RandomNumber;
    }

    public void setRandomNumber(String number) {
        RandomNumber = number;
    }

    public static void setMediaCodec(Context context, String usingMediaCodec) {

        SharedPreferences prefs = context.getSharedPreferences("MoonPro", Context.MODE_PRIVATE);

        // Stores true only when the text equals the hardware_decoder string; any other text, or
        // null, stores false.
        if (Objects.equals(usingMediaCodec, context.getResources().getString(R.string.hardware_decoder))) {
            prefs.edit().putBoolean("UsingMediaCodec", true).apply();
        } else {
            prefs.edit().putBoolean("UsingMediaCodec", false).apply();
        }
    }

    public static String getSeriesPlayerPkgName(Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        // Empty string when no series player has been chosen.
        String currentApp = preference.getString("default_app_package_series", "");
        return currentApp;
    }

    public static void playWithPlayerSeries(@Nullable Context context, @Nullable String name, int streamId,
            @Nullable String streamType, @Nullable String containerExtension, @Nullable String videoNum,
            @Nullable String videoTitle, @Nullable List<GetEpisodeDetailsCallback> episodes,
            @Nullable String videoUrl) {
        if (context != null) {
            // Launches only when the chosen series player is the default package; otherwise the
            // call does nothing. A null context is ignored.
            String seriesPlayerPkgName = getSeriesPlayerPkgName(context);
            if (seriesPlayerPkgName.equals(AppConst.INSTANCE.getDEFAULT_PACKAGE_NAME())) {
                // Forces the hardware-decoder flag on before each launch, overwriting whatever
                // choice was stored.
                setMediaCodec(context, context.getResources().getString(R.string.hardware_decoder));
                Intent intent = new Intent(context, SmartersPlayer.class);
                intent.putExtra("type", "series");
                intent.putExtra("OPENED_STREAM_ID", streamId);
                intent.putExtra("STREAM_TYPE", streamType);
                // Series launches always pass a total duration of 0.
                intent.putExtra("STREAM_TOTAL_DURATION", 0);
                // A null or empty number gives 0. Otherwise parseIntZero turns "3" into 3 and
                // unparsable text into 0.
                intent.putExtra("VIDEO_NUM", videoNum != null && !videoNum.equals("") ? parseIntZero(videoNum) : 0);
                intent.putExtra("VIDEO_TITLE", videoTitle);
                intent.putExtra("CONTAINER_EXTENSION", containerExtension);
                // The list must be Serializable, as an ArrayList is, or the cast throws
                // ClassCastException; null passes through.
                intent.putExtra("EPISODES", (Serializable) episodes);
                intent.putExtra("VIDEO_URL", videoUrl);
                context.startActivity(intent);
            }
        }
    }

    /**
     * The movie twin of playWithPlayerSeries: starts the built-in player only when the movie
     * player package is the default one; position is the movie's duration.
     */
    public static void playWithPlayerVOD(Context context, String name, int streamId, String streamType,
            String containerExtension, String videoNum, String videoTitle, String videoUrl, int position) {
        if (context != null) {
            // Checks the movie player package rather than the series one; a null context is
            // ignored.
            if (getVODPlayerPkgName(context).equals(AppConst.INSTANCE.getDEFAULT_PACKAGE_NAME())) {
                setMediaCodec(context, context.getResources().getString(R.string.hardware_decoder));
                Intent intent = new Intent(context, SmartersPlayer.class);
                intent.putExtra("type", "movies");
                intent.putExtra("OPENED_STREAM_ID", streamId);
                intent.putExtra("STREAM_TYPE", streamType);
                // Carries position under the duration key; movie launches send no episode list.
                intent.putExtra("STREAM_TOTAL_DURATION", position);
                intent.putExtra("VIDEO_NUM", videoNum != null && !videoNum.equals("") ? parseIntZero(videoNum) : 0);
                intent.putExtra("VIDEO_TITLE", videoTitle);
                intent.putExtra("CONTAINER_EXTENSION", containerExtension);
                intent.putExtra("VIDEO_URL", videoUrl);
                context.startActivity(intent);
            }
        }
    }

    public int convertPixeltoDp(int pixels, Activity mContext) {

        // Multiplies by the screen density and adds 0.5 before truncating, so the result rounds to
        // the nearest whole number. For example, 10 at density 2.0 gives 20, and 3 at density 1.5
        // gives 5.
        float scale = mContext.getResources().getDisplayMetrics().density;
        int dp_int = (int) ((pixels * scale) + 0.5f);
        return dp_int;
    }

    public String getDeviceName() {

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // When the model already begins with the maker's name, only the maker is returned. Maker
        // "acme" with model "acme X1" gives "Acme", and with model "X1" gives "Acme X1". The check
        // is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return capitalize(manufacturer);
        } else return capitalize(manufacturer) + " " + model;
    }

    public String getVODPlayerAppName(Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        // Empty string when no movie player app has been chosen.
        return preference.getString("default_app_name_vod", "");
    }


    public String getSeriesPlayerAppName(Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        String currentApp = preference.getString("default_app_name_series", "");
        return currentApp;
    }

    public static String getVODPlayerPkgName(Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        String currentApp = preference.getString("default_app_package_vod", "");
        return currentApp;
    }

    private String capitalize(String s) {
        // Only the first character can change: "acme" becomes "Acme", while "ACME" and "Acme" come
        // back as they are. Null or empty input gives an empty string.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }


    public static Integer getCacheClearCount(Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);
        // Boxed to Integer on return; 0 when never stored.
        return preference.getInt("ClearCacheCount", 0);
    }

    public static void setCacheClearCount(int value, Context context) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);


        preference.edit().putInt("ClearCacheCount", value).apply();
    }

    public boolean getAutoPlayNextEpisode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SmartersPro", 0);
        // Autoplay of the next episode is on unless it has been turned off.
        boolean autoPlaySeries = sharedPreferences.getBoolean("AutoPlayNextEpisode", true);
        return autoPlaySeries;
    }

    public void setAutoPlayNextEpisode(Context context, boolean value) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);


        preference.edit().putBoolean("AutoPlayNextEpisode", value).apply();
    }

    public static boolean getAutoClearCache(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SmartersPro", 0);
        // Off unless setAutoClearCache has turned it on.
        boolean ClearCache = sharedPreferences.getBoolean("AutoClearCache", false);
        return ClearCache;
    }

    public static void setAutoClearCache(Context context, boolean value) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);


        preference.edit().putBoolean("AutoClearCache", value).apply();
    }

    public String getAutoPlayEpisodeTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SmartersPro", 0);
        // Falls back to AppConst.EPISODE_AUTO_PLAY_TIME when no time was saved.
        return sharedPreferences.getString("AutoPlayTime", AppConst.EPISODE_AUTO_PLAY_TIME);
    }

    public void setAutoPlayEpisodeTime(Context context, String value) {
        SharedPreferences preference = context.getSharedPreferences("SmartersPro", 0);


        preference.edit().putString("AutoPlayTime", value).apply();
    }

    public static String getThemeColor(Context context) {
        SharedPreferences preference = context.getSharedPreferences("MoonPro", 0);
        // Read from "MoonPro" under a key containing spaces; the default is a hex colour string
        // ready for Color.parseColor.
        return preference.getString("Theme Select Color", "#89BB01");
    }

    /** The colour a theme attribute gives in the context's theme; a colour resource id works too. */
    public static int getColorAccordingToTheme(Context context, int color) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed, so an attribute that points at a colour
        // resource reports that resource's id.
        if (context.getTheme().resolveAttribute(color, value, true)) {
            // A nonzero resourceId means the attribute names a colour resource, which
            // ContextCompat loads. Otherwise the colour value sits directly in data.
            return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
        }
        // When the theme lacks the attribute, the number is treated as a colour resource id, which
        // throws Resources.NotFoundException if it is not one either.
        return ContextCompat.getColor(context, color);
    }

    public static void setDefaultThemeBackgroundColor(@NotNull View view) {
        Context context = view.getContext();
        String color_code = getThemeColor(context);
        // Color.parseColor throws IllegalArgumentException when the stored string is not a valid
        // colour.
        view.setBackgroundColor(Color.parseColor(color_code));
    }

    /** Retrofit for the content server whose address the login preferences hold; null on error. */
    public static Retrofit retrofitObject(Context context) {
        try {
            SharedPreferences loginPreferences = context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE);
            // Formatted as the login formats it: host and path keep their case.
            String url = getFormattedUrl(loginPreferences.getString(AppConst.LOGIN_PREF_SERVER_URL_MAG, ""));
            // Side effect: the formatted URL is stored in AppConst before the client is built.
            AppConst.INSTANCE.setSERVER_URL_FOR_MULTI_USER(url);
            return retrofit(url);
        } catch (Exception e) {
            return null;
        }
    }

    private static Retrofit retrofit(String baseUrl) {
        // Each call builds a new OkHttpClient with 60-second connect, read and write timeouts, and
        // retries after connection failures.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        // Gson maps JSON bodies to model objects. Retrofit requires the base URL to end with '/',
        // which getFormattedUrl guarantees for the content server.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(okHttpClient)
                // Results reach the main thread, as Retrofit does on a device, also where the host is a JVM.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public native Retrofit retrofitObjectSBPPanelAnnouncements(Context context);

    /** Retrofit for TMDB, at AppConst.TMDB_BASE_URL. */
    public static Retrofit retrofitObjectTMDB(Context context) {
        // Built with the same client settings as the content server.
        return retrofit(AppConst.getTMDB_BASE_URL());
    }

    public static String getVideoQualityName(int quality) {
        // Maps a height to a label: 640 is labelled SD, and 480 or any other unlisted value gives
        // "Auto".
        switch (quality) {
            case 1080:
                return "1080p";
            case 720:
                return "720p";
            case 640:
                return "SD";
            default:
                return "Auto";
        }
    }

    public static String getFormattedUrl(String url) {
        String mUrl = url.toLowerCase();
        if (!mUrl.startsWith("http://") && !mUrl.startsWith("https://")) {
            url = "http://" + url;
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }

        return url;
    }

    /**
     * Exit confirmation dialog whose buttons report to the callback. Its views are looked up in
     * onCreate, so the getters return null until the dialog has been shown.
     */
    public static final class CustomDialogExitApp extends Dialog {
        private LinearLayout btnCancel;
        private LinearLayout btnExit;
        private TextView tvNegativeButton;
        private TextView tvPositiveButton;
        private final OnBackClickListenerFromDialog callback;

        public CustomDialogExitApp(@NotNull Activity activity, @NotNull OnBackClickListenerFromDialog callback) {
            super(activity);
            this.callback = callback;
        }

        public LinearLayout getBtnCancel() {
            return btnCancel;
        }

        public LinearLayout getBtnExit() {
            return btnExit;
        }

        public TextView getTvNegativeButton() {
            return tvNegativeButton;
        }

        public TextView getTvPositiveButton() {
            return tvPositiveButton;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout is set before the lookups. Any of the four views may be missing, so each
            // use below is null-checked.
            setContentView(R.layout.custom_layout_exit_app);
            btnExit = findViewById(R.id.btn_exit);
            btnCancel = findViewById(R.id.btn_cancel);
            tvPositiveButton = findViewById(R.id.tv_positive_button);
            tvNegativeButton = findViewById(R.id.tv_negative_button);
            if (btnExit != null) {
                // Both buttons share one listener class, which recolours their labels as focus
                // moves.
                btnExit.setOnFocusChangeListener(new OnFocusChangeAccountListener());
            }
            if (btnCancel != null) {
                btnCancel.setOnFocusChangeListener(new OnFocusChangeAccountListener());
            }
            if (btnExit != null) {
                // Exit starts focused, so a select press with no navigation picks Exit.
                btnExit.requestFocus();
            }
            if (btnExit != null) {
                // Exit only notifies the callback; the dialog stays open unless the callback
                // closes it.
                btnExit.setOnClickListener(view -> callback.onPositiveButtonClickedFromDialog());
            }
            if (btnCancel != null) {
                btnCancel.setOnClickListener(view -> {
                    // Cancel notifies the callback first and then dismisses the dialog.
                    callback.onCancelButtonClickedFromDialog();
                    dismiss();
                });
            }
        }

        /**
         * The focus listener reads labels through the getters at focus time, so a label replaced
         * here is the one it recolours.
         */
        public void setBtnCancel(LinearLayout btnCancel) {
            this.btnCancel = btnCancel;
        }

        public void setBtnExit(LinearLayout btnExit) {
            this.btnExit = btnExit;
        }

        public void setTvNegativeButton(TextView tvNegativeButton) {
            this.tvNegativeButton = tvNegativeButton;
        }

        public void setTvPositiveButton(TextView tvPositiveButton) {
            this.tvPositiveButton = tvPositiveButton;
        }

        // Switches the button label color between white (focused) and the theme color
        public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
            @Override
            public void onFocusChange(@Nullable View view, boolean hasFocus) {
                try {
                    TextView textView;
                    int color;
                    if (hasFocus) {
                        // The view's tag, not its id, decides which label changes; a view carrying
                        // neither tag is left alone.
                        if (view != null && Objects.equals(view.getTag(), "btn_exit")) {
                            textView = getTvPositiveButton();
                        } else if (view != null && Objects.equals(view.getTag(), "btn_cancel")) {
                            textView = getTvNegativeButton();
                        } else {
                            return;
                        }
                        if (textView == null) {
                            return;
                        }
                        // The focused label turns white.
                        color = ResourcesCompat.getColor(getContext().getResources(), R.color.white, null);
                    } else {
                        // The unfocused label takes the theme's categoryTitleColor attribute.
                        color = Common.INSTANCE.getColorAccordingToTheme(getContext(), R.attr.categoryTitleColor);
                        if (view != null && Objects.equals(view.getTag(), "btn_exit")) {
                            textView = getTvPositiveButton();
                        } else if (view != null && Objects.equals(view.getTag(), "btn_cancel")) {
                            textView = getTvNegativeButton();
                        } else {
                            return;
                        }
                        if (textView == null) {
                            return;
                        }
                    }
                    // Any exception while recolouring is swallowed, so a focus change cannot crash
                    // the dialog.
                    textView.setTextColor(color);
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void showAppExitDialog(Activity activity, OnBackClickListenerFromDialog callback) {
        // setCancelable(false) already stops back presses and outside touches; the key listener
        // also consumes the back key before the dialog sees it.
        CustomDialogExitApp dialog = new CustomDialogExitApp(activity, callback);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new ExitDialogBackKeyListener());
        dialog.show();
    }

    /**
     * Non-cancellable loader dialog that shows one message, fixed at construction.
     */
    public static final class CustomDialogProgressLoader extends Dialog {
        private final String message;


        public CustomDialogProgressLoader(@NotNull Activity activity, @NotNull String message) {

            super(activity);
            this.message = message;
        }

        @NotNull
        public String getMessage() {
            return message;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.custom_progress_loader);
            TextView progress_message = findViewById(R.id.progress_message);
            // An empty message leaves the layout's default text; a null message throws
            // NullPointerException on length().
            if (message.length() > 0 || !Objects.equals(message, "")) {
                progress_message.setText(message);
            }
        }
    }

    /**
     * Dismisses a loader still on screen before it builds the next, so only one shows at a time.
     * The context must be an Activity, or the cast fails and
     * is silently swallowed.
     */
    public static void showProgressLoader(Context context, String progressMessage) {
        try {
            dismissProgressLoader();
            Activity activity = (Activity) context;
            progressDialog = new CustomDialogProgressLoader(activity, progressMessage);
            progressDialog.setCancelable(false);
            // Back is consumed, so the user can't close the loader; only dismissProgressLoader
            // removes it.
            progressDialog.setOnKeyListener(new ProgressLoaderBackKeyListener());
            // A finishing activity gets no dialog shown, though the new loader is still kept in
            // the field.
            if (!activity.isFinishing() && progressDialog != null && !progressDialog.isShowing())
                progressDialog.show();
            else if (progressDialog == null) {
                progressDialog = new CustomDialogProgressLoader(activity, progressMessage);
                progressDialog.show();
            }
        } catch (Exception e) {

        }
    }

    public static void dismissProgressLoader() {
        // The field is cleared even when the loader was not showing, so the next show starts from
        // a fresh dialog.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        progressDialog = null;
    }


    public static void showToast(@NotNull Context context, String message) {
        try {
            // Shows a short-duration toast. Any exception, for example from a thread without a
            // Looper, is printed instead of thrown.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
