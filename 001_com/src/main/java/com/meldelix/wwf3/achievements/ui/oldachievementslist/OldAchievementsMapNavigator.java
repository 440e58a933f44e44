/*
 * Handles navigation to the achievements map by showing a short "Not Yet." toast on the injected
 * activity instead of opening a screen.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import android.widget.Toast;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class OldAchievementsMapNavigator extends BaseNavigator<OldAchievementsMapNavigatorData> {

    @Inject
    public OldAchievementsMapNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    /**
     * The data argument is ignored, and nothing is shown when the base navigator has no activity.
     */
    @Override
    public void execute(OldAchievementsMapNavigatorData data) {
        Words2UXBaseActivity activity = this.getActivity();
        if(activity != null) {

            Toast.makeText(activity, "Not Yet.", Toast.LENGTH_SHORT).show();

        }
    }
}
