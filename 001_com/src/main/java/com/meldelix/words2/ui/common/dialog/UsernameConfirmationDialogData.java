/*
 * Builds the create-game prompt for a user id, resolving the display name through the
 * application's user centre when no name is given. It keeps the id and a create option for callers
 * through getId and getCreateOption. Every constructor ends in init, which sets the title, the
 * message, the play and cancel labels, and the context.
 */
package com.meldelix.words2.ui.common.dialog;

import android.content.Context;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;

public class UsernameConfirmationDialogData extends ConfirmationDialogData {

  private long userId;
  private int createOption;

  public UsernameConfirmationDialogData(final Context context, final long userId) {
    // The two-argument form passes 51 as the create option.
    this(context, userId, 51);
  }

  public UsernameConfirmationDialogData(final Context context, final long userId, final int createOption) {
    User user = null;
    try {
      // A failed lookup is logged and swallowed, so name stays null and the message falls back to
      // the generic new-game text instead of failing.
      user = Words2Application.getInstance().getUserCenter().getUser(userId);
    } catch (UserNotFoundException e) {
      e.printStackTrace();
    }
    String name = user != null ? user.getDisplayName() : null;
    init(context, name, userId, createOption);
  }


  public UsernameConfirmationDialogData(final Context context, final String name, final long userId, final int createOption) {
    init(context, name, userId, createOption);
  }

  protected void init(final Context context, final String name, final long userId, final int createOption) {
    String title = context.getString(R.string.dialog_create_game_against);
    // A non-null name is formatted into the username string, and null selects the generic string.
    // Bitmap is cleared and image stays 0, so the builder shows no image.
    String message = name != null ? String.format(context.getString(R.string.dialog_create_game_username), name) : context
        .getString(R.string.dialog_create_game_new);
    super.titleTxt = title;
    super.bitmap = null;
    super.messagetxt = message;
    super.positivetxt = context.getString(R.string.dialog_play);
    super.negativetxt = context.getString(R.string.dialog_cancel);
    super.context = context;
    this.createOption = createOption;
    this.userId = userId;
  }

  public long getId() {
    return this.userId;
  }

  public int getCreateOption() {
    return this.createOption;
  }

}
