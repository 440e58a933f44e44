/*
 * Opens the achievements list screen by starting OldAchievementsListActivity from the injected
 * activity; it takes no navigation data.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import android.content.Intent;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class OldAchievementsListNavigator extends BaseNavigator<Void> {
    @Inject
    OldAchievementsListNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    /**
     * Does nothing when the base navigator no longer has an activity, so a call after the activity
     * is gone is a no-op.
     */
    @Override
    public void execute(Void navigatorData) {
        Words2UXBaseActivity activity = this.getActivity();
        if(activity != null) {
            Intent intent = new Intent(activity, OldAchievementsListActivity.class);
            activity.startActivity(intent);
        }
    }
}
