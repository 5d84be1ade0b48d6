/*
 * Once a parental PIN has been set, finds adult categories and redraws the dashboard pages. The
 * coroutine runs on the activity's lifecycleScope. It shows a progress loader, then reads
 * categories from the database and matches their names on the IO dispatcher. Back on the main
 * thread, it notifies the Home, Movies and Series fragments, removes the loader, moves focus to
 * the home tab and closes the dialog. Matched IDs are added to the shared
 * AppConst.adultCategoryIDList.
 */
package com.galvalio.smarterspro.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.galvalio.smarterspro.activity.DashboardTVActivity.CustomDialogSetupParentalPin
import com.galvalio.smarterspro.fragment.HomeFragment
import com.galvalio.smarterspro.fragment.MoviesFragment
import com.galvalio.smarterspro.fragment.SeriesFragment
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Returns the launched Job; if the activity's lifecycle is destroyed first, the coroutine is
 * cancelled and the later steps, including dismissing the dialog, do not run.
 */
fun CustomDialogSetupParentalPin.launchDashboardRefresh(activity: DashboardTVActivity) =
    activity.lifecycleScope.launch {
        refreshDashboardAfterParentalPin(activity, this@launchDashboardRefresh)
    }

private suspend fun refreshDashboardAfterParentalPin(
    activity: DashboardTVActivity,
    pin: CustomDialogSetupParentalPin,
) {
    Common.showProgressLoader(activity, "Please wait...")
    withContext(Dispatchers.IO) {
        // Collect the IDs of movie and series categories whose names match the adult block list
        val movieCategories = activity.liveStreamDBHandler?.allMovieCategoriesHavingParentIdZero!!
        val seriesCategories = activity.liveStreamDBHandler?.allSeriesCategoriesMain!!
        // Names are split on "#", and a category matches when its name contains any piece,
        // ignoring case; add is called once for each matching piece.
        val blockedNames = Common.getAdultBlockCategoryNamesToBlock().split("#")
        for (category in movieCategories) {
            for (name in blockedNames) {
                if (category.liveStreamCategoryName!!.contains(name, ignoreCase = true)) {
                    AppConst.adultCategoryIDList.add(category.liveStreamCategoryID)
                }
            }
        }
        for (category in seriesCategories) {
            for (name in blockedNames) {
                if (category.liveStreamCategoryName!!.contains(name, ignoreCase = true)) {
                    AppConst.adultCategoryIDList.add(category.liveStreamCategoryID)
                }
            }
        }
    }
    // Runs on the main thread after withContext returns, so the fragments see the updated ID list.
    val adapter = activity.myAdapter
    // Pages are looked up by position 1, 2 and 3; each type check skips the refresh if a different
    // fragment sits at that index.
    if (adapter?.getItem(1) is HomeFragment) {
        (adapter?.getItem(1) as HomeFragment).notifyTopPicksAdapterFull()
        (adapter?.getItem(1) as HomeFragment).notifyContinueWatchingAdapterFull()
    }
    if (adapter?.getItem(2) is MoviesFragment) {
        (adapter?.getItem(2) as MoviesFragment).notifyFullAdapter()
        (adapter?.getItem(2) as MoviesFragment).notifySliderAdapter()
    }
    if (adapter?.getItem(3) is SeriesFragment) {
        (adapter?.getItem(3) as SeriesFragment).notifyFullAdapter()
        (adapter?.getItem(3) as SeriesFragment).notifySliderAdapter()
    }
    Common.dismissProgressLoader()
    activity.binding?.tabHome?.requestFocus()
    activity.binding?.viewDialogShadow?.visibility = View.GONE
    // Dismissal comes last, after the loader is gone and focus has moved back to the home tab.
    pin.dismiss()
}
