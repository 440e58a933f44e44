/*
 * Handles the lookup of the game account linked to the signed-in Google person. On success, it
 * compares that account's server id with the current user's. A mismatch, or no current user,
 * clears the pending flag, disconnects Google and shows an error dialog. A match notifies the
 * application and attaches the Google account, and ProfileFragment$2 finishes the flow. On error,
 * GoogleUserNotFound also leads to attaching; any other code resets the button and shows a toast.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.app.Dialog;
import android.widget.Toast;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.AlertDialogBuilder;
import com.meldelix.wwf2.free.AlertDialogConfig;
import com.meldelix.wwf2.free.GameException;
import com.meldelix.toybox.googleplus.GooglePlusManager;
import com.meldelix.wwf2.free.R;

final class ProfileFragment$14 implements AppModelCallback<User> {
    final ProfileFragment fragment;
    final String accountName;

    ProfileFragment$14(final ProfileFragment fragment, final String accountName) {
        super();
        this.fragment = fragment;
        this.accountName = accountName;
    }

    @Override
    public final void onComplete(final User googleUser) {
        User currentUser = null;
        try {
            // getUser may throw a GameException. The exception goes to the application handler and
            // currentUser stays null, which sends the flow into the mismatch branch below.
            currentUser = Words2Application.getInstance().getUserCenter().getUser();
        }
        catch (GameException e) {
            Words2Application.getInstance().handleException(e);
        }

        // For example, server ids 42 and 42 count as a match; 42 and 57, or no current user at
        // all, take the error path.
        if ((currentUser == null) || (googleUser.getServerId() != currentUser.getServerId())) {
            fragment.googleSignInPending = false;
            GooglePlusManager.getInstance().disconnect();

            // Show the Google+ error dialog.
            if (fragment.isAdded()) {
                AlertDialogConfig dialogConfig
                        = new AlertDialogConfig(fragment.getActivity(),
                        fragment.getString(R.string.auth_google_plus_error_dialog_title), null, 0,
                        fragment.getString(R.string.auth_google_plus_error_dialog_message), fragment.getString(R.string.common_dialog_ok), null
                );
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder();
                dialogBuilder.setConfig(dialogConfig);
                // The OK button only dismisses the dialog; the disconnect has already happened
                // above.
                dialogBuilder.setPositiveListener(new ProfileFragment$3(fragment));

                Dialog dialog = dialogBuilder.build();
                dialog.show();
            }
        } else {
            // In this branch googleSignInPending stays true; ProfileFragment$2 clears it once the
            // attach call completes.
            Words2Application.getInstance().onGoogleUserMatched();
            Words2Application.getInstance().getUserCenter()
                    .attachGooglePlusUser(accountName, new ProfileFragment$2(fragment));
        }
        // After a match, pending is still true, so this call leaves the button as it is; after a
        // mismatch, it restores the button.
        fragment.updateGoogleButton();
    }

    @Override
    public final void onError(final AppModelErrorCode code, final String errorMessage) {
        switch (code) {
            // An unknown Google user is linked to this account. Other errors show a toast and
            // clear googleSignInPending.
            case GoogleUserNotFound:
                // A Google account that has no linked game user yet is attached to the current
                // user, exactly as on a match.
                Words2Application.getInstance().getUserCenter()
                        .attachGooglePlusUser(accountName, new ProfileFragment$2(fragment));
                break;
            default: {
                fragment.googleSignInPending = false;
                fragment.updateGoogleButton();
                if (fragment.isAdded()) {
                    Toast.makeText(fragment.getContext(), fragment.getStringSafely(R.string.auth_error_default), Toast.LENGTH_LONG).show();
                }
            }
            break;
        }
    }
}
