/*
 * Adds a debug menu button that opens the achievements map through its navigator, passing null as
 * the navigator data. The label is set through the context left by the implicit superclass
 * constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugShowAchievementsMapPresenter extends DebugMenuButtonPresenter
{
    private AchievementsMapNavigator navigator;

    @Inject
    public DebugShowAchievementsMapPresenter(AchievementsMapNavigator navigator)
    {
        this.navigator = navigator;
        setText(this.context.getString(R.string.debug_achievements_map));
    }

    public void onButtonClicked()
    {
        // The null argument means the map opens without any input data.
        this.navigator.execute(null);
    }
}
