/*
 * Holds one dialog view and its presenter data, and binds the view itself and the data's result
 * callback so the presenter can receive both by injection. The fields are package-visible because
 * the provider classes in this package read them directly.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

@dagger.Module
public class AchievementsListFtueDxModule {

    AchievementsListFtueDialogView view;
    AchievementsListFtuePresenterData presenterData;

    AchievementsListFtueDxModule(AchievementsListFtueDialogView view, AchievementsListFtuePresenterData presenterData) {
        this.view = view;
        this.presenterData = presenterData;
    }

    @dagger.Provides
    public AchievementsListFtueDialogView provideAchievementFirstVisitFtueDialogView() {
        return view;
    }

    @dagger.Provides
    public BaseDialogPresenter.DialogResultCallback<Void> provideCallback() {
        return presenterData.callback();
    }
}
