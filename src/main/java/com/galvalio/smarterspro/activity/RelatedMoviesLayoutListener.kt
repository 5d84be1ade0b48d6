/*
 * Saves the related movies list's layout manager into the activity after each layout pass, so the
 * activity can read it once items are laid out.
 */
package com.galvalio.smarterspro.activity

import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class RelatedMoviesLayoutListener(private val activity: MoviesInfoActivity) :
    DpadRecyclerView.OnLayoutCompletedListener {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        // This is called after the RecyclerView calculates the layout
        activity.layoutManagerRelatedMovies = activity.binding?.rvRelatedMovies?.layoutManager

    }

}
