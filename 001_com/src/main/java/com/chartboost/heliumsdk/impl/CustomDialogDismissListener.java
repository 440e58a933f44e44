package com.chartboost.heliumsdk.impl;

import android.content.DialogInterface;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;

/**
 * A concrete implementation of {@link DialogInterface.OnDismissListener} used to
 * handle the custom dialog dismissal in {@link Words2UXBaseActivity}.
 */

public final class CustomDialogDismissListener implements DialogInterface.OnDismissListener {

    public final Words2UXBaseActivity activity; public final long dialogId;
    public final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener; public final int requestCode;

    /**
     * Necessary constructor to provide parameters to populate the properties from.
     *
     * @param activity The Words2UXBaseActivity that showed the dialog.
     * @param listener The listener passed when showing the dialog.
     * @param requestCode The requestCode passed when showing the dialog.
     * @param dialogId The dialogId passed when showing the dialog.
     */
    public CustomDialogDismissListener(Words2UXBaseActivity activity,
            ConfirmationDialogBuilder.FragmentDialogOnClickListener listener, int requestCode, long dialogId) {
        super(); this.activity = activity;
        this.listener = listener; this.requestCode = requestCode; this.dialogId = dialogId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Fields are copied to locals before any callback runs.
        Words2UXBaseActivity activity = this.activity;
        ConfirmationDialogBuilder.FragmentDialogOnClickListener listener = this.listener;
        int requestCode = this.requestCode;
        long dialogId = this.dialogId;
        // The reference is cleared first, so the activity no longer holds the dismissed dialog
        // when the callbacks run.
        activity.customDialog = null;
        // The listener is optional.
        if (listener != null) {
            listener.onNegativeClicked();
        }
        // Called on every dismissal, even without a listener. Any dismissal counts as a negative
        // answer.
        activity.onCustomDialogNegativeButtonClicked(requestCode, dialogId);
    }

}
