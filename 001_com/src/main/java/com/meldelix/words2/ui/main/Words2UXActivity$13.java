/*
 * Wraps a tooltip request in a Runnable so it can be posted and run later. The anchor view, title
 * and body are captured at construction and passed unchanged to showTooltipOnView.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$13 implements Runnable {
    final View anchorView;
    final String title;
    final String body;
    final Words2UXActivity activity;

    Words2UXActivity$13(Words2UXActivity words2UXActivity, View view, String str, String str2) {
        this.activity = words2UXActivity;
        this.anchorView = view;
        this.title = str;
        this.body = str2;
    }

    @Override
    public final void run() {
        this.activity.showTooltipOnView(this.anchorView, this.title, this.body);
    }
}
