/*
 * One-shot layout listener that, after a global layout, moves the nav indicator to the main
 * pager's current page with a scroll offset of zero, then unregisters itself so later layout
 * passes don't reposition it again.
 */
package com.meldelix.words2.ui.main;


import com.meldelix.wwf3.Words2UXActivity;
import android.view.ViewTreeObserver;

import com.meldelix.words2.common.utils.UIUtils;

final class NavIndicatorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Words2UXActivity activity;

    NavIndicatorLayoutListener(Words2UXActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.activity.repositionNavIndicator(this.activity.mainPager.getCurrentItem(), 0.0F);
        UIUtils.removeOnGlobalLayoutListener(this.activity.navIndicator.getViewTreeObserver(), this);
    }
}
