/*
 * Groups twelve achievement debug presenters into the ACHIEVEMENTS section of the debug menu.
 * Dagger passes all of them in through the constructor, which only stores them.
 * setupSectionPresenters then puts them into the inherited presenters list in its own fixed order.
 * getSectionType and getSectionName tell the surrounding menu which section this is and which
 * string resource names it.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugAchievementsSection extends DebugMenuSection
{
    private DebugShowAchievementsListPresenter listPresenter;
    private DebugAchievementsGameslistFtuePresenter gameslistFtuePresenter;
    private DebugAchievementFirstVisitFtuePresenter firstVisitFtuePresenter;
    private DebugShowAchievementCompletedScreenPresenter completedScreenPresenter;
    private DebugAchievementLevelupPresenter levelupPresenter;
    private DebugAchievementCompletedFtuePresenter completedFtuePresenter;
    private DebugAchievementBookDetailPresenter bookDetailPresenter;
    private DebugAchievementTiersCarouselDialogPresenter tiersCarouselDialogPresenter;
    private DebugShowAchievementsMapPresenter mapPresenter;
    private DebugAchievementAvatarPresenter avatarPresenter;
    /**
     * Only these last two fields are final. The other ten are also assigned only in the
     * constructor here, but they could be reassigned.
     */
    private final DebugFetchAchievementDefinitionsPresenter fetchDefinitionsPresenter;
    private final DebugFetchAchievementProgressPresenter fetchProgressPresenter;

    /**
     * The parameter order is not the list order built in setupSectionPresenters. For example, the
     * map presenter is ninth here but second in the list, so reorder the adds, not the parameters,
     * to change the list.
     */
    @Inject
    DebugAchievementsSection(DebugShowAchievementsListPresenter listPresenter,
            DebugShowAchievementCompletedScreenPresenter completedScreenPresenter,
            DebugAchievementsGameslistFtuePresenter gameslistFtuePresenter,
            DebugAchievementFirstVisitFtuePresenter firstVisitFtuePresenter,
            DebugAchievementLevelupPresenter levelupPresenter,
            DebugAchievementCompletedFtuePresenter completedFtuePresenter,
            DebugAchievementBookDetailPresenter bookDetailPresenter,
            DebugAchievementTiersCarouselDialogPresenter tiersCarouselDialogPresenter,
            DebugShowAchievementsMapPresenter mapPresenter,
            DebugAchievementAvatarPresenter avatarPresenter,
            DebugFetchAchievementDefinitionsPresenter fetchDefinitionsPresenter,
            DebugFetchAchievementProgressPresenter fetchProgressPresenter)
    {
        this.listPresenter = listPresenter;
        this.gameslistFtuePresenter = gameslistFtuePresenter;
        this.firstVisitFtuePresenter = firstVisitFtuePresenter;
        this.completedScreenPresenter = completedScreenPresenter;
        this.levelupPresenter = levelupPresenter;
        this.completedFtuePresenter = completedFtuePresenter;
        this.bookDetailPresenter = bookDetailPresenter;
        this.tiersCarouselDialogPresenter = tiersCarouselDialogPresenter;
        this.mapPresenter = mapPresenter;
        this.avatarPresenter = avatarPresenter;
        this.fetchDefinitionsPresenter = fetchDefinitionsPresenter;
        this.fetchProgressPresenter = fetchProgressPresenter;
    }

    /**
     * Assigns a new ArrayList on each call, so calling it twice replaces the list instead of
     * adding the twelve entries again. The list order follows the order of the add calls.
     */
    public void setupSectionPresenters()
    {
        this.presenters = new ArrayList<>();
        this.presenters.add(this.listPresenter);
        this.presenters.add(this.mapPresenter);
        this.presenters.add(this.completedScreenPresenter);
        this.presenters.add(this.gameslistFtuePresenter);
        this.presenters.add(this.firstVisitFtuePresenter);
        this.presenters.add(this.levelupPresenter);
        this.presenters.add(this.completedFtuePresenter);
        this.presenters.add(this.bookDetailPresenter);
        this.presenters.add(this.tiersCarouselDialogPresenter);
        this.presenters.add(this.avatarPresenter);
        this.presenters.add(this.fetchDefinitionsPresenter);
        this.presenters.add(this.fetchProgressPresenter);
    }

    /**
     * Always ACHIEVEMENTS, a fixed identity for this section.
     */
    public SectionType getSectionType()
    {
        return SectionType.ACHIEVEMENTS;
    }

    /**
     * Returns a string resource id, not the text itself, so the caller must resolve it with a
     * context.
     */
    public int getSectionName()
    {
        return R.string.debug_achievements_section_name;
    }
}
