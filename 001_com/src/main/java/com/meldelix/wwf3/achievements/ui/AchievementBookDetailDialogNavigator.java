/*
 * Opens the achievement book detail dialog for a level number, using the activity held by
 * BaseNavigator.
 */
package com.meldelix.wwf3.achievements.ui;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.achievements.data.AchievementBookDetailDialogPresenterData;

import javax.inject.Inject;

@AutoFactory
public class AchievementBookDetailDialogNavigator
    extends BaseNavigator<Long> {
  @Inject
  public AchievementBookDetailDialogNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(Long levelNumber) {
    Words2UXBaseActivity activity = getActivity();
    // With no activity available there is nothing to show the dialog on, so the call does nothing.
    if (activity == null) {
      return;
    }

    // Unboxing here requires a non-null level number.
    long levelNumberLong = levelNumber.longValue();
    // Zero and negative levels show no dialog.
    if (levelNumberLong > 0) {
      AchievementBookDetailDialogPresenterData presenterData = AchievementBookDetailDialogPresenterData.builder()
          .levelNumber(levelNumberLong)
          .build();

      AchievementBookDetailDialogView.create(activity, presenterData).show();
    }
  }
}
