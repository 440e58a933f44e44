package com.meldelix.words2.ui.setting;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R$string;

final class SettingsFragment$GooglePlusAttachCallback implements AppModelCallback<User> {
    final SettingsFragment fragment;


    SettingsFragment$GooglePlusAttachCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Attach failed: show a toast if the fragment is attached, and restore the row label.
     */
    @Override
    public final void onError(AppModelErrorCode errorCode, String message) {
        if(this.fragment.isAdded()) {
            Toast.makeText(this.fragment.getContext(), this.fragment.getSafeString(R$string.auth_error_default), 1).show();
        }

        this.fragment.updateGoogleConnectState();
    }

    /**
     * The conflicting-accounts flag is read and cleared once. commit writes synchronously, so a
     * second callback will not see it again.
     */
    @Override
    public final void onComplete(User user) {
        SharedPreferences sharedPreferences = this.fragment.getContext().getSharedPreferences("PrefsGooglePlus", 0);
        // A set flag means the Google account conflicts with another one. The already-attached
        // dialog replaces the success toast, and tracking is not mapped.
        if(sharedPreferences.getBoolean("PrefsGooglePlusConflictingAccountsFlagSettings", false)) {
            sharedPreferences.edit().putBoolean("PrefsGooglePlusConflictingAccountsFlagSettings", false).commit();
            if(this.fragment.isAdded()) {
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(this.fragment.getActivity(), this.fragment.getString(R$string.auth_google_plus_error_dialog_title), null, 0, this.fragment.getString(R$string.auth_google_plus_error_dialog_message), this.fragment.getString(R$string.common_dialog_ok), null);
                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
                builder.setBasicData(dialogData);
                builder.setPositiveListener(new SettingsFragment$AlreadyAttachedDismissListener(this.fragment));
                Dialog dialog = builder.getResult();
                Words2ZTrackHelper.getInstance().countFlowsConnectGooglePlus("error_dialog", "already_attached", "viewed", "settings");
                dialog.show();
            }
        } else {
            if(this.fragment.isAdded()) {
                Toast.makeText(this.fragment.getContext(), this.fragment.getSafeString(R$string.settings_connect_success_google), 1).show();
            }

            // The tracking mapping is made only after a successful attach with no conflict.
            Words2ZTrackHelper.getInstance().ztAssociateMapping(user);
        }

        this.fragment.updateGoogleConnectState();
    }
}
