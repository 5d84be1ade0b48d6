/*
 * ViewPager2 page transformer whose transformPage leaves every page as it is, at any position.
 */
package com.galvalio.smarterspro.utils;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public  class FadeOutTransformation implements ViewPager2.PageTransformer {
    public FadeOutTransformation() {
    }

    @Override
    public void transformPage(View page, float position) {
    }
}
