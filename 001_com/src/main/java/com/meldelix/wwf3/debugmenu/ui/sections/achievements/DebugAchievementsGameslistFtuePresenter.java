/*
 * Adds a debug menu button that opens the games-list achievements FTUE dialog. It sets its label
 * from a string resource through the context that the implicit superclass constructor leaves in
 * place.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDialogNavigatorFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugAchievementsGameslistFtuePresenter extends DebugMenuButtonPresenter
{
    private AchievementsGameslistFtueDialogNavigatorFactory navigatorFactory;

    @Inject
    DebugAchievementsGameslistFtuePresenter(AchievementsGameslistFtueDialogNavigatorFactory navigatorFactory)
    {
        this.navigatorFactory = navigatorFactory;
        setText(this.context.getString(R.string.debug_achievements_gamelist_ftue));
    }

    public void onButtonClicked()
    {
        // The activity is not injected. It is fetched from the application singleton at click
        // time, a new navigator is built for it, and the navigator runs with null data.
        this.navigatorFactory.create(Words2Application.getInstance().getCurrentActivity()).execute(null);
    }
}
