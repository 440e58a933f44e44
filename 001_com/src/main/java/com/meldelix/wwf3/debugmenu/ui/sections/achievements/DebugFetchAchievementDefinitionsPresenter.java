/*
 * Adds a debug menu button that asks the achievements repository to fetch achievement definitions.
 * Its label comes from a string resource id passed to the superclass constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugFetchAchievementDefinitionsPresenter extends DebugMenuButtonPresenter
{
    private AchievementsRepository repository;

    @Inject
    public DebugFetchAchievementDefinitionsPresenter(AchievementsRepository repository)
    {
        // Uses the superclass constructor that takes a resource id, instead of calling setText
        // with the context as the navigator presenters do.
        super(R.string.debug_achievements_fetch_definitions);

        this.repository = repository;
    }

    /**
     * Fires the repository fetch and returns. This method neither waits for nor handles any
     * result.
     */
    public void onButtonClicked()
    {
        this.repository.fetchAchievementDefinitions();
    }
}
