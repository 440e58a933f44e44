/*
 * Keeps the username-search dialog's state and turns each search request into a job posted on a
 * Handler, so a newer request replaces a pending one that has not run yet. The presenter calls
 * scheduleSearch. The posted job marks the model as working and records the username on the shared
 * callback. It then either reports an error itself or passes the callback to the user center's
 * search. Blank input and searching for oneself never reach the user center's search.
 */
package com.meldelix.words2.ui.dialog.usernamesearch;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.wwf2.free.UsernameSearchCallback;

import java.util.Locale;

public class UsernameSearchDialogModel extends DialogMvpModel<UsernameSearchDialogPresenter, UsernameSearchDialogModel.UsernameSearchData> {
    /**
     * Used both by every posted job and by the blank-input path; each job sets its username on it
     * before any lookup starts.
     */
    final UsernameSearchCallback searchCallback = new UsernameSearchCallback(this);
    private Handler handler;
    private Runnable searchRunnable;

    public UsernameSearchDialogModel(@NonNull UsernameSearchDialogPresenter presenter) {
        super(presenter);
        data = new UsernameSearchData();
        // A no-argument Handler uses the Looper of the constructing thread, so every posted search
        // runs on that thread.
        handler = new Handler();
    }

    final synchronized void scheduleSearch(@NonNull String username) {
        // Whitespace-only input such as "   " trims to empty and is reported as UserNotFound at
        // once, without posting a job or setting the working flag.
        if (TextUtils.isEmpty(username.trim())) {
            searchCallback.onError(AppModelErrorCode.UserNotFound, username);
        } else {
            // Removing the previous job first means that if two names are scheduled before the
            // Handler runs, only the second search is performed.
            handler.removeCallbacks(searchRunnable);
            searchRunnable = new UsernameSearchRunnable(this, username);
            handler.post(searchRunnable);
        }
    }

    @Nullable
    public synchronized User getUser() {
        return data.user;
    }

    // Searches for the given username; searching for oneself is reported as an invalid opponent.
    static final class UsernameSearchRunnable implements Runnable {
        final UsernameSearchDialogModel model;
        final String username;

        UsernameSearchRunnable(UsernameSearchDialogModel model, String username) {
            this.model = model;
            this.username = username;
        }

        @Override
        public final void run() {
            // Set before the lookup so the dialog can show its working state; this job does not
            // clear it.
            this.model.setWorking(true);
            this.model.searchCallback.setUsername(this.username);
            IUserCenter userCenter = Words2Application.getInstance().getUserCenter();
            try {
                // String.equals is case-sensitive and only the account name is lowercased, so
                // "bob" matches an account named "Bob" but "Bob" does not.
                if (this.username.equals(userCenter.getUser().getName().toLowerCase(Locale.ENGLISH))) {
                    this.model.searchCallback.onError(AppModelErrorCode.InvalidOpponent, this.username);
                } else {
                    userCenter.searchUser(this.username, this.model.searchCallback);
                }
            } catch (UserNotFoundException e) {
                // A UserNotFoundException from either user-center call is reported as UserNotFound
                // for the entered name.
                this.model.searchCallback.onError(AppModelErrorCode.UserNotFound, this.username);
            }
        }
    }

    // Holds the user found by the search.
    public static class UsernameSearchData extends DialogMvpModel.DialogMvpData {
        public User user;

        public UsernameSearchData() {
            user = null;
        }
    }
}
