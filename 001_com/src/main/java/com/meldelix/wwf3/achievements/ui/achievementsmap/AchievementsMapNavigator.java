/*
 * Navigation step that opens the achievement map screen from a given activity.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * AchievementsMapNavigatorFactory pairs with this class; its create passes the activity straight
 * to this constructor.
 */
@AutoFactory
public class AchievementsMapNavigator extends BaseNavigator<Void> {

    @Inject
    AchievementsMapNavigator(final Words2UXBaseActivity achievementActivity) {
        super(achievementActivity);
    }

    @Override
    public void execute(final Void data) {
        // When getActivity returns null, execute does nothing. The Void data argument is never
        // read.
        final Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            final Intent intent = new Intent(activity, AchievementsMapActivity.class);
            activity.startActivity(intent);
        }
    }

}
