package com.galvalio.smarterspro.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonElement
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.adapter.DashboardTVAdapter
import com.galvalio.smarterspro.callback.GetEpisdoeDetailsCallback
import com.galvalio.smarterspro.callback.OnBackClickListenerFromDialog
import com.galvalio.smarterspro.callback.VodInfoCallback
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding
import com.galvalio.smarterspro.fragment.ProfileFragment
import com.galvalio.smarterspro.model.RecentMoviesInfoModel
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import com.galvalio.smarterspro.utils.SpeechOrbViewCustom
import com.galvalio.smarterspro.viewmodel.CustomViewModelClass
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DashboardTVActivity : BaseActivity(),
    OnBackClickListenerFromDialog {

    private val LOG_TAG = "VoiceRecognitionActivity"
    private var userName: String = ""
    private var mSearchTextEditor: EditText? = null
    private lateinit var mSpeechOrbView: SpeechOrbViewCustom
    private val viewModel: CustomViewModelClass by viewModels()
    private var childFragment: ProfileFragment? = null
    private var myAdapter: DashboardTVAdapter? = null

    private var binding: ActivityDashboardTvBinding? = null

    private var shouldDPADListenEvents = false

    private var isMovieFavoritesRowShowing = false
    private var isSeriesFavoritesRowShowing = false

    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var password: String = ""
    private var customDialogSetupParentalPin: CustomDialogSetupParentalPin? = null

    private var retrofit: Retrofit? = null
    private var okHttpClient: OkHttpClient? = null
    private var callMovies: Call<VodInfoCallback>? = null
    private var callSeries: Call<JsonElement>? = null

    private var transaction: FragmentTransaction? = null

    private var returnedText: TextView? = null
    private var speech: SpeechRecognizer? = null
    private var recognizerIntent: Intent? = null
    private var context: Context? = null
    private var mSearchQuery: String? = null
    private var isLoadingMoviesContent = true
    private var isLoadingSeriesContent = true
    private val episdoeDetailsCallbacksList: ArrayList<GetEpisdoeDetailsCallback> = ArrayList()
    private var loadedFragments: ArrayList<String> = ArrayList()
    private var mSpeechRecognizer: SpeechRecognizer? = null
    internal var liveStreamDBHandler: LiveStreamDBHandler? = null
    var recentMoviesInfoModelList: ArrayList<RecentMoviesInfoModel> = ArrayList()
    fun retrofitObject(): Retrofit? {
        return try {
            var url: String? = loginPreferencesSharedPref?.getString(
                AppConst.LOGIN_PREF_SERVER_URL_MAG,
                ""
            )
            url = url?.lowercase(Locale.getDefault())
            Log.e("URl from Back", "<<<<<<<<<$url")
            if (!url!!.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://$url"
            }
            // add trailing slash
            if (!url.endsWith("/")) {
                // Retrofit's baseUrl rejects a URL whose path does not end in "/", so this must
                // run before the builder below.
                url = "$url/"
            }
            // Stored globally before the client is built, so it holds the normalized URL even if
            // building Retrofit later throws.
            AppConst.SERVER_URL_FOR_MULTI_USER = url
            // A fresh client replaces any earlier one on every call; all three timeouts are 60
            // seconds.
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
            // Also cached in the retrofit field, so later reads of that field see the most recent
            // build.
            retrofit
        } catch (e: java.lang.Exception) {
            null
        }
    }



    private fun fetchLastAddedMoviesSeriesFromDB() {
        // The database load runs on IO, and setupViewPager only runs after it finishes, back on
        // Main where views may be touched.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                loadLastAddedMoviesSeries(this@DashboardTVActivity)
            }
            setupViewPager()
        }
    }

    private fun handleBackPress() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later the system back gesture is routed to backPressed(); on older
            // versions this registers nothing.
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                // Calls your existing backPressed() function
                backPressed()
            }
        }
    }

    private fun hideShimmer() {
        binding?.shimmerLayout?.visibility = View.GONE
        binding?.shimmerLayout?.stopShimmer()
        // DPAD handling stays off until content is visible, so key events during loading do not
        // move focus into hidden views.
        shouldDPADListenEvents = true
        binding?.viewPager2?.visibility = View.VISIBLE
        // Focus is let into the header and profile card only now; before this the shimmer is the
        // only content.
        binding?.cvProfile?.descendantFocusability =
            ViewGroup.FOCUS_AFTER_DESCENDANTS
        binding?.containerHeader?.descendantFocusability =
            ViewGroup.FOCUS_AFTER_DESCENDANTS
        binding?.tabSearch?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.tabHome?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.tabMovies?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.tabSeries?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.cvProfile?.onFocusChangeListener = OnFocusChangeAccountListener()
        // Home is focused first so the remote starts on a known tab.
        binding?.tabHome?.requestFocus()

        val userNameFromModel =
            loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!

        //Get password if user already exists
        var userPasswordDialog = ""
        // Any failure here, including a null handler or context, is swallowed, and the PIN dialog
        // is then not shown.
        try {
            val allPassword = liveStreamDBHandler?.getAllPassword(
                Common.getUserID(
                    context!!
                )
            )!!

            for (favGetSet in allPassword) {
                if (favGetSet.userDetail.equals(userNameFromModel)) {
                    if (!favGetSet.userPassword?.isEmpty()!!) {
                        // Records the user name, not the password; it only marks that a non-empty
                        // password exists for this user.
                        userPasswordDialog = favGetSet.userDetail!!
                    }
                }
            }
            if (userPasswordDialog == "") {
                val isSkipped = liveStreamDBHandler?.getParentalPasswordSkipStatus(
                    Common.getUserID(
                        context!!
                    )
                )
                // Only an explicit false shows the dialog; a null status from a missing handler
                // counts as skipped.
                if (isSkipped == false) {
                    binding?.viewDialogShadow?.visibility = View.VISIBLE
                    customDialogSetupParentalPin = CustomDialogSetupParentalPin(
                        this
                    )
                    // Not cancelable, but the key listener below still lets BACK dismiss it on key
                    // release.
                    customDialogSetupParentalPin?.setCancelable(false)
                    customDialogSetupParentalPin?.setCanceledOnTouchOutside(false)
                    customDialogSetupParentalPin?.show()
                    customDialogSetupParentalPin?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                            dialog.dismiss()
                            // Handling only ACTION_UP avoids dismissing on the down event and
                            // leaking the up event to the activity.
                            return@OnKeyListener true // Event handled
                        }
                        false // Event not handled
                    })
                }
            }
        } catch (e: Exception) {
        }
    }

    // Lambda Function to be assigned as callback
    private fun isFragmentLoadedCompletelyLambda() {
        // hideShimmer already sets shouldDPADListenEvents, so the next line repeats it.
        hideShimmer()
        shouldDPADListenEvents = true
    }

    private fun setupPlaylistIcon() {
        val currentPosition = loginPreferencesSharedPref?.getString(
            AppConst.LOGIN_PREF_PLAYLIST_ICON,
            ""
        )!!
        // Stays 0 when the stored value cannot be parsed, so the first icon is the fallback.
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

    companion object {
        const val AUDIO_PERMISSION_REQUEST_CODE = 0
        private const val REQUEST_RECORD_PERMISSION = 100
        private const val SPEECH_REQUEST_CODE = 0
    }
}
