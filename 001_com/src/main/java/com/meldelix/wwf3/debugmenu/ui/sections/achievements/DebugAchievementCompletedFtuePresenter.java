/*
 * Debug-menu button that shows the achievement-completed first-time dialog filled with fixed
 * sample content. Each click builds new presenter data marked isFtue, with a set title and
 * description, a placeholder image name, tier frame 1, reward 1 and id 1. It then passes that data
 * to the injected navigator.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugAchievementCompletedFtuePresenter extends DebugMenuButtonPresenter {
  private AchievementCompletedFtueNavigator navigator;

  @Inject
  DebugAchievementCompletedFtuePresenter(AchievementCompletedFtueNavigator navigator) {
    this.navigator = navigator;
    // The label is read from context, which is available here because the superclass constructor
    // has already run.
    this.setText(this.context.getString(R.string.debug_achievements_completed_ftue));
  }

  @Override
  public void onButtonClicked() {
    this.navigator.execute(AchievementCompleteDialogPresenterData.builder()
            .title("WINNING ONE FOR THE TEAM")
            .description("Come back and win from 50 points deficit in Classic mode")
            .imageSrc("icon_achievements_placeholder")
            .tierFrameIndex(1)
            .xpReward(1L)
            .achievementId(1)
            .isFtue(true)
            .build()
    );
  }
}
