/*
 * Makes every DpadRecyclerView smooth scroll take a fixed 300 ms with the injected linear
 * interpolator.
 */
package com.galvalio.smarterspro.fragment

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class MoviesFragmentSliderScrollConfig(private val linearInterpolator: LinearInterpolator) :
    DpadRecyclerView.SmoothScrollByBehavior {
    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        // dx and dy are ignored, so short and long scrolls last equally long.
        return 300
    }

    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
        return linearInterpolator
    }
}
