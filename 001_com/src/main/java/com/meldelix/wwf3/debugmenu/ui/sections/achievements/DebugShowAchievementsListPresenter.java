/*
 * Adds a debug menu button that opens the achievements list through its navigator, passing null as
 * the navigator data. The label is set through the context left by the implicit superclass
 * constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugShowAchievementsListPresenter extends DebugMenuButtonPresenter
{
    private AchievementsListNavigator navigator;

    @Inject
    DebugShowAchievementsListPresenter(AchievementsListNavigator navigator)
    {
        this.navigator = navigator;
        setText(this.context.getString(R.string.debug_achievements_list));
    }

    public void onButtonClicked()
    {
        // The null argument means the list opens without any input data.
        this.navigator.execute(null);
    }
}
