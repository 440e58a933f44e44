/*
 * Opens the friends list screen for a result from the current activity. execute fills the intent
 * extras from the navigator data and starts W3FriendsListActivity with the data's activity code.
 * It does nothing when no activity is available.
 */
package com.meldelix.wwf3.navigators;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.friendslist.ui.FriendsListNavigatorData;
import com.meldelix.wwf3.friendslist.ui.W3FriendsListActivity;

import javax.inject.Inject;

public class W3FriendsListNavigator extends BaseNavigator<FriendsListNavigatorData> {
    @Inject
    public W3FriendsListNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public void execute(FriendsListNavigatorData navigatorData) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, W3FriendsListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The base create type is always 0. The fast-mode flag and the source are copied from
            // the navigator data, which must not be null once an activity exists.
            intent.putExtra("CREATE_TYPE", 0);
            intent.putExtra("DEFAULT_FAST_MODE", navigatorData.defaultToFastMode());
            intent.putExtra("SOURCE", navigatorData.source());
            // Only when fast mode is the default is an override create type of 17 added. Otherwise
            // that extra is absent from the intent.
            if (navigatorData.defaultToFastMode()) {
                intent.putExtra("OVERRIDE_CREATE_TYPE", 17);
            }
            // The result returns to this activity with the data's activity code, so the caller
            // must match that same code when handling it.
            activity.startActivityForResult(intent, navigatorData.activityCode());
        }
    }
}
