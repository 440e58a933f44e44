/*
 * Sets the activity's secondary overlay to a stored top offset on the next global layout pass. It
 * then unregisters itself, so the offset is applied once and not on every later layout.
 */
package com.meldelix.words2.ui.main;

import android.view.ViewTreeObserver;

import com.meldelix.words2.common.utils.UIUtils;

final class Words2UXActivity$10 implements ViewTreeObserver.OnGlobalLayoutListener {
    final int top;
    final Words2UXActivity activity;

    Words2UXActivity$10(Words2UXActivity words2UXActivity, int i) {
        this.activity = words2UXActivity;
        this.top = i;
    }

    @Override
    public final void onGlobalLayout() {
        this.activity.secondaryOverlay.setTop(this.top);
        UIUtils.removeOnGlobalLayoutListener(this.activity.secondaryOverlay.getViewTreeObserver(), this);
    }
}
