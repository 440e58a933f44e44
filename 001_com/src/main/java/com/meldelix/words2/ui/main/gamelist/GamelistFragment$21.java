/*
 * Listener for the communication channel bar being shown or hidden. On show, a logged-out user
 * gets the not-logged-in view. Otherwise, on phones the root view's top padding grows by the bar
 * height, the hosting activity is told, and the list refreshes. On hide, that padding is removed
 * and the list refreshes. isRematchPending records whether the extra padding is currently applied.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.support.v4.app.FragmentActivity;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.main.Words2UXActivity;
import com.meldelix.wwf2.free.CommChannelListener;
import com.meldelix.wwf2.free.CommChannelSettings;

final class GamelistFragment$21 implements CommChannelListener {
    final GamelistFragment fragment;

    GamelistFragment$21(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    public final void onShown() {
        if (this.fragment.isAdded()) {
            if (!CommChannelSettings.isLoggedIn()) {
                this.fragment.showNotLoggedIn();
            } else {
                // The flag keeps repeated shows from adding the height twice: with top padding 0
                // and height 48, two shows still leave 48.
                if (!(Words2Application.getInstance().isTablet || this.fragment.isRematchPending)) {
                    this.fragment.rootView.setPadding(this.fragment.rootView.getPaddingLeft(), this.fragment.rootView.getPaddingTop() + Words2UXActivity.commChannelHeight, this.fragment.rootView.getPaddingRight(), this.fragment.rootView.getPaddingBottom());
                    this.fragment.isRematchPending = true;
                }
                FragmentActivity activity = this.fragment.getActivity();
                // A null or other activity type simply gets no notice.
                if (activity != null && (activity instanceof Words2UXActivity)) {
                    ((Words2UXActivity) activity).onCommChannelShown();
                }
                this.fragment.refreshAfterSubmit();
            }
        }
    }

    public final void onHidden() {
        if (this.fragment.isAdded()) {
            // Padding is removed only if it was added, so a hide without a prior show cannot
            // shrink the original padding.
            if (!Words2Application.getInstance().isTablet && this.fragment.isRematchPending) {
                this.fragment.rootView.setPadding(this.fragment.rootView.getPaddingLeft(), this.fragment.rootView.getPaddingTop() - Words2UXActivity.commChannelHeight, this.fragment.rootView.getPaddingRight(), this.fragment.rootView.getPaddingBottom());
                this.fragment.isRematchPending = false;
            }
            this.fragment.refreshAfterSubmit();
        }
    }
}
