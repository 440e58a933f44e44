/*
 * Builds the basic stats rows of a span-based profile grid from injected presenters. The
 * constructor fixes each presenter's column span, titles, LEFT or RIGHT position and, on tablets,
 * outer margins. getPresenters returns them in display order and adds the badges row only while
 * the badge config reports the feature enabled. updateBigDataUserStats pushes one UserStats into
 * those same presenter objects and turns the two ring counts into capped percentages, and setUser
 * forwards the user to the badges presenter. The instances are kept for the section's life, so an
 * update changes the objects getPresenters already returned.
 */
package com.meldelix.words2.myprofile.ui;


import com.meldelix.words2.ui.main.myprofile.basicstatsfooter.BasicStatsFooterPresenter;
import com.meldelix.words2.myprofile.ui.WinTieLossPresenter;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Collection of presenters and logic for handling basic stat section.
 */
public class BasicStatsSection implements StatsSection {
    /**
     * Kept for the section's life: every getPresenters call returns these same instances, which
     * updateBigDataUserStats and setUser later fill.
     */
    private ProfileEnabledLanguagePresenter profileLanguagePresenter;
    private W2ProfileBadgesSectionPresenter badgesPresenter;
    private WinTieLossPresenter winTieLossPresenter;
    private SimpleStatPresenter averageScorePresenter;
    private SimpleStatPresenter highestScorePresenter;
    private SimpleStatPresenter distancePresenter;
    private SimpleStatPresenter uniqueWordsPresenter;
    private SimpleStatPresenter streakPresenter;
    private SimpleStatPresenter allGamesPresenter;
    private SectionEntryRingPresenter twoLetterRingPresenter;
    private SectionEntryRingPresenter threeLetterRingPresenter;
    private ProfileCircleStatPresenter jqxzPresenter;
    private BasicStatsFooterPresenter footerPresenter;
    /**
     * Checked at each getPresenters call, not in the constructor, so the badges row follows the
     * flag's value at that time.
     */
    private W2BadgeEOSConfig badgeEosConfig;

