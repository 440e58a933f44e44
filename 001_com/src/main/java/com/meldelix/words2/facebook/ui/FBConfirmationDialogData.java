/*
 * Fills the inherited confirmation-dialog text fields for a prompt to start a game against a
 * Facebook friend.
 */
package com.meldelix.words2.facebook.ui;

import android.content.Context;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.wwf2.free.R;

public class FBConfirmationDialogData extends ConfirmationDialogData {
    public FBConfirmationDialogData(Context context, long fbFriendID, String FBFriendName) {
        titleTxt = context.getString(R.string.dialog_create_game_against);
        // A null name picks the generic new-game message. Any other name, even an empty one, is
        // put into the username format string.
        messagetxt = (FBFriendName == null) ? context.getString(R.string.dialog_create_game_new) : String.format(context.getString(R.string.dialog_create_game_username), FBFriendName);
        positivetxt = context.getString(R.string.dialog_play);
        negativetxt = context.getString(R.string.dialog_cancel);
        this.context = context;
    }
}
