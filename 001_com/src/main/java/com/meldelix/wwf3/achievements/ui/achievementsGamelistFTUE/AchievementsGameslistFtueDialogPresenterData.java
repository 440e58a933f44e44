package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;

/**
 * Trivial PresenterData class
 */
@AutoValue
public abstract class AchievementsGameslistFtueDialogPresenterData extends BaseDialogPresenterData {
}
