/*
 * Builds the list of row presenters for the comparative stats section of an opponent's profile and
 * keeps them in step with both players' data. The constructor sets up four mutable comparison
 * builders with fixed titles and styles, pushes their first data, prepares the line graph, and
 * fixes the row order. updateUsers and updateOpponent feed in the players, and updateUserStats
 * feeds in their stats. Each update writes into the long-lived builders, so values set by one call
 * stay in place for later builds.
 */
package com.meldelix.words2.ui.theirprofile.sections;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.TextHeaderPresenter;
import com.meldelix.words2.ui.main.myprofile.badges.W2ProfileBadgesSectionPresenter;
import com.meldelix.words2.ui.theirprofile.enabledlanguages.TheirEnabledLanguagePresenter;
import com.meldelix.words2.ui.theirprofile.linegraph.ComparativeLineGraphPresenter;
import com.meldelix.words2.ui.theirprofile.statscomparison.SimpleStatsComparisonData;
import com.meldelix.words2.ui.theirprofile.statscomparison.SimpleStatsComparisonData.Builder;
import com.meldelix.words2.ui.theirprofile.statscomparison.SimpleStatsComparisonPresenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.StatsSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ComparativeStatsSection implements StatsSection {
    private TheirEnabledLanguagePresenter languagePresenter;
    private SimpleStatsComparisonPresenter allTimePresenter;
    private SimpleStatsComparisonPresenter highestGamePresenter;
    private SimpleStatsComparisonPresenter averageGamePresenter;
    private SimpleStatsComparisonPresenter uniqueWordsPresenter;
    private ComparativeLineGraphPresenter lineGraphPresenter;
    private W2ProfileBadgesSectionPresenter badgesPresenter;

    /**
     * These builders are kept for the section's lifetime, so users and stats given in separate
     * calls accumulate in one builder each.
     */
    private Builder allTimeBuilder;
    private Builder highestGameBuilder;
    private Builder averageGameBuilder;
    private Builder uniqueWordsBuilder;

    /**
     * Row order of the list; it is built once in the constructor and never changed by this class
     * afterwards.
     */
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public ComparativeStatsSection(TheirEnabledLanguagePresenter theirEnabledLanguagePresenter,
                                   W2ProfileBadgesSectionPresenter badgesSectionPresenter,
                                   SimpleStatsComparisonPresenter streaksPresenter,
                                   SimpleStatsComparisonPresenter longestGamePresenter,
                                   SimpleStatsComparisonPresenter bestPlayPresenter,
                                   SimpleStatsComparisonPresenter headToHeadDataPresenter,
                                   ComparativeLineGraphPresenter lineGraphPresenter,
                                   @Named("is_tablet") boolean isTablet,
                                   @Named("is_current_language_english")boolean isEnglish,
                                   Words2Application application,
                                   W2BadgeManager badgeManager) {
        // The four comparison presenters are taken in parameter order: the first becomes the
        // all-time row, then highest game, average game and unique words.
        languagePresenter = theirEnabledLanguagePresenter;
        badgesPresenter = badgesSectionPresenter;
        allTimePresenter = streaksPresenter;
        highestGamePresenter = longestGamePresenter;
        averageGamePresenter = bestPlayPresenter;
        uniqueWordsPresenter = headToHeadDataPresenter;
        this.lineGraphPresenter = lineGraphPresenter;
        final TextHeaderPresenter vsStatsHeader = new TextHeaderPresenter(R.string.stats_header_vs_comparative);
        // isEnglish picks between two string resources for each primary title. Only the all-time
        // row shows avatars, and only the first two rows show a divider.
        allTimeBuilder = SimpleStatsComparisonData.builder().shouldShowAvatars(true).shouldShowDivider(true)
            .primaryTitleTextSize(R.dimen.stats_vs_all_time).primaryTitleText(isEnglish ? R.string.stats_vs_all_time : R.string.stats_vs_all_time_wins)
            .secondaryTitleTextSize(R.dimen.stats_vs_wins).secondaryTitleText(R.string.stats_vs_wins);
        highestGameBuilder = SimpleStatsComparisonData.builder().shouldShowAvatars(false).shouldShowDivider(true)
            .primaryTitleTextSize(R.dimen.stats_vs_highest_game).primaryTitleText(isEnglish ? R.string.stats_vs_highest_game : R.string.stats_vs_highest_game_score)
            .secondaryTitleTextSize(R.dimen.stats_vs_score).secondaryTitleText(R.string.stats_vs_score);
        averageGameBuilder = SimpleStatsComparisonData.builder().shouldShowAvatars(false).shouldShowDivider(false)
            .primaryTitleTextSize(R.dimen.stats_vs_average_game).primaryTitleText(isEnglish ? R.string.stats_vs_average_game : R.string.stats_vs_average_game_score)
            .secondaryTitleTextSize(R.dimen.stats_vs_score).secondaryTitleText(R.string.stats_vs_score);
        uniqueWordsBuilder = SimpleStatsComparisonData.builder().shouldShowAvatars(false).shouldShowDivider(false)
            .primaryTitleTextSize(R.dimen.stats_vs_unique_words).primaryTitleText(isEnglish ? R.string.stats_vs_unique_words : R.string.stats_vs_unique_words_played)
            .secondaryTitleTextSize(R.dimen.stats_vs_score).secondaryTitleText(R.string.stats_vs_unique_played);
        // Gives each comparison row data before any user or stats arrive, built only from the
        // styling set above.
        refreshComparisons();

        this.lineGraphPresenter.setLineGraphTitle(R.string.stats_average_move_score);
        // The tick labels come from a string array resource and stay fixed; only the two lines
        // change with stats.
        this.lineGraphPresenter.setSectionLabels(application.getResources().getStringArray(R.array.stats_graph_tick_labels));

        presenters = new ArrayList<RecyclerViewPresenter>();
        // Only tablet lists start with the header row.
        if (isTablet) {
            presenters.add(vsStatsHeader);
        }

        presenters.add(languagePresenter);
        // The badges row is added only if the badge feature is enabled at construction time; a
        // later change does not alter the list.
        if (badgeManager.isFeatureEnabled()) {
            presenters.add(badgesPresenter);
        }
        presenters.add(allTimePresenter);
        presenters.add(highestGamePresenter);
        presenters.add(averageGamePresenter);
        presenters.add(lineGraphPresenter);
        presenters.add(uniqueWordsPresenter);

        if (isTablet) {
            // On tablets every row, the header included, gets Words2UXMetrics.size30dp margins on
            // left and right and none on top or bottom.
            for (final RecyclerViewPresenter presenter : presenters) {
                presenter.setMargins(
                        Words2UXMetrics.size30dp,
                        0,
                        Words2UXMetrics.size30dp,
                        0
                );
            }
        }
    }

    /**
     * Sets the opponent in every row that shows them, then rebuilds only the all-time row, because
     * its builder is the only one that holds users.
     */
    public void updateOpponent (User theirUser) {
        languagePresenter.setLanguages(LocalizationManager.getSupportedEnabledLanguagesForUser(theirUser));
        badgesPresenter.setUser(theirUser);
        lineGraphPresenter.setTheirName(theirUser.getDisplayName());
        allTimeBuilder.opponent(theirUser);
        allTimePresenter.setData(allTimeBuilder.build());
    }

    public void updateUsers(User myUser, User theirUser) {
        // The current user must go into the builder before updateOpponent builds the all-time
        // data, or that build would not include it.
        allTimeBuilder.currentUser(myUser);
        updateOpponent(theirUser);
    }

    /**
     * Writes both players' values into all four builders and both graph lines, then rebuilds all
     * four comparison rows at once.
     */
    public void updateUserStats(UserStats myStats, UserStats theirStats) {
        allTimeBuilder.myValue(myStats.numWins).theirValue(theirStats.numWins);
        highestGameBuilder.myValue(myStats.highestGameScore).theirValue(theirStats.highestGameScore);
        // Average scores are rounded up: 212.3 becomes 213, while 212.0 stays 212.
        averageGameBuilder.myValue((int) Math.ceil(myStats.averageGameScore)).theirValue((int) Math.ceil(theirStats.averageGameScore));
        uniqueWordsBuilder.myValue(myStats.uniqueWordsCount).theirValue(theirStats.uniqueWordsCount);
        lineGraphPresenter.setMyGraphData(myStats.getMoveScoreGraph());
        lineGraphPresenter.setTheirGraphData(theirStats.getMoveScoreGraph());
        refreshComparisons();
    }

    private void refreshComparisons() {
            allTimePresenter.setData(allTimeBuilder.build());
            highestGamePresenter.setData(highestGameBuilder.build());
            averageGamePresenter.setData(averageGameBuilder.build());
            uniqueWordsPresenter.setData(uniqueWordsBuilder.build());
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
