package com.meldelix.words2.ui.setting;

import android.app.Dialog;
import android.widget.Toast;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

final class SettingsFragment$GoogleUserCallback implements AppModelCallback<User> {
    final String token;
    final SettingsFragment fragment;


    SettingsFragment$GoogleUserCallback(SettingsFragment fragment, String token) {
        this.fragment = fragment;
        this.token = token;
    }

    /**
     * GoogleUserNotFound means no account owns this Google id yet, so it is attached to the
     * current user. Any other error shows a toast. The row label is refreshed either way.
     */
    @Override
    public final void onError(AppModelErrorCode errorCode, String message) {
        switch(errorCode) {
            case GoogleUserNotFound:
                Words2Application.getInstance().getUserCenter().attachGooglePlusUser(this.token, new SettingsFragment$GooglePlusAttachCallback(this.fragment));
                break;
            default:
                if(this.fragment.isAdded()) {
                    Toast.makeText(this.fragment.getContext(), this.fragment.getSafeString(R.string.auth_error_default), 1).show();
                }
                break;
        }

        this.fragment.updateGoogleConnectState();
    }

    /**
     * The Google id already belongs to an account. If it is the current user's, the API client
     * reconnects and the attach goes ahead.
     */
    @Override
    public final void onComplete(User user) {
        User currentUser = null;

        try {
            currentUser = Words2Application.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }

        // If the current user cannot be loaded, currentUser stays null and this case counts as
        // another account. Google is then logged out and the already-attached dialog is shown.
        if(currentUser != null && user.getServerId() == currentUser.getServerId()) {
            Words2Application.getInstance().connectCurrentApiClient();
            Words2Application.getInstance().getUserCenter().attachGooglePlusUser(this.token, new SettingsFragment$GooglePlusAttachCallback(this.fragment));
        } else {
            Toybox.getGooglePlusManager().logout();
            if(this.fragment.isAdded()) {
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(this.fragment.getActivity(), this.fragment.getString(R.string.auth_google_plus_error_dialog_title), null, 0, this.fragment.getString(R.string.auth_google_plus_error_dialog_message), this.fragment.getString(R.string.common_dialog_ok), null);
                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
                builder.setBasicData(dialogData);
                builder.setPositiveListener(new SettingsFragment$AlreadyAttachedDismissListener(this.fragment));
                Dialog dialog = builder.getResult();
                Words2ZTrackHelper.getInstance().countFlowsConnectGooglePlus("error_dialog", "already_attached", "viewed", "settings");
                dialog.show();
            }
        }

        this.fragment.updateGoogleConnectState();
    }
}
