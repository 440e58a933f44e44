/*
 * Fills the logout prompt's message and yes/no button labels from string resources, and keeps the
 * context the strings were read from.
 */
package com.meldelix.words2.logout.ui;

import android.content.Context;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.wwf2.free.R;

public class LogoutConfirmationDialogData extends ConfirmationDialogData {

    public LogoutConfirmationDialogData(Context context) {
        messagetxt = context.getString(R.string.dialog_logout_confirmation_message);
        positivetxt = context.getString(R.string.dialog_logout_confirmation_yes);
        negativetxt = context.getString(R.string.dialog_logout_confirmation_no);
        this.context = context;
    }

}
