package com.galvalio.smarterspro.activity

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.lifecycleScope
import com.galvalio.smarterspro.adapter.DashboardTVAdapter
import com.galvalio.smarterspro.callback.OnBackClickListenerFromDialog
import com.galvalio.smarterspro.database.LiveStreamDBHandler
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding
import com.galvalio.smarterspro.fragment.HomeFragment
import com.galvalio.smarterspro.fragment.MasterSearchFragment
import com.galvalio.smarterspro.fragment.MoviesFragment
import com.galvalio.smarterspro.fragment.SeriesFragment
import com.galvalio.smarterspro.model.PasswordDBModel
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dashboard for TV that hosts the home, movies, series and search pages, and syncs them with
 * shared AppConst flags when the screen resumes.
 */
class DashboardTVActivity : BaseActivity() , OnBackClickListenerFromDialog {

    private var binding: ActivityDashboardTvBinding? = null
    private var context: Context? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var myAdapter: DashboardTVAdapter? = null
    private var liveStreamDBHandler: LiveStreamDBHandler? = null

    // Refreshes the fragments after favorite, series and continue-watching changes,
    // and re-checks the adult-block password state.
    override fun onResume() {
        super.onResume()
        if(AppConst.shouldCheckFavoriteStatusInMovies){
            AppConst.shouldCheckFavoriteStatusInMovies = false
            // "slider" is reset to an empty string, so the next movies refresh takes the other
            // path unless it is set again.
            if(AppConst.moviesCalledFrom == "slider"){
                AppConst.moviesCalledFrom = ""
                // The pager pages are fixed: 1 is HomeFragment, 2 is MoviesFragment and 3 is
                // SeriesFragment. The type check skips the call when a page holds something else.
                if(myAdapter?.getItem(2) is MoviesFragment){
                    (myAdapter?.getItem(2) as MoviesFragment).updateMovieAdapterFromMasterSearch()
                }
            }
            else {
                if(myAdapter?.getItem(2) is MoviesFragment){
                    // The IDs are copied into a new list because the shared list is cleared once
                    // both consumers have used it.
                    val movieStreamIDs = arrayListOf<String>()
                    movieStreamIDs.addAll(AppConst.moviesStreamIDsToNotify)
                    (myAdapter?.getItem(2) as MoviesFragment).updateMoviesAdapterAfterResume(
                        AppConst.moviesCategoryIDToNotify, movieStreamIDs)
                }
            }
            // Any exception here is swallowed, including the one thrown when binding or viewPager2
            // is null, so a missing pager only skips the popup refresh.
            try {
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
            // Cleared only after the movies fragment and the current page have both received the
            // IDs.
            AppConst.moviesStreamIDsToNotify.clear()
        }
        else if(AppConst.shouldCheckFavoriteStatusInSeries){
            AppConst.shouldCheckFavoriteStatusInSeries = false
            // "slider" is reset to an empty string, so the next series refresh takes the other
            // path unless it is set again.
            if(AppConst.seriesCalledFrom == "slider"){
                AppConst.seriesCalledFrom = ""
                if(myAdapter?.getItem(3) is SeriesFragment){
                    (myAdapter?.getItem(3) as SeriesFragment).updateSeriesAdapterFromMasterSearch()
                }
            }
            else{
                if(myAdapter?.getItem(3) is SeriesFragment){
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
            // Cleared only after the series fragment and the current page have both received the
            // IDs.
            AppConst.seriesStreamIDsToNotify.clear()
        }

        // Continue-watching is refreshed independently of the favorite branches above.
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
            // If the preference or handler is null, !! throws and the catch below skips the whole
            // password check.
            val userName =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!
            var password = ""
            // This stays "false" when the matching entry has no status.
            var passwordStatus = "false" //default value
            val list: ArrayList<PasswordDBModel> =
                liveStreamDBHandler?.getAllPassword(Common.getUserID(context!!))!!
            // The first entry for this user with a non-empty password is used. Later entries are
            // ignored.
            for (listItem in list.indices) {
                if (list[listItem].userDetail.equals(userName)) {
                    // A null userPassword makes !! throw, which also ends up in the catch.
                    if (!list[listItem].userPassword?.isEmpty()!!) {
                        password = list[listItem].userDetail!!
                        if (!list[listItem].passwordStatus.isNullOrEmpty()) {
                            passwordStatus = list[listItem].passwordStatus!!
                        }
                        break
                    }
                }
            }

            // When no entry matched, password stays empty and nothing below runs.
            if (password != "" && password.isNotEmpty()) {
                if (AppConst.needToCheckAdultBlockStatus) {
                    // The flag is reset before any work starts, so this refresh runs once per
                    // request and not on every resume.
                    AppConst.needToCheckAdultBlockStatus = false
                    // The adult category list is emptied before either branch refreshes the
                    // fragments.
                    AppConst.adultCategoryIDList.clear()

                    if (passwordStatus == "true") {
                        // Runs on Main so the adapter notifications touch views on the UI thread,
                        // but only after the IO block has finished.
                        lifecycleScope.launch(Dispatchers.Main) {
                            // onResumeBackgroundWork runs on the IO dispatcher to keep it off the
                            // main thread.
                            withContext(Dispatchers.IO) {
                                onResumeBackgroundWork(this@DashboardTVActivity)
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

                        // This return leaves onResume at once while the launched coroutine keeps
                        // running, so the fragment refreshes above happen later, after the
                        // background work finishes.
                        return //so that below code does not run again
                    } else {
                        // When the status is not "true", the fragments are refreshed right away on
                        // the main thread, with no background step.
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
}
