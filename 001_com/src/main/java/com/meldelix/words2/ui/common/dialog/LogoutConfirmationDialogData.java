/*
 * Supplies the logout prompt's message and yes/no labels from string resources. With no title,
 * bitmap, image or neutral text, the builder shows only the message and two buttons.
 */
package com.meldelix.words2.ui.common.dialog;

import android.content.Context;

import com.meldelix.wwf2.free.R;

public class LogoutConfirmationDialogData extends ConfirmationDialogData {

  public LogoutConfirmationDialogData(final Context context) {
    super.messagetxt = context.getString(R.string.dialog_logout_confirmation_message);
    super.positivetxt = context.getString(R.string.dialog_logout_confirmation_yes);
    super.negativetxt = context.getString(R.string.dialog_logout_confirmation_no);
    super.context = context;
  }

}
