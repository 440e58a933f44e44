/*
 * Holds the texts of a dialog that confirms a game against a player, together with the opponent id
 * and create option that callers read back. Every constructor ends in init, which fills the
 * inherited title, message and button texts from string resources and stores the context, id and
 * option. The name decides between a personalized message and a generic one.
 */
package com.meldelix.words2.ftuev3.ui;

import android.content.Context;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

public class UsernameConfirmationDialogData extends ConfirmationDialogData {

    private long userId;
    private int createOption;

    public UsernameConfirmationDialogData(Context context, long userId) {
        // Uses create option 51 when the caller gives none.
        this(context, userId, 51);
    }

    public UsernameConfirmationDialogData(Context context, long userId, int createOption) {
        User user = null;
        try {
            // If the user cannot be found, the stack trace is printed and the name stays null, so
            // init falls back to the generic new-game message.
            user = Words2Application.getInstance().getUserCenter().getUser(userId);
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }
        init(context, user != null ? user.getDisplayName() : null, userId, createOption);
    }

    public UsernameConfirmationDialogData(Context context, String userName, long userId, int createOption) {
        init(context, userName, userId, createOption);
    }


    protected void init(Context context, String name, long userId, int createOption) {
        String titleText = context.getString(R.string.dialog_create_game_against);
        String messageText;
        // A non-null name fills the placeholder in the username string, e.g. a name of Sam is
        // formatted into that message, while a null name selects the new-game text instead.
        if (name != null) {
            messageText = String.format(context.getString(R.string.dialog_create_game_username), name);
        } else {
            messageText = context.getString(R.string.dialog_create_game_new);
        }

        String positiveBtnText = context.getString(R.string.dialog_play);
        String negativeBtnText = context.getString(R.string.dialog_cancel);

        titleTxt = titleText;
        messagetxt = messageText;
        positivetxt = positiveBtnText;
        negativetxt = negativeBtnText;

        this.context = context;
        this.createOption = createOption;
        this.userId = userId;
    }

    public long getId() {
        return userId;
    }

    public int getCreateOption() {
        return createOption;
    }
}
