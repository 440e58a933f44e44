/*
 * Opens the admin preferences screen. The activity class comes from the application's activity
 * manager, and the screen is started for a result. Nothing happens when the held activity has been
 * collected or is finishing.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.ActivityManager.ActivityIdentifier;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class AdminPreferenceNavigator extends BaseNavigator<Void>
{
    private final Words2Application application;

    @Inject
    public AdminPreferenceNavigator(Words2UXBaseActivity activity, Words2Application application)
    {
        super(activity);
        this.application = application;
    }

    @Override
    public void execute(Void data)
    {
        Activity activity = getActivity();
        if (activity != null)
        {
            // The screen class is resolved at run time rather than named here.
            Class cls = application.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.ADMIN_PREFERENCES);
            Intent intent = new Intent(getActivity(), cls);
            // Request code 1 is the value that onActivityResult in the calling activity will
            // receive.
            activity.startActivityForResult(intent, 1);
        }
    }
}
