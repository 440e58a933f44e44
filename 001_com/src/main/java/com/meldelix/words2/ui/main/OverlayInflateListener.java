/*
 * Captures the top and bottom insets and the animate flag when the overlay stub is set up, and on
 * inflation hands the inflated view plus these values to OverlayInflateRunnable through
 * UIUtils.runOnUIThreadImmediate.
 */
package com.meldelix.words2.ui.main;

import android.view.View;
import android.view.ViewStub;

import com.meldelix.words2.common.utils.UIUtils;

final class OverlayInflateListener implements ViewStub.OnInflateListener {
    final Words2UXActivity activity;
    final boolean animate;
    final int bottomInset;
    final int topInset;

    OverlayInflateListener(Words2UXActivity activity, int topInset, int bottomInset, boolean animate) {
        this.activity = activity;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        this.animate = animate;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        UIUtils.runOnUIThreadImmediate(new OverlayInflateRunnable(this, view));
    }
}
