/*
 * Opens the friends list screen for a result. execute builds an intent with create type, fast-mode
 * and source extras taken from the FriendsListNavigatorData. It adds an override create type only
 * in fast mode, then starts the activity and applies a slide transition.
 */
package com.meldelix.words2.navigators;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.friendslist.W2FriendsListActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FriendsListNavigator extends BaseNavigator<FriendsListNavigatorData> {
    @Override
    @NonNull
    public void execute(FriendsListNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, W2FriendsListActivity.class);
            // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(603979776);
            intent.putExtra("CREATE_TYPE", 0);
            intent.putExtra("DEFAULT_FAST_MODE", data.defaultToFastMode());
            intent.putExtra("SOURCE", data.source());
            if (data.defaultToFastMode()) {
                intent.putExtra("OVERRIDE_CREATE_TYPE", 17);
            }
            // The result returns to the calling activity under data.activityCode(), so the caller
            // matches it by that code.
            activity.startActivityForResult(intent, data.activityCode());
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
        }
    }

    @Inject
    public FriendsListNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }
}
