/*
 * Builds and fills the presenters for the basic-stats part of the profile list. The constructor
 * receives every presenter and gives each a share of the grid width, its text resources, its left
 * or right position and, on tablets, outer margins. It then fixes their display order in one list.
 * updateBigDataUserStats later copies numbers from a UserStats into those same presenters, so a
 * caller constructs first and then pushes stats whenever new ones arrive. getPresenters returns
 * the list the constructor built; no later method here changes it.
 */
package com.meldelix.words2.ui.main.myprofile.sections;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.myprofile.badges.W2ProfileBadgesSectionPresenter;
import com.meldelix.words2.ui.main.myprofile.basicstatsfooter.BasicStatsFooterPresenter;
import com.meldelix.words2.ui.main.myprofile.circlestat.ProfileCircleStatPresenter;
import com.meldelix.words2.ui.main.myprofile.enabledlanguages.ProfileEnabledLanguagePresenter;
import com.meldelix.words2.ui.main.myprofile.sectionentryring.SectionEntryRingPresenter;
import com.meldelix.words2.ui.main.myprofile.simplestat.SimpleStatPresenter;
import com.meldelix.words2.ui.main.myprofile.simplestat.SimpleStatPresenter$Position;
import com.meldelix.words2.ui.main.myprofile.wintielossbar.WinTieLossPresenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BasicStatsSection implements StatsSection {

    private ProfileEnabledLanguagePresenter languagesPresenter;
    private W2ProfileBadgesSectionPresenter badgesPresenter;
    private WinTieLossPresenter winTieLossPresenter;
    private SimpleStatPresenter averageScorePresenter;
    private SimpleStatPresenter highestScorePresenter;
    private SimpleStatPresenter distancePresenter;
    private SimpleStatPresenter uniqueWordsPresenter;
    private SimpleStatPresenter currentWinPresenter;
    private SimpleStatPresenter playedAll7Presenter;
    private SectionEntryRingPresenter twoLetterRingPresenter;
    private SectionEntryRingPresenter threeLetterRingPresenter;
    private ProfileCircleStatPresenter jqxzPresenter;
    private List<RecyclerViewPresenter> presenters;

    /**
     * Each parameter must be its own object. If two stat or ring slots shared one presenter, the
     * later titles, positions and values would overwrite the earlier ones. footerPresenter is not
     * kept in a field and is reached only through the list.
     */
    @Inject
    public BasicStatsSection(@Named("span_size") int spanSize,
                          ProfileEnabledLanguagePresenter languagesPresenter,
                          W2ProfileBadgesSectionPresenter badgesPresenter,
                          WinTieLossPresenter winTieLossPresenter,
                          @Named("simple_stat_vertical") SimpleStatPresenter averageScorePresenter,
                          @Named("simple_stat_vertical") SimpleStatPresenter highestScorePresenter,
                          @Named("simple_stat_vertical") SimpleStatPresenter distancePresenter,
                          @Named("simple_stat_vertical") SimpleStatPresenter uniqueWordsPresenter,
                          @Named("simple_stat_horizontal") SimpleStatPresenter currentWinPresenter,
                          @Named("simple_stat_horizontal") SimpleStatPresenter playedAll7Presenter,
                          SectionEntryRingPresenter twoLetterRingPresenter,
                          SectionEntryRingPresenter threeLetterRingPresenter,
                          ProfileCircleStatPresenter jqxzPresenter,
                          BasicStatsFooterPresenter footerPresenter,
                          @Named("is_tablet") boolean isTablet,
                          W2BadgeManager badgeManager) {
        this.languagesPresenter = languagesPresenter;
        this.badgesPresenter = badgesPresenter;
        this.winTieLossPresenter = winTieLossPresenter;
        this.averageScorePresenter = averageScorePresenter;
        this.highestScorePresenter = highestScorePresenter;
        this.distancePresenter = distancePresenter;
        this.uniqueWordsPresenter = uniqueWordsPresenter;
        this.currentWinPresenter = currentWinPresenter;
        this.playedAll7Presenter = playedAll7Presenter;
        this.twoLetterRingPresenter = twoLetterRingPresenter;
        this.threeLetterRingPresenter = threeLetterRingPresenter;
        this.jqxzPresenter = jqxzPresenter;

        // Full-width rows take the whole span: languages, badges, win/tie/loss and, further down,
        // the footer.
        this.languagesPresenter.setSpanSize(spanSize);
        this.badgesPresenter.setSpanSize(spanSize);
        this.winTieLossPresenter.setSpanSize(spanSize);
        // Integer division splits the span in two for the paired stats. A span of 6 gives each 3;
        // an odd span such as 5 gives each 2, so the pair covers 4 of 5.
        this.averageScorePresenter.setSpanSize(spanSize / 2);
        this.highestScorePresenter.setSpanSize(spanSize / 2);
        this.distancePresenter.setSpanSize(spanSize / 2);
        this.uniqueWordsPresenter.setSpanSize(spanSize / 2);
        this.currentWinPresenter.setSpanSize(spanSize / 2);
        this.playedAll7Presenter.setSpanSize(spanSize / 2);
        // The two rings and the JQXZ circle share one row in thirds. A span of 6 gives each 2,
        // while a span of 8 also gives each 2 and leaves 2 over.
        this.twoLetterRingPresenter.setSpanSize(spanSize / 3);
        this.threeLetterRingPresenter.setSpanSize(spanSize / 3);
        this.jqxzPresenter.setSpanSize(spanSize / 3);
        footerPresenter.setSpanSize(spanSize);

        // Vertical stats get only a primary title; distance also gets a units string.
        this.averageScorePresenter.setPrimaryTitle(R.string.stats_average_game_score);
        this.highestScorePresenter.setPrimaryTitle(R.string.stats_vs_highest_game_score);
        this.distancePresenter.setPrimaryTitle(R.string.stats_distance_tiles_played);
        this.distancePresenter.setUnits(R.string.distance_units);
        this.uniqueWordsPresenter.setPrimaryTitle(R.string.stats_vs_unique_words_played);

        // Horizontal stats show a primary and a secondary title together.
        this.currentWinPresenter.setPrimaryTitle(R.string.stats_current_win);
        this.currentWinPresenter.setSecondaryTitle(R.string.stats_streak);

        this.playedAll7Presenter.setPrimaryTitle(R.string.stats_played_all);
        this.playedAll7Presenter.setSecondaryTitle(R.string.stats_seven_tiles);

        // Positions form LEFT-RIGHT pairs: average/highest, distance/unique words, and current
        // streak/played-all-7. They are added to the list in the same order.
        this.averageScorePresenter.setPosition(SimpleStatPresenter$Position.LEFT);
        this.highestScorePresenter.setPosition(SimpleStatPresenter$Position.RIGHT);
        this.distancePresenter.setPosition(SimpleStatPresenter$Position.LEFT);
        this.uniqueWordsPresenter.setPosition(SimpleStatPresenter$Position.RIGHT);
        this.currentWinPresenter.setPosition(SimpleStatPresenter$Position.LEFT);
        this.playedAll7Presenter.setPosition(SimpleStatPresenter$Position.RIGHT);
        // Only resource ids are stored here; the ring view holder resolves them when it binds.
        this.twoLetterRingPresenter.setTitleResource(R.string.stats_two_letter);
        this.twoLetterRingPresenter.setArcColor(R.color.stats_ring_two_letter_arc_color);
        this.threeLetterRingPresenter.setTitleResource(R.string.stats_three_letter);
        this.threeLetterRingPresenter.setArcColor(R.color.stats_ring_three_letter_arc_color);
        this.jqxzPresenter.setTitleResource(R.string.stats_num_jqxz);
        this.jqxzPresenter.setValueTypeStringResource(R.string.capital_words);

        // On tablets the 30dp side margins go only on the outer edges of each row. Full-width
        // items get both sides, LEFT items only the left, RIGHT items only the right, and in the
        // ring row the middle ring gets none.
        if (isTablet) {
            languagesPresenter.setMargins(Words2UXMetrics.size30dp, 0, Words2UXMetrics.size30dp, 0);
            badgesPresenter.setMargins(Words2UXMetrics.size30dp, 0, Words2UXMetrics.size30dp, 0);
            winTieLossPresenter.setMargins(Words2UXMetrics.size30dp, 0, Words2UXMetrics.size30dp, 0);
            averageScorePresenter.setMargins(Words2UXMetrics.size30dp, 0, 0, 0);
            highestScorePresenter.setMargins(0, 0, Words2UXMetrics.size30dp, 0);
            distancePresenter.setMargins(Words2UXMetrics.size30dp, 0, 0, 0);
            uniqueWordsPresenter.setMargins(0, 0, Words2UXMetrics.size30dp, 0);
            currentWinPresenter.setMargins(Words2UXMetrics.size30dp, 0, 0, 0);
            playedAll7Presenter.setMargins(0, 0, Words2UXMetrics.size30dp, 0);
            twoLetterRingPresenter.setMargins(Words2UXMetrics.size30dp, 0, 0, 0);
            threeLetterRingPresenter.setMargins(0, 0, 0, 0);
            jqxzPresenter.setMargins(0, 0, Words2UXMetrics.size30dp, 0);
            footerPresenter.setMargins(Words2UXMetrics.size30dp, 0, Words2UXMetrics.size30dp, 0);
        }

        // List order is display order. The badges entry is added only when the badge feature is
        // enabled, so the list holds 13 presenters with it and 12 without. badgesPresenter is
        // configured either way.
        presenters = new ArrayList<>();
        presenters.add(this.languagesPresenter);

        if (badgeManager.isFeatureEnabled()) {
            presenters.add(this.badgesPresenter);
        }

        presenters.add(this.winTieLossPresenter);
        presenters.add(this.averageScorePresenter);
        presenters.add(this.highestScorePresenter);
        presenters.add(this.distancePresenter);
        presenters.add(this.uniqueWordsPresenter);
        presenters.add(this.currentWinPresenter);
        presenters.add(this.playedAll7Presenter);
        presenters.add(this.twoLetterRingPresenter);
        presenters.add(this.threeLetterRingPresenter);
        presenters.add(this.jqxzPresenter);
        presenters.add(footerPresenter);
    }

    @Override
    public void updateBigDataUserStats(UserStats userStats) {
        winTieLossPresenter.setWinTiesLosses(userStats.numWins, userStats.numTies, userStats.numLosses);
        // Only the average is cast to float before setValue; the other stats are passed as they
        // come.
        averageScorePresenter.setValue((float) userStats.averageGameScore);
        highestScorePresenter.setValue(userStats.highestGameScore);
        distancePresenter.setValue(userStats.distanceOfTiles);
        uniqueWordsPresenter.setValue(userStats.uniqueWordsCount);
        playedAll7Presenter.setValue(userStats.playedAll7TilesCount);
        currentWinPresenter.setValue(userStats.currentWinStreak);

        // ring targets are percentages, capped at 100
        float two = Math.min((userStats.unique2LetterWordsCount / 105f) * 100, 100);
        // The two-letter divisor is 105. For example, 42 unique words give 42 / 105 * 100 = 40.0,
        // so the target is 40, while 110 give about 104.8, which is capped to 100. Math.round then
        // turns the float into an int.
        twoLetterRingPresenter.setTarget(Math.round(two));

        // The same rule applies with 996: 50 unique three-letter words give about 5.02, which
        // rounds to 5, and 498 give exactly 50.
        float three = Math.min((userStats.unique3LetterWordsCount / 996f) * 100, 100);
        threeLetterRingPresenter.setTarget(Math.round(three));

        // The JQXZ count goes in as a plain value, not as a percentage.
        jqxzPresenter.setValue(userStats.uniqueJQXZWordsCount);
    }

    /**
     * Passes the user only to the badges presenter, whether or not that presenter is in the list.
     */
    public void setUser(User user) {
        badgesPresenter.setUser(user);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }

}
