/*
 * One-shot layout listener that sets the top overlay's bottom edge to a stored pixel value after
 * layout and then removes itself; applying setBottom after layout keeps the layout pass from
 * recomputing that edge over it.
 */
package com.meldelix.words2.ui.main;


import com.meldelix.wwf3.Words2UXActivity;
import android.view.ViewTreeObserver;

import com.meldelix.words2.common.utils.UIUtils;

final class OverlayBottomListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final int bottom;
    final Words2UXActivity activity;

    OverlayBottomListener(Words2UXActivity activity, int bottom) {
        this.activity = activity;
        this.bottom = bottom;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.activity.overlayView.setBottom(this.bottom);
        UIUtils.removeOnGlobalLayoutListener(this.activity.overlayView.getViewTreeObserver(), this);
    }
}