    /**
     * Each SimpleStatPresenter and ring parameter is configured as its own cell; if injection
     * handed the same object to two parameters, the later title, position, margin and value calls
     * would overwrite the earlier ones.
     */
    @Inject
    public BasicStatsSection(
            @Named("span_size") int spanSize,
            ProfileEnabledLanguagePresenter profileLanguagePresenter,
            W2ProfileBadgesSectionPresenter badgesPresenter,
            WinTieLossPresenter winTieLossPresenter,
            @Named("simple_stat_vertical") SimpleStatPresenter averageScorePresenter,
            @Named("simple_stat_vertical") SimpleStatPresenter highestScorePresenter,
            @Named("simple_stat_vertical") SimpleStatPresenter distancePresenter,
            @Named("simple_stat_vertical") SimpleStatPresenter uniqueWordsPresenter,
            @Named("simple_stat_horizontal") SimpleStatPresenter streakPresenter,
            @Named("simple_stat_horizontal") SimpleStatPresenter allGamesPresenter,
            SectionEntryRingPresenter twoLetterRingPresenter,
            SectionEntryRingPresenter threeLetterRingPresenter,
            ProfileCircleStatPresenter jqxzPresenter,
            BasicStatsFooterPresenter footerPresenter,
            @Named("is_tablet") boolean isTablet, W2BadgeEOSConfig badgeEosConfig) {
        this.profileLanguagePresenter = profileLanguagePresenter;
        this.badgesPresenter = badgesPresenter;
        this.winTieLossPresenter = winTieLossPresenter;
        this.averageScorePresenter = averageScorePresenter;
        this.highestScorePresenter = highestScorePresenter;
        this.distancePresenter = distancePresenter;
        this.uniqueWordsPresenter = uniqueWordsPresenter;
        this.streakPresenter = streakPresenter;
        this.allGamesPresenter = allGamesPresenter;
        this.twoLetterRingPresenter = twoLetterRingPresenter;
        this.threeLetterRingPresenter = threeLetterRingPresenter;
        this.jqxzPresenter = jqxzPresenter;
        this.footerPresenter = footerPresenter;
        this.badgeEosConfig = badgeEosConfig;

        // Spans split the grid into full rows, pairs and trios, e.g. span 6 gives 6 for full rows,
        // 3 for each stat pair and 2 for each ring; integer division drops the rest, so span 5
        // gives pairs of 2 and trios of 1 that do not fill 5 columns.
        this.profileLanguagePresenter.setSpanSize(spanSize);
        this.badgesPresenter.setSpanSize(spanSize);
        this.winTieLossPresenter.setSpanSize(spanSize);
        this.averageScorePresenter.setSpanSize(spanSize / 2);
        this.highestScorePresenter.setSpanSize(spanSize / 2);
        this.distancePresenter.setSpanSize(spanSize / 2);
        this.uniqueWordsPresenter.setSpanSize(spanSize / 2);
        this.streakPresenter.setSpanSize(spanSize / 2);
        this.allGamesPresenter.setSpanSize(spanSize / 2);
        this.twoLetterRingPresenter.setSpanSize(spanSize / 3);
        this.threeLetterRingPresenter.setSpanSize(spanSize / 3);
        this.jqxzPresenter.setSpanSize(spanSize / 3);
        footerPresenter.setSpanSize(spanSize);

        // Only the distance stat carries units, and only streak and all-games get a second title
        // line.
        averageScorePresenter.setPrimaryTitle(R.string.stats_average_game_score);
        highestScorePresenter.setPrimaryTitle(R.string.stats_vs_highest_game_score);
        distancePresenter.setPrimaryTitle(R.string.stats_distance_tiles_played);
        distancePresenter.setUnits(R.string.distance_units);
        uniqueWordsPresenter.setPrimaryTitle(R.string.stats_vs_unique_words_played);
        streakPresenter.setPrimaryTitle(R.string.stats_current_win);
        streakPresenter.setSecondaryTitle(R.string.stats_streak);
        allGamesPresenter.setPrimaryTitle(R.string.stats_played_all);
        allGamesPresenter.setSecondaryTitle(R.string.stats_seven_tiles);
        // Positions make each pair the left and right half of a row; in
        // BaseSimpleStatViewHolder.configureForPosition, LEFT shows the vertical divider and RIGHT
        // hides it, and no cell here uses MIDDLE.
        averageScorePresenter.setPosition(SimpleStatPresenter.Position.LEFT);
        highestScorePresenter.setPosition(SimpleStatPresenter.Position.RIGHT);
        distancePresenter.setPosition(SimpleStatPresenter.Position.LEFT);
        uniqueWordsPresenter.setPosition(SimpleStatPresenter.Position.RIGHT);
        streakPresenter.setPosition(SimpleStatPresenter.Position.LEFT);
        allGamesPresenter.setPosition(SimpleStatPresenter.Position.RIGHT);
        twoLetterRingPresenter.setTitleResource(R.string.stats_two_letter);
        twoLetterRingPresenter.setArcColor(R.color.stats_ring_two_letter_arc_color);
        threeLetterRingPresenter.setTitleResource(R.string.stats_three_letter);
        threeLetterRingPresenter.setArcColor(R.color.stats_ring_three_letter_arc_color);
        jqxzPresenter.setTitleResource(R.string.stats_num_jqxz);
        jqxzPresenter.setValueTypeStringResource(R.string.capital_words);

        // Margins go only on the outer edges of each row: full-width rows get both sides, the left
        // cell of a pair or trio gets the left margin and the right cell the right margin.
        if (isTablet) {
            // Tablets get horizontal side margins
            int marginSquare = Words2UXMetrics.size30dp;

            profileLanguagePresenter.setMargins(marginSquare, 0, marginSquare, 0);
            badgesPresenter.setMargins(marginSquare, 0, marginSquare, 0);
            winTieLossPresenter.setMargins(marginSquare, 0, marginSquare, 0);
            averageScorePresenter.setMargins(marginSquare, 0, 0, 0);
            highestScorePresenter.setMargins(0, 0, marginSquare, 0);
            distancePresenter.setMargins(marginSquare, 0, 0, 0);
            uniqueWordsPresenter.setMargins(0, 0, marginSquare, 0);
            streakPresenter.setMargins(marginSquare, 0, 0, 0);
            allGamesPresenter.setMargins(0, 0, marginSquare, 0);
            twoLetterRingPresenter.setMargins(marginSquare, 0, 0, 0);
            // The middle ring touches neither edge, so it gets no margin.
            threeLetterRingPresenter.setMargins(0, 0, 0, 0);
            jqxzPresenter.setMargins(0, 0, marginSquare, 0);

            footerPresenter.setMargins(marginSquare, 0, marginSquare, 0);
        }
    }

