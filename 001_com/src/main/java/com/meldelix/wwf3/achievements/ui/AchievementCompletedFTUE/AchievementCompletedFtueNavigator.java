/*
 * Shows the achievement-completed dialog. execute builds an AchievementCompletedFtueView for this
 * navigator's activity and the given data, then shows it.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;

import javax.inject.Inject;

@AutoFactory
public class AchievementCompletedFtueNavigator extends BaseNavigator<AchievementCompleteDialogPresenterData> {

    @Inject
    public AchievementCompletedFtueNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(AchievementCompleteDialogPresenterData presenterData) {
        // When getActivity yields null, execute returns without showing anything and without
        // raising an error.
        Words2UXBaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        AchievementCompletedFtueView.create(activity, presenterData).show();
    }
}
