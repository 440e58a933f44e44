/*
 * Result callback for attaching the Google account to the game user. On success, it reads a stored
 * conflict flag. If the flag is set, it clears the flag and shows the account error dialog.
 * Otherwise it starts a sync, shows a success toast and reports the user to analytics. The success
 * path and the error path both end by clearing googleSignInPending and refreshing the button.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.AlertDialogBuilder;
import com.meldelix.wwf2.free.AlertDialogConfig;
import com.meldelix.wwf2.free.AnalyticsTracker;
import com.meldelix.wwf2.free.R;

final class ProfileFragment$2 implements AppModelCallback<User> {
    final ProfileFragment fragment;

    ProfileFragment$2(final ProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(final User result) {
        // A detached fragment has no context, so the application context is used instead.
        final Context context = this.fragment.getContext() != null ? this.fragment.getContext() : Words2Application.getInstance();
        // Mode 0 is Context.MODE_PRIVATE.
        final SharedPreferences prefs = context.getSharedPreferences("PrefsGooglePlus", 0);
        // When the key is missing, the flag reads as false, which takes the success path.
        boolean conflictFound = prefs.getBoolean("PrefsGooglePlusConflictingAccountsFlagSettings", false);
        if (conflictFound) {
            // commit() writes the cleared flag synchronously, so the dialog appears only once for
            // each time the flag is set.
            prefs.edit().putBoolean("PrefsGooglePlusConflictingAccountsFlagSettings", false).commit();
            if (this.fragment.isAdded()) {
                final AlertDialogConfig dialogConfig = new AlertDialogConfig(this.fragment.getActivity(),
                        this.fragment.getString(R.string.auth_google_plus_error_dialog_title), null, 0,
                        this.fragment.getString(R.string.auth_google_plus_error_dialog_message), this.fragment.getString(R.string.common_dialog_ok), null);
                final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder();
                dialogBuilder.setConfig(dialogConfig);
                dialogBuilder.setPositiveListener(new ProfileFragment$3(this.fragment));
                final Dialog dialog = dialogBuilder.build();
                dialog.show();
            }
        }
        else {
            Words2Application.getInstance();
            // The sync starts even when the fragment is detached; only the toast depends on the
            // fragment being added.
            Words2Application.getSyncManager().sync();
            if (this.fragment.isAdded()) {
                Toast.makeText(this.fragment.getContext(), this.fragment.getStringSafely(R.string.settings_connect_success_google), Toast.LENGTH_LONG).show();
            }
            // The user passed to analytics is the one returned by the attach call.
            AnalyticsTracker.getInstance().trackUser(result);
        }
        // The pending flag is cleared only after the feedback above; updateGoogleButton does
        // nothing while it is still true.
        this.fragment.googleSignInPending = false;
        this.fragment.updateGoogleButton();
    }

    @Override
    public final void onError(final AppModelErrorCode code, final String errorMessage) {
        // Whatever the error code, the user gets the same generic error message.
        if (this.fragment.isAdded()) {
            Toast.makeText(this.fragment.getContext(), this.fragment.getStringSafely(R.string.auth_error_default), Toast.LENGTH_LONG).show();
        }
        this.fragment.googleSignInPending = false;
        this.fragment.updateGoogleButton();
    }
}
