/*
 * Connects the username-search model and view and hands the chosen user back to the caller. Text
 * entered in the view goes through searchUsername to the model's scheduled search. Errors are
 * shown by stacking a confirmation dialog. A found user is delivered by returnUser, which closes
 * the dialog before invoking the result callback.
 */
package com.meldelix.words2.ui.dialog.usernamesearch;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.dialog.confirmation.ConfirmationDialogView;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.wwf2.free.R;

public class UsernameSearchDialogPresenter extends DialogMvpPresenter<UsernameSearchDialogModel, UsernameSearchDialogView, UsernameSearchDialogModel.UsernameSearchData, User> {

    @UiThread
    public UsernameSearchDialogPresenter(DialogResultCallback<User> dialogResultCallback) {
        super(dialogResultCallback);
    }

    @Nullable
    public User getUser() {
        return model.getUser();
    }

    @NonNull
    @Override
    protected UsernameSearchDialogView buildDialogView() throws NullPointerException {
        // The view needs a live activity; when the reference is empty a NullPointerException with
        // a message is thrown instead of building a view.
        if (activityRef.get() != null) {
            return new UsernameSearchDialogView(this, activityRef.get());
        } else {
            throw new NullPointerException("Current Activity is null");
        }
    }

    @NonNull
    @Override
    protected UsernameSearchDialogModel buildModel() {
        return new UsernameSearchDialogModel(this);
    }

    @UiThread
    public void showUsernameError(@NonNull String userName) {
        try {
            ConfirmationDialogView confirmDialogView = new ConfirmationDialogView(this, activityRef.get());
            // Compared exactly with the signed-in user's username; a match picks the "yourself"
            // error text, any other name the not-found text.
            if (userName.equals(Words2Application.getInstance().getUserCenter().getUser().getUsername())) {
                confirmDialogView.init(activityRef.get().getString(R.string.dialog_error), activityRef.get().getString(R.string.create_username_yourself));
            } else {
                // String.format fills the entered name into the localized message template.
                confirmDialogView.init(activityRef.get().getString(R.string.create_username_not_found_title),
                        String.format(activityRef.get().getString(R.string.create_username_not_found_message), userName));
            }
            // Pushing before showing keeps the new confirmation dialog on top of the stack, so
            // peek returns the view just created.
            dialogViews.push(confirmDialogView);
            dialogViews.peek().show();
        } catch (UserNotFoundException e) {
            // no current user; nothing is shown
        }
    }

    final void searchUsername(@NonNull String userName) {
        model.scheduleSearch(userName);
    }

    public final void returnUser(@NonNull User user) {
        // Closing first means the dialog is gone before the caller receives the user; with a null
        // callback the dialog just closes.
        close();

        if (resultCallback != null) {
            resultCallback.onComplete(user);
        }
    }
}
