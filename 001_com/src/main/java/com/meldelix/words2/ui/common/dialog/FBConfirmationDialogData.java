/*
 * Fills a two-button create-game prompt from string resources. The title is fixed. The message
 * names the opponent when a name is given, and otherwise uses generic new-game text.
 */
package com.meldelix.words2.ui.common.dialog;


import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import android.content.Context;

import com.meldelix.wwf2.free.R;

public class FBConfirmationDialogData extends ConfirmationDialogData {

  public FBConfirmationDialogData(final Context context, final long userId, final String name) {
    String title = context.getString(R.string.dialog_create_game_against);
    // A null name selects the other resource string instead of formatting it into the username
    // text, so the word null never reaches the user.
    String message = name != null ? String.format(context.getString(R.string.dialog_create_game_username), name) : context
        .getString(R.string.dialog_create_game_new);
    super.titleTxt = title;
    super.messagetxt = message;
    super.positivetxt = context.getString(R.string.dialog_play);
    super.negativetxt = context.getString(R.string.dialog_cancel);
    super.context = context;
  }

}
