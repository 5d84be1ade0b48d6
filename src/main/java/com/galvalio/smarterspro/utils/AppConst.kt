package com.galvalio.smarterspro.utils

import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.model.RecentMoviesInfoModel

/**
 * App-wide constants (preference names and keys, request values, import statuses) and the
 * shared lists and flags that the dashboard screens hand to each other.
 */
object AppConst {
    /**
     * const val entries are static fields to Java (AppConst.CONTENT_TYPE). Plain val entries such
     * as INVALID_REQUEST are read through AppConst.INSTANCE getters, so switching an entry between
     * the two kinds changes Java call sites.
     */
    const val LOGIN_SHARED_PREFERENCE = "loginPrefs"
    const val SETTINGS_SHARED_PREFERENCE = "settingsPrefs"
    const val LOGIN_PREF_USERNAME = "username"
    const val LOGIN_PREF_PASSWORD = "password"
    const val LOGIN_PREF_SERVER_URL_MAG = "serverUrlMAG"
    const val LOGIN_PREF_PLAYLIST_ICON = "playlistIcon"
    const val LOGIN_PREF_ACTIVE_SUBTITLES = "activeSubtitles"
    const val LOGIN_PREF_AUTOPLAY_VIDEOS = "autoplayVideos"
    const val LOGIN_PREF_USER_AGENT = "userAgent"
    const val LOGIN_PREF_PLAYER_DECODER = "playerDecoder"
    const val LOGIN_PREF_BUFFER_SIZE_LIMIT = "bufferSizeLimit"
    const val LOGIN_PREF_OPENSL = "openSL"
    const val LOGIN_PREF_OPENGL = "openGL"
    const val BLOCK_ADULT_CONTENT = "blockAdultContent"
    const val USER_AGENT = "SmartersPro"
    const val defaultActiveSubtitles = true
    const val defaultAutoPlayVideos = true

    const val CONTENT_TYPE = "application/x-www-form-urlencoded"
    const val ACTION_GET_VOD_CATEGORIES = "get_vod_categories"
    const val ACTION_GET_VOD_STREAMS = "get_vod_streams"
    const val ACTION_GET_VOD_INFO = "get_vod_info"
    const val ACTION_GET_SERIES_CATEGORIES = "get_series_categories"
    const val ACTION_GET_SERIES = "get_series"
    const val ACTION_GET_SERIES_INFO = "get_series_info"
    val INVALID_REQUEST = "Invalid request"
    val TMDB_API_KEY = ""
    /** TMDB's address; a run or a test points it at this machine. */
    @JvmStatic
    var TMDB_BASE_URL = "https://api.themoviedb.org/3/"
    /** Where TMDB's pictures are (a profile_path follows it); a run or a test points it at this machine. */
    var TMDB_IMAGE_URL = "https://image.tmdb.org/t/p/w185"
    /** The built-in player: the player package preferences hold "" until another app is chosen. */
    val DEFAULT_PACKAGE_NAME = ""
    /**
     * This is a String, not a number, so readers parse it.
     */
    const val EPISODE_AUTO_PLAY_TIME = "10"

    const val TYPE_API = "api"
    const val NOT_DOWNLOADED_STATUS = "not_downloaded"
    const val DOWNLOADED_STATUS = "downloaded"
    const val FAILED_STATUS = "failed"
    const val PASSWORD_SET = "1"
    /**
     * This is an attribute id, not a colour: it has to be resolved against the current theme
     * before use.
     */
    val White03 = R.attr.categoryTitleColor

    /**
     * Because they live in a Kotlin object, these lists and flags last for the process and are not
     * saved across a restart.
     */
    var SERVER_URL_FOR_MULTI_USER = ""
    /**
     * homeFragmentPosterList is var and can be replaced. The other lists are val, so only their
     * contents change.
     */
    var homeFragmentPosterList = ArrayList<RecentMoviesInfoModel>()
    val moviesFragmentPosterList = ArrayList<RecentMoviesInfoModel>()
    val seriesFragmentPosterList = ArrayList<RecentMoviesInfoModel>()
    /**
     * Entries may be null.
     */
    val adultCategoryIDList = ArrayList<String?>()
    var needToCheckAdultBlockStatus = true
    var shouldCheckFavoriteStatusInMovies = false
    var shouldCheckFavoriteStatusInSeries = false
    var shouldNotifyContinueWatchingAdapter = false
    var isBackPressedFromPlayerScreen = false
    var shouldAnimateFragmentOnResume = false
    var blockMasterSearchFocusFirstTime = true
    var moviesCalledFrom = ""
    var seriesCalledFrom = ""
    val moviesStreamIDsToNotify = ArrayList<String>()
    val seriesStreamIDsToNotify = ArrayList<String>()
    var moviesCategoryIDToNotify = ""
    var seriesCategoryIDToNotify = ""
    var isMoviesFragmentResumedFrom = ""
    var isSeriesFragmentResumedFrom = ""
    var moviesClickedIndex = 0
    var seriesClickedIndex = 0
    var CURRENT_ITEM_INDEX = 0
    const val rowIndexContinueWatching = 1
}
