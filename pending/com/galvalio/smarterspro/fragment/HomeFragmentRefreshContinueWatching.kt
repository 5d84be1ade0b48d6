package com.galvalio.smarterspro.fragment

import android.view.View
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies the title colour on the IO dispatcher, then resumes on the caller's context before
 * touching the binding and adapter below.
 */
suspend fun HomeFragment.refreshContinueWatchingAdapter() {
    withContext(Dispatchers.IO) {
        applyContinueWatchingTitleColor(this@refreshContinueWatchingAdapter)
    }

    // Throws if the list is null; the adapter gets the list in both branches, so an empty list
    // still clears it while the header is hidden.
    if (continueWatchingMoviesSeriesList?.isNotEmpty()!!) {
        binding?.tvContinueWatching?.setTextColor(Common.getColorAccordingToTheme(requireContext(), R.attr.blackAndWhiteText))
        binding?.tvContinueWatching?.visibility = View.VISIBLE
        adapterContinueWatching.updateDataSet(continueWatchingMoviesSeriesList!!)
    } else {
        adapterContinueWatching.updateDataSet(continueWatchingMoviesSeriesList!!)
        binding?.tvContinueWatching?.visibility = View.GONE
    }
}
