package com.galvalio.smarterspro.activity

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy

class RelatedMoviesLayoutSpaceProvider(private val activity: MoviesInfoActivity) :
    ExtraLayoutSpaceStrategy {

    override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
        return 0
    }

    /**
     * For example, a 1200px wide list gets 600px of extra layout space at its start and none at
     * its end.
     */
    override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
        // Half the list's width as extra space before the first item
        return activity.binding?.rvRelatedMovies?.width!!/2
    }

}
