/*
 * Fixes each DPAD smooth scroll of the cast images list at a 200 ms animation using the injected
 * linear interpolator, whatever the scroll distances dx and dy.
 */
package com.galvalio.smarterspro.activity

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class CastImagesSmoothScroller(private val linearInterpolator: LinearInterpolator) : DpadRecyclerView.SmoothScrollByBehavior {

    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        return 200
    }

    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
        // Provide a custom interpolator
        return linearInterpolator
    }
}
