/*
 * Shows a one-choice dialog for an edit-profile field and reports the outcome to the callback
 * carried in the request. execute picks the items by field: countries from an adapter, gender from
 * a string array, user name from an array resource id. A tap goes to onSuccess, a cancel or plain
 * dismiss to onFailure(null), and a shared flag keeps the dismiss listener from reporting after a
 * tap or cancel.
 */
package com.meldelix.words2.editprofile.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class EditProfileSelectorNavigator extends BaseNavigator<EditProfileNavigatorData> {

    @Inject
    public EditProfileSelectorNavigator(Words2UXBaseActivity fromActivity) {
        super(fromActivity);
    }

    @Override
    public void execute(EditProfileNavigatorData data) {
        Activity fromActivity = mFromActivity.get();
        // Nothing is shown and the callback is not called when the activity is gone or finishing.
        if (fromActivity == null || fromActivity.isFinishing()) {
            // Can't do anything without an activity
            return;
        }
        
        Activity activity = mFromActivity.get();
        // The second argument is the legacy device-default light dialog theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // One-element array so the lambdas can set the flag, since a captured local must be
        // effectively final.
        final boolean[] delivered = new boolean[1];
        switch (data.getField()) {
            case Country:
                final Words2CountryAdapter adapter = new Words2CountryAdapter(fromActivity, true);
                builder.setAdapter(adapter, (dialogInterface, i) -> {delivered[0] = true; notifyCountrySelected(data, adapter, dialogInterface, i);});
                break;
            case Gender:
                // Gender options are expected as a String[]; the callback receives the tapped
                // index, not the text.
                builder.setItems((String[])data.getOptions(), (dialog, i) -> {delivered[0] = true; notifyOptionSelected(data, dialog, i);});
                break;
            case UserName:
                // For user names the options are an Integer, unboxed and used by setItems as an
                // array resource id; the callback again gets the index.
                builder.setItems((Integer)data.getOptions(), (dialogInterface, i) -> {delivered[0] = true; notifyUserNameSelected(data, dialogInterface, i);});
                break;
            // Other fields get a dialog with no items, so only cancel or dismiss can report.
            default:
                break;
        }
        // Android dismisses a dialog after cancel and after an item tap, so the dismiss listener
        // reports onFailure(null) only when no result was delivered before.
        builder.setOnCancelListener(dialogInterface -> {delivered[0] = true; notifyCancelled(data, dialogInterface);})
                .setOnDismissListener(dialogInterface -> {if (!delivered[0]) {notifyDismissed(data, dialogInterface);}})
                .create()
                .show();
    }

    private static void notifyCountrySelected(EditProfileNavigatorData data, Words2CountryAdapter adapter, DialogInterface dialogInterface, int which) {
        // Each notifier does nothing when the request has no callback.
        if (data.getCallback() != null) {
            // Country is the only case that passes the adapter's item at the tapped position
            // instead of the index.
            data.getCallback().onSuccess(adapter.getItem(which));
        }
    }

    private static void notifyOptionSelected(EditProfileNavigatorData data, DialogInterface dialog, int which) {
        if (data.getCallback() != null) {
            data.getCallback().onSuccess(which);
        }
    }

    private static void notifyUserNameSelected(EditProfileNavigatorData data, DialogInterface dialogInterface, int which) {
        if (data.getCallback() != null) {
            data.getCallback().onSuccess(which);
        }
    }

    private static void notifyCancelled(EditProfileNavigatorData data, DialogInterface dialogInterface) {
        if (data.getCallback() != null) {
            data.getCallback().onFailure(null);
        }
    }

    private static void notifyDismissed(EditProfileNavigatorData data, DialogInterface dialogInterface) {
        if (data.getCallback() != null) {
            data.getCallback().onFailure(null);
        }
    }
}
