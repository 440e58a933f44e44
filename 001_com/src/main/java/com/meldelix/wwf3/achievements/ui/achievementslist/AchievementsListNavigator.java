/*
 * Starts AchievementsListActivity from the activity given at construction, and does nothing when
 * getActivity returns null.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Responsible for launching the Achievements list activity.
 */
@AutoFactory
public class AchievementsListNavigator extends BaseNavigator<Void> {

    @Inject
    AchievementsListNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    /**
     * Launches the Achievements list activity.
     */
    @Override
    public void execute(Void param) {
        Words2UXBaseActivity currentActivity = getActivity();

        // With no activity, execute skips the launch quietly instead of throwing.
        if (currentActivity != null) {
            Intent intent = new Intent(currentActivity, AchievementsListActivity.class);
            currentActivity.startActivity(intent);
        }
    }
}
