/*
 * Opens the admin preferences screen from the current activity, looking up its class by identifier
 * through the application's ActivityManager. The data argument is ignored.
 */
package com.meldelix.words2.eastereggs.ui;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class AdminPreferenceNavigator extends BaseNavigator<Void> {

    private final Words2Application application;

    @Inject
    public AdminPreferenceNavigator(Words2UXBaseActivity activity,
                                    Words2Application application) {
        super(activity);
        this.application = application;
    }

    @Override
    public void execute(Void data) {
        Activity activity = getActivity();
        // If the base navigator has no activity, the call does nothing.
        if (activity != null) {
            ActivityManager activityManager = this.application.getActivityManager();
            Class<?> activityClass = activityManager.getActivityClass(ActivityManager.ActivityIdentifier.ADMIN_PREFERENCES);
            // The request code is 1, so any result comes back to the starting activity's
            // onActivityResult with that code.
            activity.startActivityForResult(new Intent(getActivity(), activityClass), 1);
        }
    }
}
