/*
 * Caches rvMainContent's layout manager on the fragment after every completed layout pass, storing
 * null when binding is null.
 */
package com.galvalio.smarterspro.fragment

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class MoviesFragmentLayoutCompletedListener(private val fragment: MoviesFragment) :
    DpadRecyclerView.OnLayoutCompletedListener {
    override fun onLayoutCompleted(state: RecyclerView.State) {
        fragment.layoutManagerMainContent = fragment.binding?.rvMainContent?.layoutManager
    }
}
