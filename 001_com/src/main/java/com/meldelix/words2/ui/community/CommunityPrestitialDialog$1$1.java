package com.meldelix.words2.ui.community;

import android.view.View;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

/**
 * Result of the opt-in save. The dialog closes as "browse" whether the save succeeds or fails.
 */
final class CommunityPrestitialDialog$1$1 implements AppModelCallback<Void> {
    final View clickedView;
    final CommunityPrestitialDialog$1 clickListener;

    CommunityPrestitialDialog$1$1(CommunityPrestitialDialog$1 listener, View view) {
        this.clickListener = listener;
        this.clickedView = view;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String message) {
        // The toast is posted to the UI thread because the callback may arrive on another thread.
        // This throws if there is no owner activity.
        this.clickListener.dialog.getOwnerActivity().runOnUiThread(new CommunityPrestitialDialog$1$1$1(this));
        // Dismiss the dialog, but mark it as they chose "browse"
        this.clickListener.dialog.dismissWithChoice(this.clickedView, true);
    }

    @Override
    public final void onComplete(Void object) {
        // Dismiss the dialog, but mark it as they chose "browse"
        this.clickListener.dialog.dismissWithChoice(this.clickedView, true);
    }
}
