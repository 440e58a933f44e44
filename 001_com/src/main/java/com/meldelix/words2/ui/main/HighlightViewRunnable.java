/*
 * Defers a single highlightView call, carrying the target view and the visible flag so the
 * highlight can be shown or cleared when this runnable is run.
 */
package com.meldelix.words2.ui.main;


import com.meldelix.wwf3.Words2UXActivity;
import android.view.View;

final class HighlightViewRunnable implements Runnable {
    final Words2UXActivity activity;
    final boolean visible;
    final View view;

    HighlightViewRunnable(Words2UXActivity activity, View view, boolean z) {
        this.activity = activity;
        this.view = view;
        this.visible = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.highlightView(this.view, this.visible);
    }
}
