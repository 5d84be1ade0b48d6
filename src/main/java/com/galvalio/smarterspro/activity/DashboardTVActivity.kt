/*
 * Runs the TV dashboard: a ViewPager2 with four pages in the order search, home, movies, series,
 * plus a profile panel laid over them. At startup a shimmer shows and keys are swallowed while the
 * last-added titles load on the IO dispatcher; the pager adapter is built after that. Once two
 * pages report they are loaded, the shimmer hides, keys and tabs start working, and the parental
 * PIN dialog may open. Key and back presses go to the open profile panel, or else to the current
 * page. Other screens reach pages by fixed index through forwarding methods, and onResume replays
 * changes left in shared AppConst flags.
 */
package com.galvalio.smarterspro.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.window.OnBackInvokedDispatcher
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonElement
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.adapter.DashboardTVAdapter
import com.galvalio.smarterspro.callback.GetEpisodeDetailsCallback
import com.galvalio.smarterspro.callback.OnBackClickListenerFromDialog
import com.galvalio.smarterspro.callback.VodInfoCallback
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding
import com.galvalio.smarterspro.fragment.HomeFragment
import com.galvalio.smarterspro.fragment.LiveFragment
import com.galvalio.smarterspro.fragment.MasterSearchFragment
import com.galvalio.smarterspro.fragment.MoviesFragment
import com.galvalio.smarterspro.fragment.ProfileFragment
import com.galvalio.smarterspro.fragment.SeriesFragment
import com.galvalio.smarterspro.model.LiveStreamsDBModel
import com.galvalio.smarterspro.model.PasswordDBModel
import com.galvalio.smarterspro.model.RecentMoviesInfoModel
import com.galvalio.smarterspro.model.SeriesDBModel
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import com.galvalio.smarterspro.utils.MyCustomEditText
import com.galvalio.smarterspro.utils.SpeechOrbViewCustom
import com.galvalio.smarterspro.viewmodel.CustomViewModelClass
import com.galvalio.smarterspro.webrequest.RetrofitPost
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Dashboard screen for TV that hosts the search, home, movies and series pages. Focus on a tab view
 * selects the ViewPager page for that tab; the screen syncs the pages with shared AppConst flags
 * when it resumes and hosts the dialog that sets up the parental PIN.
 */
