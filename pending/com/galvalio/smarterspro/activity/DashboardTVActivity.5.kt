package com.galvalio.smarterspro.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.app.ActivityCompat
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.adapter.DashboardTVAdapter
import com.galvalio.smarterspro.callback.OnBackClickListenerFromDialog
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding
import com.galvalio.smarterspro.fragment.HomeFragment
import com.galvalio.smarterspro.fragment.MoviesFragment
import com.galvalio.smarterspro.fragment.ProfileFragment
import com.galvalio.smarterspro.fragment.SeriesFragment
import com.galvalio.smarterspro.utils.Common
import com.galvalio.smarterspro.utils.SpeechOrbViewCustom
import com.galvalio.smarterspro.viewmodel.CustomViewModelClass

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog {

    var binding: ActivityDashboardTvBinding? = null
    private lateinit var mSpeechOrbView: SpeechOrbViewCustom
    private var mSearchTextEditor: EditText? = null
    var myAdapter: DashboardTVAdapter? = null

    private var childFragment: ProfileFragment? = null

    /**
     * This exposes the base activity's view model so fragments can reach it through this property.
     */
    val viewModelClass: CustomViewModelClass
        get() = viewModel

    var isMovieFavoritesRowShowing = false
        private set
    var isSeriesFavoritesRowShowing = false
        private set

    var isLoadingMoviesContent = true
        private set
    var isLoadingSeriesContent = true
        private set

    private var loadedFragments: ArrayList<String> = ArrayList()



    fun hideProfileFragment() {
        try {
            binding?.viewFullShadow?.visibility = View.GONE
            Common.unBlockFocus(binding?.viewPager2)
            Common.unBlockFocus(binding?.containerHeader)

            // The remove needs childFragment to be set. If it is null, the outer catch swallows
            // the exception, so the shadow and focus are already restored but the fragment stays.
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_out_right, R.anim.slide_out_right)
                .remove(childFragment!!)
                .commit()

            // The slider is resumed only when the page that is now showing is a HomeFragment.
            // Other pages have no slider.
            val fragment = myAdapter?.getItem(binding?.viewPager2!!.currentItem)
            if (fragment is HomeFragment) {
                (myAdapter?.getItem(binding?.viewPager2!!.currentItem) as HomeFragment).resumeSliderHandler()
            }
        } catch (e: Exception) { }
    }

    fun initializeSpeechRecognizer(mSearchText: EditText, searchOrb: SpeechOrbViewCustom) {

        mSpeechOrbView = searchOrb
        mSearchTextEditor = mSearchText

        // When permission is missing, the recognizer is not started here. Below API 23 nothing is
        // requested either, so nothing happens at all.
        if (checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 100 must match the code that the permission result callback checks
                // before it can start recognition.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    100
                )
            }
        } else {
            startRecognizer()
        }
    }

    fun isFragmentLoadedCompletely(str: String) {

        loadedFragments.add(str)

        // Restoring starts only after exactly two fragments have reported in, and only if neither
        // reported an empty name. A third report makes the size 3, so this never fires again for
        // the rest of the activity's life.
        if (loadedFragments.size == 2 && !loadedFragments.contains("")) {
            // The 500 ms delay runs on the main looper, so restoreScreen is called on the UI
            // thread even when the report comes from elsewhere.
            Handler(Looper.getMainLooper()).postDelayed({
                // The isBackupDevice check runs when the delay ends, not when it is scheduled, so
                // a change made within those 500 ms still skips the restore.
                if (isBackupDevice) {
                    return@postDelayed
                }
                restoreScreen()
            }, 500)
        }

    }

    fun loadTopPicksMovieInfo(
        position: Int,
        movieID: String?,
        streamIDText: String?,
        activeSubAdapter: Boolean
    ) {
        // A null or unparsable stream ID falls back to 0, and the fetch still runs with that
        // value.
        var streamID = 0
        try {
            streamID = Common.parseIntZero(streamIDText!!)
        } catch (_: Exception) {
        }
        fetchMovieInfo(streamID, movieID, activeSubAdapter)
    }

    fun loadTopPicksSeriesInfo(
        position: Int,
        seriesID: String?,
        streamIDText: String?,
        seasonNO: String?,
        activeSubAdapter: Boolean
    ) {

        var streamID = 0
        try {
            // This uses the same fallback as the movie version: a missing stream ID becomes 0 and
            // the series fetch still goes ahead.
            streamID = Common.parseIntZero(streamIDText!!)
        } catch (_: Exception) {
        }
        fetchSeriesInfo(streamID, seriesID, seasonNO, activeSubAdapter)
    }

    fun notifyContinueWatchingAdapterAfterResume(streamIDList: ArrayList<String>) {
        // Pager pages are found by fixed index: 1 is home, 2 is movies and 3 is series. Each
        // notifier does nothing if that slot holds a different fragment type or if the adapter is
        // null.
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

    fun notifyFavoriteRowTitleMovies(position: Int) {
        try {
            // Unlike the home notifiers, the movies and series notifiers also swallow any
            // exception thrown by the fragment.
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

    override fun onCancelButtonClickedFromDialog() {
        binding?.viewDialogShadow?.visibility = View.GONE
    }

}
