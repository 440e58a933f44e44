/*
 * Adds a debug menu button that asks the achievements repository to fetch achievement progress.
 * Its label comes from a string resource id passed to the superclass constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugFetchAchievementProgressPresenter extends DebugMenuButtonPresenter
{
    private AchievementsRepository repository;

    @Inject
    public DebugFetchAchievementProgressPresenter(AchievementsRepository repository)
    {
        // Uses the superclass constructor that takes a resource id, instead of calling setText
        // with the context.
        super(R.string.debug_achievements_fetch_progress);

        this.repository = repository;
    }

    /**
     * Fires the repository fetch and returns. This method neither waits for nor handles any
     * result.
     */
    public void onButtonClicked()
    {
        this.repository.fetchAchievementProgress();
    }
}
