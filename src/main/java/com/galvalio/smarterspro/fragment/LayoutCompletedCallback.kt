/*
 * Each time a layout pass completes, stores the main content list's current layout manager on the
 * fragment.
 */
package com.galvalio.smarterspro.fragment

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class LayoutCompletedCallback (
    private val seriesFragment: SeriesFragment
): DpadRecyclerView.OnLayoutCompletedListener {
    override fun onLayoutCompleted(state: RecyclerView.State) {
        // The safe calls give null when the binding is gone, so the stored value is then cleared.
        seriesFragment.layoutManagerMainContent = seriesFragment.binding?.rvMainContent?.layoutManager
    }
}
