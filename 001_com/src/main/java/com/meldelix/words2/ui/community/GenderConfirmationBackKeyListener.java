/*
 * Treats the back key on the gender dialog as a choice of NA, so the caller always gets a
 * completion even when the user backs out.
 */
package com.meldelix.words2.ui.community;

import com.meldelix.wwf3.Words2Constants;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.meldelix.wfframework.appmodel.AppModelCallback;

/**
 * Reports NA when back is pressed.
 */
final class GenderConfirmationBackKeyListener implements DialogInterface.OnKeyListener {
    final GenderConfirmationDialog dialog;
    final AppModelCallback callback;

    GenderConfirmationBackKeyListener(GenderConfirmationDialog genderConfirmationDialog, AppModelCallback appModelCallback) {
        this.dialog = genderConfirmationDialog;
        this.callback = appModelCallback;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // onKey fires for both the down and up events, so only the up event calls onComplete.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // This runs before the system cancels the dialog, and it reports a completion, never
            // onError.
            this.callback.onComplete(Words2Constants.CommunityGenderIdentity.NA);
        }
        // Returning false leaves the back key unconsumed, so the dialog's normal cancel still
        // happens.
        return false;
    }
}
