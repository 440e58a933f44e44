/*
 * Dagger module that holds the dialog instance so the view factory can supply it.
 */
package com.meldelix.wwf3.achievements.ui;

import dagger.Module;

@Module
public class AchievementBookDetailDxModule {

    /**
     * Read directly by the factory in this package.
     */
    AchievementBookDetailDialogView view;

    AchievementBookDetailDxModule(AchievementBookDetailDialogView view) {
        this.view = view;
    }
}
