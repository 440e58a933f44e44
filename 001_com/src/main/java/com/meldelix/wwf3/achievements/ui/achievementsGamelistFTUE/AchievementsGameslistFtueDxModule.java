/*
 * Holds the dialog view given at construction; the view factory reads this field.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

@dagger.Module
public class AchievementsGameslistFtueDxModule {

    AchievementsGameslistFtueDialogView view;

    AchievementsGameslistFtueDxModule(AchievementsGameslistFtueDialogView view) {
        this.view = view;
    }
}
