/*
 * Gives each DPAD smooth scroll of the related movies list a fixed 200 ms duration and the
 * injected linear interpolator, ignoring the distances dx and dy.
 */
package com.galvalio.smarterspro.activity

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class RelatedMoviesSmoothScroller(private val linearInterpolator: LinearInterpolator) :
    DpadRecyclerView.SmoothScrollByBehavior {

    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        return 200
    }

    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
        // Provide a custom interpolator
        return linearInterpolator
    }
}
