/*
 * Refreshes the highlight overlays: it clears the highlight on the currently highlighted view,
 * asks both overlay views to lay out again, and re-anchors the first-time tooltip to that view
 * before its relayout.
 */
package com.meldelix.words2.ui.main;


import com.meldelix.wwf3.Words2UXActivity;
final class HighlightOverlaysRunnable implements Runnable {
    final Words2UXActivity activity;

    HighlightOverlaysRunnable(Words2UXActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.highlightView(this.activity.highlightedView, false);
        // Either overlay may be absent, so each one is null-checked on its own.
        if (this.activity.overlayView != null) {
            this.activity.overlayView.requestLayout();
        }
        if (this.activity.secondaryOverlay != null) {
            this.activity.secondaryOverlay.requestLayout();
        }
        if (this.activity.ftueTooltip != null) {
            this.activity.ftueTooltip.attachToView(this.activity.highlightedView);
            this.activity.ftueTooltip.requestLayout();
        }
    }
}
