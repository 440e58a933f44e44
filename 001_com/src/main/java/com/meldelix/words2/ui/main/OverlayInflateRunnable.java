/*
 * Finishes overlay inflation: it raises the inflated view above its siblings, stores its top and
 * bottom overlay children in the activity's fields, then passes the insets and animate flag
 * captured by OverlayInflateListener on to the activity.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

import com.meldelix.wwf2.free.R;

final class OverlayInflateRunnable implements Runnable {
    final OverlayInflateListener owner;
    final View view;

    OverlayInflateRunnable(OverlayInflateListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.bringToFront();
        this.owner.activity.overlayView = this.view.findViewById(R.id.overlay_top);
        this.owner.activity.secondaryOverlay = this.view.findViewById(R.id.overlay_bottom);
        Words2UXActivity.access$5200(this.owner.activity, this.owner.topInset, this.owner.bottomInset, this.owner.animate);
    }
}
