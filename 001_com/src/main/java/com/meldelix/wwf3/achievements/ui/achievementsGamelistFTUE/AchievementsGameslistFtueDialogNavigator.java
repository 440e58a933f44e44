/*
 * Navigator that opens the games-list achievements intro dialog over the current activity, with no
 * input parameter and no dialog data.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

@AutoFactory
public class AchievementsGameslistFtueDialogNavigator extends BaseNavigator<Void> {
    @Inject
    public AchievementsGameslistFtueDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Void parameter) {
        Words2UXBaseActivity activity = getActivity();
        // If the activity is gone, nothing is shown and no error is raised.
        if (activity == null) {
            return;
        }

        AchievementsGameslistFtueDialogView.create(activity, null).show();
    }
}
