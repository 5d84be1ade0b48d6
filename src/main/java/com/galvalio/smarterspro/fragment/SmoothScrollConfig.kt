/*
 * Gives DpadRecyclerView smooth scrolls a fixed duration and the supplied linear interpolator.
 */
package com.galvalio.smarterspro.fragment

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class SmoothScrollConfig (
    private val linearInterpolator: LinearInterpolator
) : DpadRecyclerView.SmoothScrollByBehavior {

    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        // Every scroll gets the same 300, whatever its dx and dy distances.
        return 300
    }

    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
        return linearInterpolator
    }
}
