/*
 * Shows the level-up dialog on the activity the navigator was built with. execute takes that
 * activity from the base navigator and, if it is still available, creates the dialog view from the
 * presenter data and shows it.
 */
package com.meldelix.wwf3.achievements.ui;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.achievements.data.AchievementLevelupDialogPresenterData;

import javax.inject.Inject;

/**
 * AchievementLevelupDialogNavigatorFactory.create(activity) calls this constructor for a
 * caller-chosen activity.
 */
@AutoFactory
public class AchievementLevelupDialogNavigator extends BaseNavigator<AchievementLevelupDialogPresenterData> {

    @Inject
    public AchievementLevelupDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(AchievementLevelupDialogPresenterData data) {
        Words2UXBaseActivity activity = getActivity();
        // When the activity is gone, the call returns quietly and the data is dropped, with no
        // dialog and no error.
        if (activity == null ) { return; }
        AchievementLevelupDialogView.create(activity, data).show();
    }
}
