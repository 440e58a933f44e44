/*
 * Runnable that shows a tooltip with the captured title and text for a target view. This happens
 * only when the host is a Words2UXActivity that has a tooltip view and tooltips enabled. It resets
 * the tooltip, sets its text, makes it visible and adds a global layout listener built from the
 * activity and the target view.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meldelix.words2.ui.main.Words2UXActivity;
import com.meldelix.words2.ui.main.Words2UXActivity$8;

final class GamelistFragment$34 implements Runnable {
    final GamelistFragment fragment;
    final View view;
    final String title;
    final String text;

    GamelistFragment$34(GamelistFragment gamelistFragment, View view, String str, String str2) {
        this.fragment = gamelistFragment;
        this.view = view;
        this.title = str;
        this.text = str2;
    }

    public final void run() {
        FragmentActivity activity = this.fragment.getActivity();
        // With a null or different activity, no tooltip is shown.
        if (activity != null && (activity instanceof Words2UXActivity)) {
            Words2UXActivity uxActivity = (Words2UXActivity) activity;
            View view = this.view;
            String str = this.title;
            String str2 = this.text;
            if (uxActivity.tooltipView != null && uxActivity.isTooltipEnabled()) {
                uxActivity.tooltipView.reset();
                uxActivity.tooltipView.setText(str, str2);
                uxActivity.tooltipView.setVisibility(0);
                uxActivity.tooltipView.getViewTreeObserver().addOnGlobalLayoutListener(new Words2UXActivity$8(uxActivity, view));
            }
        }
    }
}
