/*
 * Waits to show the first-run tooltip until a layout pass has happened. On that first pass the
 * tooltip is raised above its siblings, anchored to the given view and animated in.
 */
package com.meldelix.words2.ui.main;

import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.words2.common.utils.UIUtils;

final class Words2UXActivity$11 implements ViewTreeObserver.OnGlobalLayoutListener {
    final View anchorView;
    final Words2UXActivity activity;

    Words2UXActivity$11(Words2UXActivity words2UXActivity, View view) {
        this.activity = words2UXActivity;
        this.anchorView = view;
    }

    @Override
    public final void onGlobalLayout() {
        this.activity.ftueTooltip.bringToFront();
        this.activity.ftueTooltip.attachToView(this.anchorView);
        this.activity.ftueTooltip.animateIn();
        // Removing the listener here stops later layouts from anchoring and animating the tooltip
        // again.
        UIUtils.removeOnGlobalLayoutListener(this.activity.ftueTooltip.getViewTreeObserver(), this);
    }
}
