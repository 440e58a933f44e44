/*
 * Opens the achievements-list first-time dialog on the navigator's activity by building the dialog
 * view from the given presenter data and showing it. The activity comes from the base navigator,
 * and execute does nothing when that activity is null.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

@AutoFactory
public class AchievementsListFtueDialogNavigator extends BaseNavigator<AchievementsListFtuePresenterData> {
    @Inject
    public AchievementsListFtueDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(AchievementsListFtuePresenterData dialogPresenterData) {
        final Words2UXBaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        AchievementsListFtueDialogView.create(activity, dialogPresenterData).show();
    }
}