class DashboardTVActivity : BaseActivity(),
    OnBackClickListenerFromDialog {

    private val LOG_TAG = "VoiceRecognitionActivity"
    private var userName: String = ""
    private var mSearchTextEditor: EditText? = null
    private lateinit var mSpeechOrbView: SpeechOrbViewCustom
    /**
     * Scoped to this activity by viewModels(), so viewModelClass returns the same instance to
     * every caller for the activity's lifetime.
     */
    internal val viewModel: CustomViewModelClass by viewModels()
    /**
     * The profile panel last created by showProfileFragment. hideProfileFragment removes this
     * instance, and onKeyDown sends keys to it while the panel is open.
     */
    private var childFragment: ProfileFragment? = null
    /**
     * Stays null until setupViewPager runs after the database load. Before then every
     * myAdapter?.getItem call yields null, and the is-checks in the forwarding methods turn those
     * calls into no-ops.
     */
    var myAdapter: DashboardTVAdapter? = null

    var binding: ActivityDashboardTvBinding? = null

    /**
     * False from creation until hideShimmer. While it is false, onKeyDown returns true for every
     * key, so nothing on screen reacts to the remote during loading.
     */
    private var shouldDPADListenEvents = false

    /**
     * Set by the movie and series pages through the setters further down, and reset to false when
     * a favorites row is removed.
     */
    private var isMovieFavoritesRowShowing = false
    private var isSeriesFavoritesRowShowing = false

    /**
     * Login preferences, assigned in onCreate. Most reads in this class apply !! to getString on
     * this field, so they rely on onCreate having set it first.
     */
    private var loginPreferencesSharedPref: SharedPreferences? = null
    /**
     * Login password read in onCreate and sent with each info request. onResume declares a local
     * variable with the same name that has nothing to do with this field.
     */
    var password: String = ""
    private var customDialogSetupParentalPin: CustomDialogSetupParentalPin? = null

    /**
     * Rebuilt on every retrofitObject call, so these fields only hold the client from the latest
     * request. The fetch methods evict the previous client's connection pool before it is
     * replaced.
     */
    private var retrofit: Retrofit? = null
    private var okHttpClient: OkHttpClient? = null
    /**
     * Kept so a new fetch can cancel the request still in flight for the previous title. Only the
     * latest response then reaches the screen.
     */
    private var callMovies: Call<VodInfoCallback>? = null
    private var callSeries: Call<JsonElement>? = null

    private var transaction: FragmentTransaction? = null

    private var returnedText: TextView? = null
    private var speech: SpeechRecognizer? = null
    private var recognizerIntent: Intent? = null
    private var context: Context? = null
    private var mSearchQuery: String? = null
    /**
     * Both start true. Pages change them through setLoadingMoviesContent and
     * setLoadingSeriesContent; this activity only stores and returns them.
     */
    private var isLoadingMoviesContent = true
    private var isLoadingSeriesContent = true
    /**
     * Scratch list refilled by each series response. It holds one entry per parsed episode and is
     * used only to count distinct seasons.
     */
    private val episodeDetailsCallbacksList: ArrayList<GetEpisodeDetailsCallback> = ArrayList()
    /**
     * Names reported by isFragmentLoadedCompletely, in arrival order. The shimmer is dismissed on
     * the second report.
     */
    private var loadedFragments: ArrayList<String> = ArrayList()
    private var mSpeechRecognizer: SpeechRecognizer? = null
    var liveStreamDBHandler: LiveStreamDBHandler? = null
    var recentMoviesInfoModelList: ArrayList<RecentMoviesInfoModel> = ArrayList()
    fun retrofitObject(): Retrofit? {
        return try {
            var url: String? = loginPreferencesSharedPref?.getString(
                AppConst.LOGIN_PREF_SERVER_URL_MAG,
                ""
            )
            Log.e("URl from Back", "<<<<<<<<<$url")
            // Only the scheme is compared in lower case; host and path keep the case the login used.
            if (!url!!.lowercase(Locale.ROOT).startsWith("http://") && !url.lowercase(Locale.ROOT).startsWith("https://")) {
                url = "http://$url"
            }
            // add trailing slash
            if (!url.endsWith("/")) {
                url = "$url/"
            }
            AppConst.SERVER_URL_FOR_MULTI_USER = url
            // Connect, read and write timeouts are each 60 seconds, and OkHttp itself retries a
            // failed connection.
            okHttpClient = OkHttpClient.Builder()
                .connectTimeout(1 * 60L, TimeUnit.SECONDS)
                .readTimeout(1 * 60L, TimeUnit.SECONDS)
                .writeTimeout(1 * 60L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()

            retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(url)
                .client(okHttpClient!!)
                .build()
            retrofit
        } catch (e: java.lang.Exception) {
            null
        }
    }



    private fun fetchLastAddedMoviesSeriesFromDB() {
        // Runs the database read on the IO dispatcher. Only after it returns, back on the main
        // thread, is the pager built, so the pages are created after the last-added lists are
        // loaded.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                loadLastAddedMoviesSeries()
            }
            setupViewPager()
        }
    }

    /**
     * On API 33 and above, back gestures and presses reach backPressed through the platform
     * dispatcher at default priority. On older versions this method registers nothing.
     */
    private fun handleBackPress() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                // Calls your existing backPressed() function
                backPressed()
            }
        }
    }

    /**
     * Ends the loading state. It hides the shimmer, shows the pager, lets the header and profile
     * card pass focus to their children again, and turns on key handling. Tab focus listeners are
     * attached only at this point, so focus moves during loading cannot switch pages.
     */
    private fun hideShimmer() {
        binding?.shimmerLayout?.visibility = View.GONE
        binding?.shimmerLayout?.stopShimmer()
        shouldDPADListenEvents = true
        binding?.viewPager2?.visibility = View.VISIBLE
        binding?.cvProfile?.descendantFocusability =
            ViewGroup.FOCUS_AFTER_DESCENDANTS
        binding?.containerHeader?.descendantFocusability =
            ViewGroup.FOCUS_AFTER_DESCENDANTS
        // The profile card shares the tab listener; its tag opens the profile panel instead of
        // switching pages.
        binding?.tabSearch?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.tabHome?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.tabMovies?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.tabSeries?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.cvProfile?.onFocusChangeListener = OnFocusChangeAccountListener()
        // Focusing Home fires the listener attached just above, which selects page 1 and clears
        // the search page's results.
        binding?.tabHome?.requestFocus()

        // The parental PIN setup dialog opens only when two things hold. No stored entry for this
        // user ID may pair this login name with a non-empty password. The skip status read back
        // must be exactly false. A null status or any exception leaves the dialog closed.
        val userNameFromModel =
            loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!

        //Get password if user already exists
        var userPasswordDialog = ""
        try {
            val allPassword = liveStreamDBHandler?.getAllPassword(
                Common.getUserID(
                    context!!
                )
            )!!

            // Entries that carry other login names under the same user ID are ignored. A later
            // match overwrites an earlier one, but only whether the result is empty matters
            // afterwards.
            for (passwordEntry in allPassword) {
                if (passwordEntry.userDetail.equals(userNameFromModel)) {
                    if (!passwordEntry.userPassword?.isEmpty()!!) {
                        userPasswordDialog = passwordEntry.userDetail!!
                    }
                }
            }
            if (userPasswordDialog == "") {
                val isSkipped = liveStreamDBHandler?.getParentalPasswordSkipStatus(
                    Common.getUserID(
                        context!!
                    )
                )
                if (isSkipped == false) {
                    // The shadow view dims the dashboard behind the dialog; the dialog's Skip
                    // button hides it again.
                    binding?.viewDialogShadow?.visibility = View.VISIBLE
                    customDialogSetupParentalPin = CustomDialogSetupParentalPin(
                        this
                    )
                    // Not cancelable, and the key listener below consumes BACK, so only Save or Skip
                    // closes it.
                    customDialogSetupParentalPin?.setCancelable(false)
                    customDialogSetupParentalPin?.setCanceledOnTouchOutside(false)
                    customDialogSetupParentalPin?.show()
                    customDialogSetupParentalPin?.setOnKeyListener(ParentalPinDialogKeyListener())
                }
            }
        } catch (e: Exception) {
        }
    }

    // Lambda Function to be assigned as callback
    private fun isFragmentLoadedCompletelyLambda() {
        hideShimmer()
        shouldDPADListenEvents = true
    }

    /**
     * Shows the profile icon stored at the index saved under LOGIN_PREF_PLAYLIST_ICON, looked up
     * in the profile_icons array. If parsing throws, index 0 is used. The !! on the drawable means
     * the array must hold a drawable at that index.
     */
    private fun setupPlaylistIcon() {
        val currentPosition = loginPreferencesSharedPref?.getString(
            AppConst.LOGIN_PREF_PLAYLIST_ICON,
            ""
        )!!
        var intPos = 0
        try {
            intPos = Common.parseIntZero(currentPosition)
        } catch (e: java.lang.Exception) {
        }

        // 1. Get the TypedArray of the profile icons
        val profileIconsArray = resources.obtainTypedArray(R.array.profile_icons)

        // 2. Get the single Drawable object at the specified index
        val selectedProfileIconDrawable = profileIconsArray.getDrawable(intPos)!!

        // 3. Set the Drawable directly to the ImageView
        binding?.ivProfile?.setImageDrawable(selectedProfileIconDrawable)

        // 4. Recycle the TypedArray to prevent resource leaks
        profileIconsArray.recycle()
    }


    /**
     * Each page receives the activity binding before it is added. The add order fixes the page
     * indices: search 0, home 1, movies 2, series 3. The tab listener and every getItem(1),
     * getItem(2) and getItem(3) call rely on these indices, so reordering these lines would send
     * updates to the wrong page.
     */
    private fun setupViewPager() {
        // Create Fragment instances
        val homeFragment = HomeFragment()
        homeFragment.setMainBinding(binding!!)

        val masterSearchFragment = MasterSearchFragment()
        masterSearchFragment.setMainBinding(binding!!)

        val moviesFragment = MoviesFragment()
        moviesFragment.setMainBinding(binding!!)

        val seriesFragment = SeriesFragment()
        seriesFragment.setMainBinding(binding!!)

        myAdapter = DashboardTVAdapter(supportFragmentManager, lifecycle)
        myAdapter?.addFragment(masterSearchFragment)
        myAdapter?.addFragment(homeFragment)
        myAdapter?.addFragment(moviesFragment)
        myAdapter?.addFragment(seriesFragment)

        // With four pages, a limit of 3 keeps every page laid out. From page 0, pages 1 to 3 are
        // all within the limit, and from page 3 so are pages 0 to 2, so no page is dropped while
        // switching tabs.
        binding?.viewPager2?.setOffscreenPageLimit(3)
        binding?.viewPager2?.adapter = myAdapter
    }

    /**
     * Dims the dashboard and shows the shared exit dialog, passing this activity, which implements
     * OnBackClickListenerFromDialog. Its callbacks below hide the shadow again or end the app.
     */
    private fun showAppExitDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
        Common.showAppExitDialog(this, this@DashboardTVActivity)
    }

    /**
     * Blocks focus in the header and profile card so D-pad moves cannot reach the tabs before the
     * pages exist. The pager is made invisible rather than gone, so it keeps its layout space
     * while the shimmer plays.
     */
    private fun showShimmer() {
        binding?.cvProfile?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        binding?.containerHeader?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // View shimmer layout...
        binding?.viewPager2?.visibility = View.INVISIBLE
        binding?.shimmerLayout?.visibility = View.VISIBLE
        binding?.shimmerLayout?.startShimmer()
    }

    /**
     * Starts one free-form listening session with partial results, writing words into the search
     * field as they are recognized. It needs initializeSpeechRecognizer to have set the orb and
     * field first, because mSpeechOrbView is lateinit and reading it unset throws. Each call sets
     * the recognition listener again, replacing the previous one.
     */
    private fun startRecognizer() {
        recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        recognizerIntent?.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        mSpeechRecognizer?.setRecognitionListener(object : RecognitionListener {
            /**
             * Called when beginning of speech is detected
             */
            override fun onBeginningOfSpeech() {
            }

            /**
             * Called when more sounds have been received
             */
            override fun onBufferReceived(arg0: ByteArray) {
            }

            /**
             * Called when speech ends
             */
            override fun onEndOfSpeech() {
                // The orb stops when speech ends; recognition results can still arrive after this.
                mSpeechOrbView.stop()
            }

            // Maps a SpeechRecognizer error code to the toast text. Any code not listed here falls
            // back to the generic retry message.
            fun getErrorText(error: Int): String {
                val message = when (error) {
                    SpeechRecognizer.ERROR_AUDIO -> "Audio recording error"
                    SpeechRecognizer.ERROR_CLIENT -> "Client side error"
                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "Insufficient permissions"
                    SpeechRecognizer.ERROR_NETWORK -> "Network error"
                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "Network timeout"
                    SpeechRecognizer.ERROR_NO_MATCH -> "No match"
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "RecognitionService busy"
                    SpeechRecognizer.ERROR_SERVER -> "error from server"
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "No speech input"
                    else -> "Didn't understand, please try again."
                }
                return message
            }

            /**
             * Called when a network or recognition error occurs.
             */
            override fun onError(errorCode: Int) {
                val errorMessage = getErrorText(errorCode)
                // Checked because an error can arrive after onEndOfSpeech has already stopped the
                // orb.
                if (mSpeechOrbView.isPlaying) {
                    mSpeechOrbView.stop()
                }
                Toast.makeText(this@DashboardTVActivity, errorMessage, Toast.LENGTH_SHORT).show()
            }

            /**
             * Reserved for adding future events
             */
            override fun onEvent(arg0: Int, arg1: Bundle) {
            }

            /**
             * Called when partial recognition results are available.
             */
            override fun onPartialResults(arg0: Bundle) {
                // Partial results show the best guess so far. An empty or missing list leaves the
                // field as it is, and a null first entry clears it.
                val data = arg0.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (data == null || data.size == 0)
                    return

                val searchText = data[0] ?: ""
                mSearchTextEditor?.setText(searchText)
            }

            /**
             * Called when the endpointer is ready for the user to start speaking
             */
            override fun onReadyForSpeech(arg0: Bundle) {
            }

            /**
             * Called with the Bundle populated with relevant recognition results.
             */
            override fun onResults(results: Bundle) {
                // The final best match is kept in mSearchQuery as well as shown in the field. An
                // empty result list changes neither.
                val data = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (data != null && data.size > 0) {
                    mSearchQuery = data[0]
                    mSearchTextEditor?.setText(mSearchQuery)
                }
            }

            /**
             * The acoustic sound level in decibels has changed.
             */
            override fun onRmsChanged(rmsdB: Float) {
            }

        })
        // The orb starts only after listening begins, and only if it is not already playing, so a
        // repeated call does not call play again.
        mSpeechRecognizer?.startListening(recognizerIntent)
        if (!mSpeechOrbView.isPlaying) {
            mSpeechOrbView.play()
        }
    }


    /**
     * Unwinds one level per press. An open profile panel is closed first, and focus goes to the
     * tab of the current page. Otherwise a page whose screenNumber is not 0 steps back through the
     * method chosen for that number. Only a page at screen 0 brings up the exit dialog. A
     * screenNumber with no inner branch does nothing: Home at 5, or Live at 2, enters its page
     * branch but matches no case, so the press is swallowed.
     */
    fun backPressed() {

        val fragment = supportFragmentManager.findFragmentById(R.id.profileFragmentContainer)

        if (fragment is ProfileFragment) {
            hideProfileFragment()

            //if focus not comes on top navigation then do request focus there

            if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment) {
                binding?.tabHome?.requestFocus()
            } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is LiveFragment) {
                binding?.tabLive?.requestFocus()
            } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) {
                binding?.tabMovies?.requestFocus()
            } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) {
                binding?.tabSeries?.requestFocus()
            } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MasterSearchFragment) {
                binding?.tabSearch?.requestFocus()
            }

        } else {


            if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment) && ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber != 0)) {


                // On Home, screens 3 and 4 share the same step back, screenNo2_dpadUP(true).
                if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber == 1) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNo0_dpadUP()
                } else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber == 2) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNo1_dpadUP()
                }else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber ==3 ||(myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber ==4  ){
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNo2_dpadUP(true)
                }

            } else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is LiveFragment) && ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as LiveFragment).screenNumber != 0)) {

                if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as LiveFragment).screenNumber == 1) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as LiveFragment).smallScreen()
                }

            } else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) && ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNumber != 0)) {


                // Movies at screen 3 takes two steps in a row, screenNo2_dpadUP(true) and then
                // screenNo1_dpadUP; Series below does the same.
                if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNumber == 1) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNo0_dpadUP()
                } else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNumber == 2) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNo1_dpadUP()
                }else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNumber ==3  ){
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNo2_dpadUP(true)
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNo1_dpadUP()
                }

            } else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) && ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNumber != 0)) {


                if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNumber == 1) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNo0_dpadUP()
                } else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNumber == 2) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNo1_dpadUP()
                }else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNumber ==3  ){
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNo2_dpadUP(true)
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNo1_dpadUP()
                }

            }else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MasterSearchFragment) && ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNumber != 0)) {


                // The search page handles only screens 1 and 2; any other non-zero number is
                // ignored.
                if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNumber == 1) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNo0_dpadUP()
                } else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNumber == 2) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNo1_dpadUP(true)
                }


            } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!).let { it is HomeFragment || it is LiveFragment || it is MoviesFragment || it is SeriesFragment || it is MasterSearchFragment }) {
                //when back pressed then show a dialog for confirmation to exit
                showAppExitDialog()
            }


        }

    }

    /**
     * Gives the base class the login preferences. The value is null until onCreate assigns them.
     */
    override val sharedPrefs: SharedPreferences?
        get() {
        return loginPreferencesSharedPref
    }

    /**
     * Reports whether the profile container currently holds a ProfileFragment. The code only ever
     * returns true or false, and any exception counts as closed.
     */
    fun checkProfileFragmentIsOpen(): Boolean? {
        try {
            val fragment = supportFragmentManager.findFragmentById(R.id.profileFragmentContainer)
            return fragment is ProfileFragment
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Cancels the previous movie request and clears the old client's pooled connections. It then
     * builds a new client and sends the VOD info request for movieId with the login name and
     * password. The response goes to TopPicksMovieInfoCallback together with the title and the
     * blocked flag.
     */
    fun fetchMovieInfo(
        movieId: Int,
        movieTitle: String?,
        isBlockedTitle: Boolean
    ) {
        try {
            callMovies?.cancel()
            okHttpClient?.connectionPool?.evictAll()
        } catch (e: Exception) {

        }
        val retrofitObject = retrofitObject()
        val retrofitPost = retrofitObject?.create(RetrofitPost::class.java)


        callMovies = retrofitPost!!.vodInfo(
            AppConst.CONTENT_TYPE,
            userName,
            password,
            AppConst.ACTION_GET_VOD_INFO,
            movieId
        )
        callMovies?.enqueue(
            TopPicksMovieInfoCallback(
                isBlockedTitle,this, movieTitle
            )
        )
    }

    /**
     * Asks the server for a series' seasons and episodes, then fills the Home top picks panel with
     * a release-date line and a season count. Both callbacks update Home only if it is still the
     * current page when the reply arrives, so a reply that lands after the user has switched tabs
     * is dropped.
     */
    fun fetchSeriesInfo(
        seriesId: Int,
        seriesBackdrop: String?,
        seriesNameParam: String?,
        isBlockedTitle: Boolean
    ) {
        var seriesName = seriesNameParam
        try {
            callSeries?.cancel()
            okHttpClient?.connectionPool?.evictAll()
        } catch (e: Exception) {

        }

        // The poster and name are shown before the request so the home row updates at once; for
        // a blocked title the name is blanked.
        val currentFragment: Fragment? = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)
        if (currentFragment is HomeFragment) {
            seriesName = if (isBlockedTitle) "" else seriesName
            val currentFragment: HomeFragment =
                myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment
            currentFragment.loadTopPicksSeriesInfoPosterAndName(seriesName, seriesBackdrop ?: "")
        }


        val retrofitObject = retrofitObject()
        val retrofitPost = retrofitObject?.create(RetrofitPost::class.java)


        callSeries = retrofitPost!!.seasonsEpisode(
            AppConst.CONTENT_TYPE,
            userName,
            password,
            AppConst.ACTION_GET_SERIES_INFO,
            seriesId.toString()
        )
        // On Android, Retrofit delivers these callbacks on the main thread, so they can touch
        // fragments directly. A failure clears both info fields. A response that is not
        // successful, or that has no body, changes nothing.
        callSeries?.enqueue(object : Callback<JsonElement> {
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                val currentFragment: Fragment? = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)
                if (currentFragment is HomeFragment) {
                    val currentFragment: HomeFragment =
                        myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment
                    currentFragment.loadTopPicksSeriesInfo("", "")
                }
            }

            override fun onResponse(
                call: Call<JsonElement>,
                response: Response<JsonElement>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    val integerListSeason = ArrayList<Int?>()
                    var episodeString = ""
                    var jsonObjeFull = JSONObject()
                    val fullResponse = response.body()
                    var releaseDateText = ""
                    var seasoncount = ""
                    if (fullResponse != null) {
                        try {
                            // Each field is read in its own try block, so a missing or malformed
                            // part leaves only that value empty and the rest is still filled in.
                            jsonObjeFull = JSONObject(fullResponse.toString())
                        } catch (e: Exception) {
                        }
                        try {
                            episodeString = jsonObjeFull.getString("episodes")
                        } catch (e: Exception) {
                            episodeString = ""
                        }
                        try {
                            val jsonObjeFullInfo = jsonObjeFull.getJSONObject("info")
                            if (jsonObjeFullInfo.getString("releaseDate") != null) {
                                // A non-empty release date gets a separator before the season
                                // count that follows: X becomes "X  |  ". An empty date stays
                                // empty, so no separator is shown.
                                releaseDateText = jsonObjeFullInfo.getString("releaseDate")
                                if (releaseDateText.length == 0) {
                                    releaseDateText = ""
                                } else {
                                    releaseDateText = "$releaseDateText  |  "
                                }
                            }
                        } catch (e: Exception) {
                        }
                        if (episodeString != "[]") {
                            // Episodes may come either as an array of season arrays or as an object keyed by season
                            try {
                                // For the array form, getJSONArray throws on an object before the
                                // list is cleared. The object form below throws on an array before
                                // clearing. As a result, only the form that matches the response
                                // empties and refills the list.
                                val jsonArrayEpisodesSub = jsonObjeFull.getJSONArray("episodes")
                                val jsonArrayEpisodesSubSize = jsonArrayEpisodesSub.length()
                                episodeDetailsCallbacksList.clear()
                                for (i in 0 until jsonArrayEpisodesSubSize) {
                                    // Only nested arrays are read; any other element in the outer
                                    // array is skipped.
                                    if (jsonArrayEpisodesSub[i] is JSONArray) {
                                        val jsonArrayEpisode =
                                            JSONArray(jsonArrayEpisodesSub[i].toString())
                                        val jsonArrayEpisodeSize = jsonArrayEpisode.length()
                                        episodeSetFromJson(jsonArrayEpisode, jsonArrayEpisodeSize)
                                    }
                                }
                            } catch (e: Exception) {
                            }
                            try {
                                val jsonArrayEpisodes = jsonObjeFull.getJSONObject("episodes")
                                episodeDetailsCallbacksList.clear()
                                // In the object form, each season key is visited in the iterator's
                                // order, and any value that is not an array is skipped.
                                val keys = jsonArrayEpisodes.keys()
                                while (keys.hasNext()) {
                                    val seasonKey = keys.next()
                                    if (jsonArrayEpisodes[seasonKey] is JSONArray) {
                                        val jsonArrayEpisode =
                                            JSONArray(jsonArrayEpisodes[seasonKey].toString())
                                        val jsonArrayEpisodeSize = jsonArrayEpisode.length()
                                        episodeSetFromJson(jsonArrayEpisode, jsonArrayEpisodeSize)
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                        val size = episodeDetailsCallbacksList.size
                        for (i in 0 until size) {
                            // Counts distinct season numbers, leaving out null and -1. For
                            // example, seasons 1, 1, 2 and -1 give the two values 1 and 2,
                            // producing the text "2 Seasons". If no usable season is found, the
                            // text is empty.
                            if (episodeDetailsCallbacksList[i].getSeasonNumber() != null && (episodeDetailsCallbacksList[i].getSeasonNumber() == null || episodeDetailsCallbacksList[i].getSeasonNumber() != -1)
                                && !integerListSeason.contains(episodeDetailsCallbacksList[i].getSeasonNumber())
                            ) {
                                integerListSeason.add(episodeDetailsCallbacksList[i].getSeasonNumber()!!)
                            }
                        }
                        seasoncount = if (integerListSeason.size > 0) {
                            integerListSeason.size.toString() + " Seasons"
                        } else {
                            ""
                        }

                        val currentFragment: Fragment? = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)
                        if (currentFragment is HomeFragment) {
                            val currentFragment: HomeFragment =
                                myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment
                            currentFragment.loadTopPicksSeriesInfo(releaseDateText, seasoncount)
                        }
                    }
                }
            }
        })
    }

    /**
     * Appends one entry per episode object to episodeDetailsCallbacksList, holding only its season
     * number; callers clear the list beforehand. A missing or non-integer season field throws and
     * ends the loop, keeping the entries already added.
     */
    fun episodeSetFromJson(jsonArrayEpisode: JSONArray, jsonArrayEpisodeSize: Int) {
        // Parsing stops at the first episode that cannot be read
        try {
            for (i in 0 until jsonArrayEpisodeSize) {
                val jsonObjectGetEpisodes = jsonArrayEpisode.getJSONObject(i)
                val episodeDetailsCallback =
                    GetEpisodeDetailsCallback()
                if(jsonObjectGetEpisodes.getInt("season")!=-1){
                    episodeDetailsCallback.setSeasonNumber(jsonObjectGetEpisodes.getInt("season"))
                }else{
                    episodeDetailsCallback.setSeasonNumber(-1)
                }
                episodeDetailsCallbacksList.add(episodeDetailsCallback)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the same list when it has 15 or fewer items, otherwise a new list of the first 15;
     * 20 items give items 0 to 14. Any exception returns an empty list. getFirst15Series below
     * follows the same rule for series.
     */
    fun getFirst15Movies(recentlyAddedMoviesList: ArrayList<LiveStreamsDBModel>): ArrayList<LiveStreamsDBModel> {
        var recentlyAdded15List = recentlyAddedMoviesList
        try {
            if (recentlyAddedMoviesList.size > 15) {
                recentlyAdded15List = recentlyAddedMoviesList.take(15) as ArrayList<LiveStreamsDBModel>
            }
        } catch (e: Exception) {
            recentlyAdded15List = ArrayList()
        }
        return recentlyAdded15List
    }

    fun getFirst15Series(recentlyAddedSeriesList: ArrayList<SeriesDBModel>): ArrayList<SeriesDBModel> {
        var recentlyAdded15List = recentlyAddedSeriesList
        try {
            if (recentlyAddedSeriesList.size > 15) {
                recentlyAdded15List = recentlyAddedSeriesList.take(15) as ArrayList<SeriesDBModel>
            }
        } catch (e: Exception) {
            recentlyAdded15List = ArrayList()
        }
        return recentlyAdded15List
    }

    /**
     * Indices 2 and 3 are the movies and series pages added in setupViewPager. Before the adapter
     * exists, these calls do nothing.
     */
    fun favoriteRowInsertedMoviesFirstTime(moviestreamId : String?){
        if(myAdapter?.getItem(2) is MoviesFragment){
            (myAdapter?.getItem(2) as MoviesFragment).favoriteRowInsertedFirstTime(moviestreamId)
        }
    }

    fun favoriteRowInsertedSeriesFirstTime(moviestreamId : String?){
        if(myAdapter?.getItem(3) is SeriesFragment){
            (myAdapter?.getItem(3) as SeriesFragment).favoriteRowInsertedFirstTime(moviestreamId)
        }
    }

    /**
     * The flag is cleared only when the movies page exists, and before the row itself is removed.
     */
    fun favoriteRowRemovedMovies(index : Int){
        if(myAdapter?.getItem(2) is MoviesFragment){
            isMovieFavoritesRowShowing = false
            (myAdapter?.getItem(2) as MoviesFragment).favoriteRowRemoved(index)
        }
    }

    fun favoriteRowRemovedSeries(index : Int){
        if(myAdapter?.getItem(3) is SeriesFragment){
            isSeriesFavoritesRowShowing = false
            (myAdapter?.getItem(3) as SeriesFragment).favoriteRowRemoved(index)
        }
    }

    val viewModelClass: CustomViewModelClass
        get() = viewModel

    /**
     * Closes the profile panel. The shadow and focus blocks are lifted first, so they come back
     * even if the removal throws. The stored childFragment is then removed with a slide-out, and
     * the Home slider resumes if Home is current. Any exception is swallowed.
     */
    fun hideProfileFragment() {
        try {
            binding?.viewFullShadow?.visibility = View.GONE
            Common.unBlockFocus(binding?.viewPager2)
            Common.unBlockFocus(binding?.containerHeader)

            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_out_right, R.anim.slide_out_right)
                .remove(childFragment!!)
                .commit()

            val fragment = myAdapter?.getItem(binding?.viewPager2!!.currentItem)
            if (fragment is HomeFragment) {
                (myAdapter?.getItem(binding?.viewPager2!!.currentItem) as HomeFragment).resumeSliderHandler()
            }
        } catch (e: Exception) { }
    }

    /**
     * Stores the field and orb for startRecognizer. If RECORD_AUDIO is already granted, listening
     * starts at once. Otherwise the permission is requested, and onRequestPermissionsResult starts
     * listening on a grant. The fields are stored before the request because that permission
     * callback reuses them.
     */
    fun initializeSpeechRecognizer(mSearchText: EditText, searchOrb: SpeechOrbViewCustom) {

        mSpeechOrbView = searchOrb
        mSearchTextEditor = mSearchText

        if (checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    REQUEST_RECORD_PERMISSION
                )
            }
        } else {
            startRecognizer()
        }
    }

    /**
     * Collects load reports from the pages. The shimmer is dismissed only on the call that makes
     * the list size exactly 2, and only if neither name is empty. Reports "A" then "B" trigger it.
     * A third report makes the size 3 and does nothing. Reports "" then "B" never trigger it.
     */
    fun isFragmentLoadedCompletely(str: String) {

        loadedFragments.add(str)

        if (loadedFragments.size == 2 && !loadedFragments.contains("")) {
            // The 500 ms delay runs on the main looper, so the shimmer is hidden on the UI
            // thread even when the report comes from elsewhere.
            Handler(Looper.getMainLooper()).postDelayed({
                // The check runs when the delay ends, not when it is scheduled, so
                // a change made within those 500 ms still skips the restore.
                if (isFinishing || isDestroyed) {
                    return@postDelayed
                }
                isFragmentLoadedCompletelyLambda()
            }, 500)
        }

    }

    /**
     * Parses the stream ID and fetches the movie. If the text is null or parsing throws, 0 is sent
     * as the ID.
     */
    fun loadTopPicksMovieInfo(
        position: Int,
        movieTitle: String?,
        streamIDText: String?,
        isBlockedTitle: Boolean
    ) {
        var streamID = 0
        try {
            streamID = Common.parseIntZero(streamIDText!!)
        } catch (_: Exception) {
        }
        fetchMovieInfo(streamID, movieTitle, isBlockedTitle)
    }

    /**
     * Same ID handling as the movie version: a null text or a parse that throws sends 0, and the
     * backdrop and title are passed through to fetchSeriesInfo.
     */
    fun loadTopPicksSeriesInfo(
        position: Int,
        seriesBackdrop: String?,
        streamIDText: String?,
        seriesTitle: String?,
        isBlockedTitle: Boolean
    ) {

        var streamID = 0
        try {
            streamID = Common.parseIntZero(streamIDText!!)
        } catch (_: Exception) {
        }
        fetchSeriesInfo(streamID, seriesBackdrop, seriesTitle, isBlockedTitle)
    }

    /**
     * Home is page 1. These calls forward to it and do nothing before the adapter is built.
     */
    fun notifyContinueWatchingAdapterAfterResume(streamIDList: ArrayList<String>) {
        if (myAdapter?.getItem(1) !is HomeFragment) {
            return
        }
        (myAdapter?.getItem(1) as HomeFragment).notifyContinueWatchingAtPositionAfterResume(
            streamIDList
        )
    }

    fun notifyContinueWatchingAdapterFavorites(position: Int) {
        if (myAdapter?.getItem(1) !is HomeFragment) {
            return
        }
        (myAdapter?.getItem(1) as HomeFragment).notifyContinueWatchingAdapterFavoritesItem(
            position
        )
    }

    /**
     * Calls to the movies and series pages here are wrapped in try, so an exception inside the
     * page's update is swallowed.
     */
    fun notifyFavoriteRowTitleMovies(position: Int) {
        try {
            if (myAdapter?.getItem(2) !is MoviesFragment) {
                return
            }
            (myAdapter?.getItem(2) as MoviesFragment).notifyFavoriteRowTitle(position)
        } catch (_: Exception) {
        }
    }

    fun notifyFavoriteRowTitleSeries(position: Int) {
        try {
            if (myAdapter?.getItem(3) !is SeriesFragment) {
                return
            }
            (myAdapter?.getItem(3) as SeriesFragment).notifyFavoriteRowTitle(position)
        } catch (_: Exception) {
        }
    }

    fun notifyItemRemoveFromContinueWatchingAdapter(position: Int) {
        if (myAdapter?.getItem(1) !is HomeFragment) {
            return
        }
        (myAdapter?.getItem(1) as HomeFragment).notifyItemRemoveFromContinueWatchingAdapter(
            position
        )
    }

    fun notifyMoviesRowWithCategoryID(categoryID: String) {
        if (myAdapter?.getItem(2) !is MoviesFragment) {
            return
        }
        (myAdapter?.getItem(2) as MoviesFragment).notifyRowWithCategoryID(categoryID)
    }

    fun notifySeriesRowWithCategoryID(categoryID: String) {
        if (myAdapter?.getItem(3) !is SeriesFragment) {
            return
        }
        (myAdapter?.getItem(3) as SeriesFragment).notifyRowWithCategoryID(categoryID)
    }

    fun notifySubAdapterWithStreamIDAfterResumeMovies(
        streamIDList: ArrayList<String>,
    ) {
        try {
            if (myAdapter?.getItem(2) !is MoviesFragment) {
                return
            }
            (myAdapter?.getItem(2) as MoviesFragment).notifySubAdapterWithStreamIDAfterResume(
                streamIDList,
            )
        } catch (_: Exception) {
        }
    }

    fun notifySubAdapterWithStreamIDAfterResumeSeries(streamIDList: ArrayList<String>) {
        try {
            if (myAdapter?.getItem(3) !is SeriesFragment) {
                return
            }
            (myAdapter?.getItem(3) as SeriesFragment).notifySubAdapterWithStreamIDAfterResume(
                streamIDList
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Forwards a single stream ID to Home's top picks row, on page 1 only.
     */
    fun notifyTopPicksAdapter(streamID: String) {
        if (myAdapter?.getItem(1) !is HomeFragment) {
            return
        }
        (myAdapter?.getItem(1) as HomeFragment).notifySubAdapterAtPosition(streamID)
    }


    fun notifyTopPicksAdapterAfterResume(streamIDList: ArrayList<String>) {
        if (myAdapter?.getItem(1) !is HomeFragment) {
            return
        }
        (myAdapter?.getItem(1) as HomeFragment).notifySubAdapterAtPositionAfterResume(streamIDList)
    }

    /**
     * Called when the exit dialog is cancelled; it only removes the dim shadow.
     */
    override fun onCancelButtonClickedFromDialog() {
        binding?.viewDialogShadow?.visibility = View.GONE
    }


    /**
     * The order matters. The binding must exist before the logo and showShimmer. The login
     * preferences must be read before setupPlaylistIcon and the name and password reads, which all
     * apply !! to them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardTvBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        context = this
        // The splash logo variant follows the night-mode setting read through Common.
        if (Common.getNightMode(this)) binding!!.ivLogo.setImageResource(R.drawable.logo_splash_dark_theme)
        else binding!!.ivLogo.setImageResource(R.drawable.logo_splash_light_theme)
        showShimmer()
        loginPreferencesSharedPref =
            getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        setupPlaylistIcon()
        userName = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!
        password = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "")!!
        // The database handler is created here. The PIN check in hideShimmer and the password
        // lookup in onResume both go through it.
        liveStreamDBHandler = LiveStreamDBHandler(context)
        // The shared poster lists are cleared before refilling them from the database, so entries from
        // an earlier creation are not duplicated.
        AppConst.homeFragmentPosterList.clear()
        AppConst.moviesFragmentPosterList.clear()
        AppConst.seriesFragmentPosterList.clear()
        // Pages are created only when this load finishes, so the shimmer covers the wait.
        fetchLastAddedMoviesSeriesFromDB()

        // speech recognizer related
        try {
            // If either line throws, the intent or recognizer stays null, and the ?. calls in
            // startRecognizer skip it.
            recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this@DashboardTVActivity)
        } catch (ex: Exception) {
        }

        // for clearing cache
        if (Common.getAutoClearCache(context)) {
            // While auto-clear is on, each creation of this screen adds one to the stored count.
            // Reaching 20 resets the count to 0 and deletes the cache: a count of 19 becomes 20,
            // triggers the delete, and leaves 0.
            var clearCacheCount = Common.getCacheClearCount(context)
            if (clearCacheCount != null) Common.setCacheClearCount(clearCacheCount + 1, context)
            clearCacheCount = Common.getCacheClearCount(context)
            if (clearCacheCount != null) {
                if (clearCacheCount >= 20) {
                    Common.setCacheClearCount(0, context)
                    Common.deleteCache(context)
                }
            }
        }

        // A random UUID is stored only when no token is saved or the saved one is empty, so an
        // existing token is never replaced here.
        val token = Common.getSBPPanelAnnouncementsToken(this)
        if (token == null || token.isEmpty()) {
            val uniqueID = UUID.randomUUID().toString()
            Common.setSBPPanelAnnouncementsToken(uniqueID, this)
        }
        handleBackPress()
    }

    /**
     * Returning true marks the key as handled. While loading, every key is consumed. With the
     * profile panel open, its onKeyDown receives the key and the focused view; only a true result
     * counts as handled, and an exception counts as not handled. Otherwise the current page
     * fragment's own result is returned, and unknown pages fall back to default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        return if (!shouldDPADListenEvents) {
            // do nothing
            true
        } else {
            // here we intercept all key events
            val childFragment = checkProfileFragmentIsOpen()!!
            if (childFragment) {
                // if profile fragment is open
                try {
                    this.childFragment?.onKeyDown(keyCode, event, currentFocus) == true
                } catch (ex: Exception) {
                    false
                }
            } else {
                // profile fragment is closed, forward the event to the fragment of the current page
                val item: Fragment? =
                    myAdapter?.getItem(binding?.viewPager2?.currentItem!!)

                when (item) {
                    is HomeFragment -> {
                        item.onKeyDown(keyCode, event)
                    }
                    is MasterSearchFragment -> {
                        item.onKeyDown(keyCode, event)
                    }
                    is LiveFragment -> {
                        item.onKeyDown(keyCode, event)
                    }
                    is MoviesFragment -> {
                        item.onKeyDown(keyCode, event)
                    }
                    is SeriesFragment -> {
                        item.onKeyDown(keyCode, event)
                    }
                    else -> {
                        super.onKeyDown(keyCode, event)
                    }
                }
            }
        }
    }

    /**
     * Only the shimmer animation is stopped here; onResume does not restart it.
     */
    override fun onPause() {
        super.onPause()
        try {
            binding?.shimmerLayout?.stopShimmer()
        } catch (ex: Exception) {
        }
    }

    /**
     * Confirming exit finishes every activity in the task and then ends the process with status 0.
     */
    override fun onPositiveButtonClickedFromDialog() {
        finishAffinity()
        exitProcess(0)
    }

    /**
     * Row index reports go to the current page only if it is Home, Movies or Series; the search
     * page ignores them.
     */
    fun onReceiveRowIndex(rowIndex: Int) {
        when (val item = myAdapter?.getItem(binding?.viewPager2?.currentItem!!)) {
            is HomeFragment -> {
                item.onReceiveRowIndex(rowIndex)
            }
            is MoviesFragment -> {
                item.onReceiveRowIndex(rowIndex)
            }
            is SeriesFragment -> {
                item.onReceiveRowIndex(rowIndex)
            }
        }
    }

    /**
     * Only the microphone request code is handled. The first result must be a grant to start
     * listening. An empty result, which Android delivers when a request is interrupted, also shows
     * the denied toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_RECORD_PERMISSION -> {
                // Request for microphone permission
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startRecognizer()
                } else {
                    Toast.makeText(this@DashboardTVActivity, "Permission Denied!", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            else -> {}
        }
    }

    // Refreshes the fragments after favorite, series and continue-watching changes,
    // and re-checks the adult-block password state.
    override fun onResume() {
        super.onResume()
        // Favorite changes made on other screens are replayed here. Movies and Series are handled
        // as if and else-if, so when both flags are set only Movies runs this time, and the Series
        // flag stays set until the next resume.
        if(AppConst.shouldCheckFavoriteStatusInMovies){
            AppConst.shouldCheckFavoriteStatusInMovies = false
            // A change from the slider refreshes the movies page from master search. Any other
            // source passes the category and stream IDs to update. The IDs are copied first
            // because AppConst.moviesStreamIDsToNotify is cleared at the end of this branch.
            if(AppConst.moviesCalledFrom == "slider"){
                AppConst.moviesCalledFrom = ""
                if(myAdapter?.getItem(2) is MoviesFragment){
                    (myAdapter?.getItem(2) as MoviesFragment).updateMovieAdapterFromMasterSearch()
                }
            }
            else {
                if(myAdapter?.getItem(2) is MoviesFragment){
                    val movieStreamIDs = arrayListOf<String>()
                    movieStreamIDs.addAll(AppConst.moviesStreamIDsToNotify)
                    (myAdapter?.getItem(2) as MoviesFragment).updateMoviesAdapterAfterResume(
                        AppConst.moviesCategoryIDToNotify, movieStreamIDs)
                }
            }
            try {
                // Whichever page is showing also refreshes its open pop-up; the search page does
                // so through its results adapter.
                if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MasterSearchFragment) {
                    val movieStreamIDs = arrayListOf<String>()
                    movieStreamIDs.addAll(AppConst.moviesStreamIDsToNotify)
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).adapterSearchedRecords?.notifyItemAtIndex(
                        movieStreamIDs
                    )
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).adapterSearchedRecords?.updateFavoriteStatusInPopUpWindow()
                } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).updateFavoriteStatusInPopUpWindow()
                } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).updateFavoriteStatusInPopUpWindow()
                } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).updateFavoriteStatusInPopUpWindow()
                }
            } catch (e: Exception) {
            }
            // Cleared even when no page used them, so stale IDs never carry over into the next
            // resume.
            AppConst.moviesStreamIDsToNotify.clear()
        }
        else if(AppConst.shouldCheckFavoriteStatusInSeries){
            AppConst.shouldCheckFavoriteStatusInSeries = false
            if(AppConst.seriesCalledFrom == "slider"){
                AppConst.seriesCalledFrom = ""
                if(myAdapter?.getItem(3) is SeriesFragment){
                    (myAdapter?.getItem(3) as SeriesFragment).updateSeriesAdapterFromMasterSearch()
                }
            }
            else{
                if(myAdapter?.getItem(3) is SeriesFragment){
                    // The series IDs are copied for the same reason as in the movies branch:
                    // seriesStreamIDsToNotify is cleared after this branch.
                    val seriesStreamIDs = arrayListOf<String>()
                    seriesStreamIDs.addAll(AppConst.seriesStreamIDsToNotify)
                    (myAdapter?.getItem(3) as SeriesFragment).updateSeriesAdapterAfterResume(AppConst.seriesCategoryIDToNotify, seriesStreamIDs)
                }
            }
            try {
                if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MasterSearchFragment) {
                    val seriesStreamIDs = arrayListOf<String>()
                    seriesStreamIDs.addAll(AppConst.seriesStreamIDsToNotify)
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).adapterSearchedRecords?.notifyItemAtIndex(
                        seriesStreamIDs
                    )
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).adapterSearchedRecords?.updateFavoriteStatusInPopUpWindow()
                } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).updateFavoriteStatusInPopUpWindow()
                } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).updateFavoriteStatusInPopUpWindow()
                } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).updateFavoriteStatusInPopUpWindow()
                }
            } catch (e: Exception) {
            }
            AppConst.seriesStreamIDsToNotify.clear()
        }

        // The player-back flag is only reset here; Home then reloads its continue-watching row.
        if(AppConst.shouldNotifyContinueWatchingAdapter){
            AppConst.shouldNotifyContinueWatchingAdapter = false
            if(AppConst.isBackPressedFromPlayerScreen) {
                AppConst.isBackPressedFromPlayerScreen = false
            }
            if(myAdapter?.getItem(1) is HomeFragment) {
                (myAdapter?.getItem(1) as HomeFragment).updateContinueWatchingAdapter()
            }
        }

        //load adapter if block password is removed or changed
        //below code will do nothing if password is not given yet.
        try {
            // Takes the first entry for this login name that has a non-empty password, and reads
            // its status, which defaults to "false". This local password is unrelated to the login
            // password field.
            val userName =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!
            var password = ""
            var passwordStatus = "false" //default value
            val list: ArrayList<PasswordDBModel> =
                liveStreamDBHandler?.getAllPassword(Common.getUserID(context!!))!!
            for (listItem in list.indices) {
                if (list[listItem].userDetail.equals(userName)) {
                    if (!list[listItem].userPassword?.isEmpty()!!) {
                        password = list[listItem].userDetail!!
                        if (!list[listItem].passwordStatus.isNullOrEmpty()) {
                            passwordStatus = list[listItem].passwordStatus!!
                        }
                        break
                    }
                }
            }

            if (password != "" && password.isNotEmpty()) {
                // Runs once per request, because the flag is cleared before the work. With status
                // "true", the adult category IDs are rebuilt on IO before the pages redraw. With
                // any other status, the list stays empty and the pages redraw at once. If no PIN
                // is stored for this user, the flag stays set.
                if (AppConst.needToCheckAdultBlockStatus) {
                    AppConst.needToCheckAdultBlockStatus = false
                    AppConst.adultCategoryIDList.clear()

                    if (passwordStatus == "true") {
                        lifecycleScope.launch(Dispatchers.Main) {
                            // addAdultCategoryIds runs on the IO dispatcher to keep it off the
                            // main thread.
                            withContext(Dispatchers.IO) {
                                addAdultCategoryIds()
                            }
                            if (myAdapter?.getItem(1) is HomeFragment) {
                                (myAdapter?.getItem(1) as HomeFragment).notifyTopPicksAdapterFull()
                                (myAdapter?.getItem(1) as HomeFragment).notifyContinueWatchingAdapterFull()
                            }

                            if (myAdapter?.getItem(2) is MoviesFragment) {
                                (myAdapter?.getItem(2) as MoviesFragment).notifyFullAdapter()
                                (myAdapter?.getItem(2) as MoviesFragment).notifySliderAdapter()
                            }

                            if (myAdapter?.getItem(3) is SeriesFragment) {
                                (myAdapter?.getItem(3) as SeriesFragment).notifyFullAdapter()
                                (myAdapter?.getItem(3) as SeriesFragment).notifySliderAdapter()
                            }
                        }

                        // The coroutine keeps running after this return, so the page redraw
                        // happens after onResume has already ended.
                        return //so that below code does not run again
                    } else {
                        if (myAdapter?.getItem(1) is HomeFragment) {
                            (myAdapter?.getItem(1) as HomeFragment).notifyTopPicksAdapterFull()
                            (myAdapter?.getItem(1) as HomeFragment).notifyContinueWatchingAdapterFull()
                        }

                        if (myAdapter?.getItem(2) is MoviesFragment) {
                            (myAdapter?.getItem(2) as MoviesFragment).notifyFullAdapter()
                            (myAdapter?.getItem(2) as MoviesFragment).notifySliderAdapter()
                        }

                        if (myAdapter?.getItem(3) is SeriesFragment) {
                            (myAdapter?.getItem(3) as SeriesFragment).notifyFullAdapter()
                            (myAdapter?.getItem(3) as SeriesFragment).notifySliderAdapter()
                        }

                        return //so that below code does not run again
                    }
                }
            }
         }catch (e: Exception){
            //do nothing currently
        }
    }

    @SuppressLint("LongLogTag")
    override fun onDestroy() {
        super.onDestroy()
        // The recognizer is made once in onCreate, so it is released only when the activity is destroyed.
        if (mSpeechRecognizer != null) mSpeechRecognizer?.destroy()
    }

    fun removeContinueWatchingSection() {
        if (myAdapter?.getItem(1) is HomeFragment) {
            (myAdapter?.getItem(1) as HomeFragment).removeContinueWatchingSection()
        }
    }

    /**
     * Works in place and only on lists longer than 15: a list of 16 items becomes 10, while a list
     * of 15 or fewer is left untouched. removeFirst6Series below applies the same rule.
     */
    fun removeFirst6Movies(recentlyAddedMoviesList: ArrayList<LiveStreamsDBModel>) {
        try {
            if (recentlyAddedMoviesList.size > 15) {
                for (i in 0 until 6) {
                    recentlyAddedMoviesList.removeAt(0)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun removeFirst6Series(recentlyAddedSeriesList: ArrayList<SeriesDBModel>) {
        try {
            if (recentlyAddedSeriesList.size > 15) {
                for (i in 0 until 6) {
                    recentlyAddedSeriesList.removeAt(0)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The page method takes its arguments in a different order: calledFrom and lastPosition come
     * first, then id and position.
     */
    fun removeMovieFavoritesFromAdapter(id: String?, position: Int, calledFrom: String, lastPosition: Int) {
        if (myAdapter?.getItem(2) is MoviesFragment) {
            (myAdapter?.getItem(2) as MoviesFragment).removeMovieFavoritesFromAdapter(calledFrom, lastPosition, id, position)
        }
    }

    fun removeSeriesFavoritesFromAdapter(id: String?, position: Int, calledFrom: String, lastPosition: Int) {
        if (myAdapter?.getItem(3) is SeriesFragment) {
            (myAdapter?.getItem(3) as SeriesFragment).removeSeriesFavoritesFromAdapter(calledFrom, lastPosition, id, position)
        }
    }

    /**
     * These act only on the current page, unlike the favorite row methods, which go by fixed page
     * index.
     */
    fun resetFocusOnFavoritesRowRemovalMovies() {
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).resetFocus()
        }
    }

    fun resetFocusOnFavoritesRowRemovalSeries() {
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).resetFocus()
        }
    }

    fun setFocusOnContinueWatchingRecyclerview() {
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).setFocusOnContinueWatchingRecyclerview()
        }
    }

    fun isLoadingMoviesContent(): Boolean {
        return isLoadingMoviesContent
    }

    fun isLoadingSeriesContent(): Boolean {
        return isLoadingSeriesContent
    }

    fun isMovieFavoritesRowShowing(): Boolean {
        return isMovieFavoritesRowShowing
    }

    fun isSeriesFavoritesRowShowing(): Boolean {
        return isSeriesFavoritesRowShowing
    }

    /**
     * Plain setters; nothing in this activity reads these values except the matching getters.
     */
    fun setLoadingMoviesContent(loadingMoviesContent: Boolean) {
        this.isLoadingMoviesContent = loadingMoviesContent
    }

    fun setLoadingSeriesContent(loadingSeriesContent: Boolean) {
        this.isLoadingSeriesContent = loadingSeriesContent
    }

    fun setMovieFavoritesRowShowing(movieFavoritesRowShowing: Boolean) {
        isMovieFavoritesRowShowing = movieFavoritesRowShowing
    }

    fun setSeriesFavoritesRowShowing(seriesFavoritesRowShowing: Boolean) {
        isSeriesFavoritesRowShowing = seriesFavoritesRowShowing
    }

    /**
     * Opens the profile panel unless one is already in the container. The Home slider is stopped,
     * and focus is blocked on the pager and header so only the panel takes D-pad input. A new
     * ProfileFragment replaces whatever is in the container. The commit is scheduled rather than
     * run at once, so checkProfileFragmentIsOpen can report false until the transaction executes.
     */
    fun showProfileFragment() {
        try {
            if (checkProfileFragmentIsOpen()!!) return
            if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment) {
                (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).stopSliderHandler()
            }
            Common.blockFocus(binding?.viewPager2)
            Common.blockFocus(binding?.containerHeader)
            binding?.viewFullShadow?.visibility = View.VISIBLE
            childFragment = ProfileFragment(binding!!)
            transaction = supportFragmentManager.beginTransaction()
            transaction?.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_in_right)
            transaction?.replace(R.id.profileFragmentContainer, childFragment!!)?.commit()
        } catch (e: Exception) {
        }
    }

    /**
     * Asks whether to reload movies and series. The dialog cannot be closed by touching outside or
     * by the cancel gesture, so only its buttons or its key listener close it.
     */
    fun showRefreshAllContentDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
        val customDialogRefreshAllContent = CustomDialogRefreshAllContent(this)
        customDialogRefreshAllContent.setCancelable(false)
        customDialogRefreshAllContent.setCanceledOnTouchOutside(false)
        customDialogRefreshAllContent.show()

        //region dialog refresh all content listener
        customDialogRefreshAllContent.setOnKeyListener(RefreshDialogKeyListener())
        //endregion
    }

    /**
     * Can be called before initializeSpeechRecognizer: reading the unset lateinit throws, and the
     * catch ignores it.
     */
    fun stopSearchOrb() {
        try {
            if (mSpeechOrbView.isPlaying()) {
                mSpeechOrbView.stop()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Acts only when the current page is a LiveFragment.
     */
    fun toggleCategoriesView(catName: String) {
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is LiveFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as LiveFragment).toggleCategories(catName)
        }
    }

    /**
     * The calledFrom and position arguments are not passed on; the page refreshes as a whole.
     */
    fun updateMovieAdapterFromMasterSearch(calledFrom: String?, moviePosition1: Int) {
        if (myAdapter?.getItem(2) is MoviesFragment) {
            (myAdapter?.getItem(2) as MoviesFragment).updateMovieAdapterFromMasterSearch()
        }
    }

    fun updateMovieAdapterFromTopPicks(calledFrom: String?, moviePosition1: Int) {
        if (myAdapter?.getItem(2) is MoviesFragment) {
            (myAdapter?.getItem(2) as MoviesFragment).updateMovieAdapterFromTopPicks()
        }
    }

    fun updateMovieFavoritesInAdapter(id: String?, position: Int, calledFrom: String) {
        if (myAdapter?.getItem(2) is MoviesFragment) {
            (myAdapter?.getItem(2) as MoviesFragment).updateMovieFavoritesInAdapter(calledFrom, id, position)
        }
    }

    fun updateSeriesAdapterFromMasterSearch(calledFrom: String?, moviePosition: Int) {
        if (myAdapter?.getItem(3) is SeriesFragment) {
            (myAdapter?.getItem(3) as SeriesFragment).updateSeriesAdapterFromMasterSearch()
        }
    }


    /**
     * Unlike the master-search variant, this one passes calledFrom and position on to the series
     * page.
     */
    fun updateSeriesAdapterFromTopPicks(calledFrom: String?, position: Int) {
        if (myAdapter?.getItem(3) is SeriesFragment) {
            (myAdapter?.getItem(3) as SeriesFragment).updateSeriesAdapterFromTopPicks(calledFrom, position)
        }
    }

    fun updateSeriesFavoritesInAdapter(categoryId: String?, pos: Int, calledFrom: String) {
        if (myAdapter?.getItem(3) is SeriesFragment) {
            (myAdapter?.getItem(3) as SeriesFragment).updateSeriesFavoritesInAdapter(calledFrom, categoryId, pos)
        }
    }

    /**
     * Zoom requests go to whichever of Movies or Series is current. The tab listener calls the
     * zoom-out with 0 right after switching to either of those pages.
     */
    fun zoomInCategoriesTitle(currentPos: Int) {
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).zoomInCategoriesTitle(
                currentPos
            )
        } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).zoomInCategoriesTitle(
                currentPos
            )
        }
    }

    fun zoomOutCategoriesTitle(currentPos: Int) {
        if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).zoomOutCategoriesTitle(
                currentPos
            )
        } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) {
            (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).zoomOutCategoriesTitle(
                currentPos
            )
        }
    }

    /**
     * Reuses the exit-app layout, replacing its title, message and positive label. Update
     * dismisses the dialog and opens ImportDataActivity. Cancel hides the shadow, returns focus to
     * the Series tab, and dismisses.
     */
    inner class CustomDialogRefreshAllContent(private val c: Activity) : Dialog(
        c
    ) {
        var btnRefresh: LinearLayout? = null
        var tvTitle: TextView? = null
        var tvMessage: TextView? = null
        var tvPositiveButton: TextView? = null
        var btnCancel: LinearLayout? = null
        var tvNegativeButton: TextView? = null

        override fun onCreate(savedInstanceState: Bundle?) {

            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)

            btnRefresh = findViewById(R.id.btn_exit)
            btnCancel = findViewById(R.id.btn_cancel)

            tvTitle = findViewById(R.id.container_top)
            tvMessage = findViewById(R.id.title_exit_app)
            tvPositiveButton = findViewById(R.id.tv_positive_button)
            tvNegativeButton = findViewById(R.id.tv_negative_button)

            tvTitle?.text = resources.getString(R.string.update_playlist)
            tvMessage?.text =
                resources.getString(R.string.are_you_sure_you_want_to_update_movies_and_series)
            tvPositiveButton?.text = resources.getString(R.string.update)

            // Inside this dialog, OnFocusChangeAccountListener refers to the dialog's nested
            // class, not the activity's. Focus here therefore only recolors the labels and never
            // switches pages.
            btnRefresh?.onFocusChangeListener = OnFocusChangeAccountListener()
            btnCancel?.onFocusChangeListener = OnFocusChangeAccountListener()


            btnRefresh?.requestFocus()

            btnRefresh?.setOnClickListener {
                dismiss()
                startActivity(Intent(this@DashboardTVActivity, ImportDataActivity::class.java))
            }
            btnCancel?.setOnClickListener {
                binding?.viewDialogShadow?.visibility = View.GONE
                binding?.tabSeries?.requestFocus()
                dismiss()
            }
        }

        /**
         * Matches views by tag: btn_exit recolors the positive label and btn_cancel the negative
         * one. Labels are white when focused and the theme's White03 color otherwise. Errors are
         * ignored.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                try {
                    if (hasFocus) {
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white,
                                    null
                                )
                            )
                        }
                    } else {
                        if (v?.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                Common.getColorAccordingToTheme(
                                    context,
                                    AppConst.White03
                                )
                            )
                        } else if (v?.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                Common.getColorAccordingToTheme(
                                    context,
                                    AppConst.White03
                                )
                            )
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
    }


    /**
     * Switches the pager to the page for a focused tab, matched by view tag, with no scroll
     * animation; the profile tag opens the panel instead. Every focus gain also sets
     * shouldAnimateFragmentOnResume to true.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    AppConst.shouldAnimateFragmentOnResume = true

                    if (v?.tag == "search") {
                        AppConst.blockMasterSearchFocusFirstTime = false
                        binding?.viewPager2?.setCurrentItem(0, false)
                    } else if (v?.tag == "home") {

                        try {
                            // Leaving for Home clears the search page's results and stops the orb.
                            // If page 0 is not a MasterSearchFragment, the cast throws and is
                            // ignored, and the switch still happens.
                            if (myAdapter != null) {
                                if (myAdapter?.getItem(0) != null) {
                                    (myAdapter?.getItem(0) as MasterSearchFragment).clearMasterSearchResults()
                                    stopSearchOrb()
                                }
                            }
                        } catch (e: Exception) {
                        }
                        binding?.viewPager2?.setCurrentItem(1, false)
                    } else if (v?.tag == "movies") {
                        binding?.viewPager2?.setCurrentItem(2, false)
                        // The zoom runs after setCurrentItem so it reaches the page just selected,
                        // because zoomOutCategoriesTitle looks up the current item.
                        zoomOutCategoriesTitle(0)
                    } else if (v?.tag == "series") {
                        binding?.viewPager2?.setCurrentItem(3, false)
                        zoomOutCategoriesTitle(0)
                    } else if (v?.tag == "profile") {
                        showProfileFragment()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Collects a four-digit PIN twice across eight fields: et1 to et4 hold the PIN and et5 to et8
     * its confirmation. Save stores the PIN when every field is filled and both halves match. Skip
     * records the skip status and closes the dialog.
     */
    inner class CustomDialogSetupParentalPin(c: Activity) :
        Dialog(c) {
        lateinit var et1: MyCustomEditText
        lateinit var et2: MyCustomEditText
        lateinit var et3: MyCustomEditText
        lateinit var et4: MyCustomEditText
        lateinit var et5: MyCustomEditText
        lateinit var et6: MyCustomEditText
        lateinit var et7: MyCustomEditText
        lateinit var et8: MyCustomEditText

        lateinit var btnSave : LinearLayout
        lateinit var btnCancel : LinearLayout

        private var tvSave: TextView? = null
        private var tvCancel: TextView? = null

        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                try {
                    if (hasFocus) {
                        if (v?.tag == "btn_save"){
                            tvSave?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white,null))
                        } else if (v?.tag == "btn_cancel"){
                            tvCancel?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white,null))
                        }
                    } else {
                        // The theme color is computed once and applied to whichever button lost
                        // focus.
                        val color = Common.getColorAccordingToTheme(context, AppConst.White03)
                        if (v?.tag == "btn_save"){
                            tvSave?.setTextColor(color)
                        } else if (v?.tag == "btn_cancel"){
                            tvCancel?.setTextColor(color)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_setup_parental_pin)

            et1 = findViewById(R.id.et1)
            et2 = findViewById(R.id.et2)
            et3 = findViewById(R.id.et3)
            et4 = findViewById(R.id.et4)
            et5 = findViewById(R.id.et5)
            et6 = findViewById(R.id.et6)
            et7 = findViewById(R.id.et7)
            et8 = findViewById(R.id.et8)

            btnSave = findViewById(R.id.btn_save)
            btnCancel = findViewById(R.id.btn_cancel)

            tvCancel = findViewById(R.id.tv_cancel)
            tvSave = findViewById(R.id.tv_save)

            // The cancel button's label is replaced with Skip, which matches what its click
            // handler does.
            tvCancel?.text = "Skip"

            btnSave.onFocusChangeListener = this.OnFocusChangeAccountListener()
            btnCancel.onFocusChangeListener = this.OnFocusChangeAccountListener()

            et1.setListener(PinFocusListener1(this))

            et2.setListener(PinFocusListener2(this))

            et3.setListener(PinFocusListener3(this))

            et4.setListener(PinFocusListener4(this))

            et5.setListener(PinFocusListener5(this))

            et6.setListener(PinFocusListener6(this))

            et7.setListener(PinFocusListener7(this))

            et8.setListener(PinFocusListener8(this))

            et1.requestFocus()

            btnSave.setOnClickListener {
                val loginUsername = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!

                // Every field must be non-empty. A single blank field shows the fill-all-fields
                // toast and nothing is saved.
                if (et1.text.toString().isNotEmpty() && et2.text.toString().isNotEmpty() && et3.text.toString().isNotEmpty() && et4.text.toString().isNotEmpty() && et5.text.toString().isNotEmpty() && et6.text.toString().isNotEmpty() && et7.text.toString().isNotEmpty() && et8.text.toString().isNotEmpty()) {
                    val firstPin = "" + et1.text+et2.text+et3.text+et4.text
                    val confirmPin = "" + et5.text+et6.text+et7.text+et8.text

                    // The two PINs are compared and stored as the four digits typed, so a PIN of
                    // "0042" is entered later as "0042".
                    if (firstPin == confirmPin) {
                        // The record ties the PIN to this login name and user ID with status
                        // "true". onResume reads that value to decide whether to rebuild the adult
                        // category IDs.
                        val passwordDBModel = PasswordDBModel()
                        passwordDBModel.userPassword = firstPin
                        passwordDBModel.userDetail = loginUsername
                        passwordDBModel.passwordStatus = "true"
                        passwordDBModel.userId = Common.getUserID(this@DashboardTVActivity)

                        liveStreamDBHandler?.addParentalPassword(passwordDBModel)
                        // The blocking flag is persisted and the cached adult category IDs are
                        // cleared, so the refresh below rebuilds them under the new setting.
                        loginPreferencesSharedPref?.edit()?.putBoolean(AppConst.BLOCK_ADULT_CONTENT, true)?.apply()
                        AppConst.needToCheckAdultBlockStatus = false
                        AppConst.adultCategoryIDList.clear()
                        // Rebuilds the IDs on IO, refreshes Home, Movies and Series, then hides the
                        // shadow and dismisses the dialog.
                        launchDashboardRefresh(this@DashboardTVActivity)

                    } else {
                        Common.showToast(this@DashboardTVActivity, "New Pin Code and Confirm Pin Code did not match")
                    }
                } else {
                    Common.showToast(this@DashboardTVActivity, "Please fill all fields")
                }
            }

            btnCancel.setOnClickListener{
                // The skip status is stored before the dialog closes. The Home tab then takes
                // focus, and its listener selects page 1.
                liveStreamDBHandler?.addParentalPasswordSkipStatus("skip")

                binding?.viewDialogShadow?.visibility = View.GONE
                binding?.tabHome?.requestFocus()

                dismiss()
            }
        }
    }

    companion object {
        const val AUDIO_PERMISSION_REQUEST_CODE = 0
        /**
         * Request code for the microphone permission, matched in onRequestPermissionsResult.
         */
        private const val REQUEST_RECORD_PERMISSION = 100
        private const val SPEECH_REQUEST_CODE = 0
    }
}
