/*
 * Opens the friends list screen for a result, filling the intent from FriendsListNavigatorData. If
 * the activity reference is already gone, execute does nothing.
 */
package com.meldelix.words2.friendslist.ui;
import com.meldelix.words2.ui.friendslist.W2FriendsListActivity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class FriendsListNavigator extends BaseNavigator<FriendsListNavigatorData> {

    @Inject
    public FriendsListNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public @NonNull void execute(FriendsListNavigatorData data) {
        Words2UXBaseActivity activity = this.getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, W2FriendsListActivity.class);
            // CLEAR_TOP together with SINGLE_TOP reuses an existing friends list instance in the
            // task and delivers this intent to it, instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("CREATE_TYPE", 0);
            intent.putExtra("DEFAULT_FAST_MODE", data.defaultToFastMode());
            intent.putExtra("SOURCE", data.source());
            // The override extra is added only in fast mode; otherwise the receiver gets no such
            // extra at all.
            if (data.defaultToFastMode()) {
                intent.putExtra("OVERRIDE_CREATE_TYPE", 17);
            }

            // The result comes back to this activity with activityCode as the request code.
            activity.startActivityForResult(intent, data.activityCode());
        }
    }
}
