/*
 * Receives the server result of saving the community opt setting as disabled after "Not now". On
 * success it shows the opt-out confirmation. On failure it posts a save-failed toast and closes
 * the prestitial as a not-browse choice.
 */
package com.meldelix.words2.ui.community;

import android.view.View;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

final class CommunityPrestitialDialog$2$1 implements AppModelCallback<Void> {
    final View clickedView;
    final CommunityPrestitialDialog$2 clickListener;

    CommunityPrestitialDialog$2$1(CommunityPrestitialDialog$2 listener, View view) {
        this.clickListener = listener;
        this.clickedView = view;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String message) {
        // The toast goes through runOnUiThread so it is made on the UI thread, whichever thread
        // delivers this callback.
        this.clickListener.dialog.getOwnerActivity().runOnUiThread(new CommunityPrestitialDialog$2$1$1(this));
        this.clickListener.dialog.dismissWithChoice(this.clickedView, false);
    }

    @Override
    public final void onComplete(Void object) {
        // Dismissal waits for the confirmation's OK button, so the prestitial stays open until
        // then.
        CommunityPrestitialDialog.showOptOutConfirmation(this.clickListener.dialog, this.clickedView);
    }
}
