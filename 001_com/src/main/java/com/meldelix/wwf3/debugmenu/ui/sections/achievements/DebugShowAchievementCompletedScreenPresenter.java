/*
 * Adds a debug menu button that opens the achievement completed screen through its navigator,
 * using fixed sample data. The label is set through the context left by the implicit superclass
 * constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugShowAchievementCompletedScreenPresenter extends DebugMenuButtonPresenter
{
    private AchievementCompletedFtueNavigator navigator;

    @Inject
    DebugShowAchievementCompletedScreenPresenter(AchievementCompletedFtueNavigator navigator)
    {
        this.navigator = navigator;
        setText(this.context.getString(R.string.debug_achievements_completed));
    }

    /**
     * Every click sends the same hard-coded data, not any stored achievement. The values are tier
     * frame index 1, an XP reward of 1, and isFtue false, which selects the non-FTUE form of the
     * dialog data.
     */
    public void onButtonClicked()
    {
        this.navigator.execute(AchievementCompleteDialogPresenterData.builder()
                                                                     .title("WINNING ONE FOR THE TEAM")
                                                                     .description("Come back and win from 50 points deficit in Classic mode")
                                                                     .tierFrameIndex(1)
                                                                     .imageSrc("icon_achievement_placeholder")
                                                                     .xpReward(1L)
                                                                     .isFtue(false)
                                                                     .build());
    }
}
