/*
 * Scrolls the tab layout horizontally to each animated value, keeping Y at 0; the animator must
 * produce Integer values or the cast throws.
 */
package com.chartboost.heliumsdk.impl;

import android.animation.ValueAnimator;

import com.google.android.material.tabs.TabLayout;

public class TabScrollListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabLayout tabLayout;

    public TabScrollListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        tabLayout.scrollTo((Integer) valueAnimator.getAnimatedValue(), 0);
    }
}