    /**
     * Builds a new list per call in display order: language, badges when enabled, win/tie/loss,
     * the three stat pairs, the three rings and the footer.
     */
    protected List<RecyclerViewPresenter> getBasicPresenters() {
        List<RecyclerViewPresenter> recyclerViewPresenters = new ArrayList<>();
        recyclerViewPresenters.add(profileLanguagePresenter);
        // With the flag off, the badges presenter is still configured and receives setUser; it
        // just is not listed.
        if (badgeEosConfig.isFeatureEnabled()) {
            recyclerViewPresenters.add(badgesPresenter);
        }
        recyclerViewPresenters.add(winTieLossPresenter);
        recyclerViewPresenters.add(averageScorePresenter);
        recyclerViewPresenters.add(highestScorePresenter);
        recyclerViewPresenters.add(distancePresenter);
        recyclerViewPresenters.add(uniqueWordsPresenter);
        recyclerViewPresenters.add(streakPresenter);
        recyclerViewPresenters.add(allGamesPresenter);
        recyclerViewPresenters.add(twoLetterRingPresenter);
        recyclerViewPresenters.add(threeLetterRingPresenter);
        recyclerViewPresenters.add(jqxzPresenter);
        recyclerViewPresenters.add(footerPresenter);
        return recyclerViewPresenters;
    }

    @Override
    public void updateBigDataUserStats(UserStats userStats) {
        winTieLossPresenter.setWinTiesLosses(userStats.numWins, userStats.numTies, userStats.numLosses);
        averageScorePresenter.setValue((float) userStats.averageGameScore);
        highestScorePresenter.setValue(userStats.highestGameScore);
        distancePresenter.setValue(userStats.distanceOfTiles);
        uniqueWordsPresenter.setValue(userStats.uniqueWordsCount);
        allGamesPresenter.setValue(userStats.playedAll7TilesCount);
        streakPresenter.setValue(userStats.currentWinStreak);

        // Percentages are computed as floats, capped at 100 and then rounded.
        float twoLettersPercentage = userStats.unique2LetterWordsCount / 105f;
        // E.g. 84 two-letter words gives 84 / 105 = 0.8, then 80, so the ring target is 80; 120
        // words gives about 114.3, capped to 100.
        twoLettersPercentage = Math.min((twoLettersPercentage * 100f), 100f);
        twoLetterRingPresenter.setTarget(Math.round(twoLettersPercentage));
        float threeLettersPercentage = userStats.unique3LetterWordsCount / 996f;
        // Same steps with 996, e.g. 500 words gives about 0.502, then 50.2, rounded to 50.
        threeLettersPercentage = Math.min((threeLettersPercentage * 100f), 100f);
        threeLetterRingPresenter.setTarget(Math.round(threeLettersPercentage));
        jqxzPresenter.setValue(userStats.uniqueJQXZWordsCount);
    }

    /**
     * Only the badges presenter uses the user; it gets it even while the badge row is hidden.
     */
    public void setUser(User user) {
        badgesPresenter.setUser(user);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Delegates so getPresenters and getBasicPresenters share one ordering and one feature
        // check.
        return getBasicPresenters();
    }
}
