/*
 * Builds and updates the rows of the first head-to-head section on an opponent's profile: a
 * header, a wins row, four comparison rows for highest game, average game, longest win and current
 * win, and the move-score line graph. The constructor sets up the four mutable comparison
 * builders, gives their rows initial data, prepares the graph and fixes the row order. Later,
 * updateUserStats fills every builder, both graph lines and the wins counts from both players'
 * stats. updateOpponent only names the opponent on the graph.
 */
package com.meldelix.words2.ui.theirprofile.sections;


import com.meldelix.words2.theirprofile.ui.ComparativeStatsSection;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.theirprofile.ui.HeadToHeadWinsPresenter;
import com.meldelix.words2.theirprofile.ui.ComparativeLineGraphPresenter;
import com.meldelix.words2.theirprofile.ui.SimpleStatsComparisonData;
import com.meldelix.words2.theirprofile.ui.SimpleStatsComparisonData.Builder;
import com.meldelix.words2.theirprofile.ui.SimpleStatsComparisonPresenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.base.recyclerview.Section;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class FirstHeadToHeadSection implements Section {
    private HeadToHeadWinsPresenter headToHeadWinsPresenter;
    private SimpleStatsComparisonPresenter highestGamePresenter;
    private SimpleStatsComparisonPresenter averageGamePresenter;
    private SimpleStatsComparisonPresenter longestWinPresenter;
    private SimpleStatsComparisonPresenter currentWinPresenter;
    private ComparativeLineGraphPresenter lineGraphPresenter;

    /**
     * These builders are held for the section's lifetime; updateUserStats overwrites their values,
     * and refreshComparisons builds fresh data from them.
     */
    private Builder highestGameBuilder;
    private Builder averageGameBuilder;
    private Builder longestWinBuilder;
    private Builder currentWinBuilder;

    private List<RecyclerViewPresenter> presenters;

    @Inject
    public FirstHeadToHeadSection(HeadToHeadWinsPresenter headToHeadWinsPresenter,
                                  SimpleStatsComparisonPresenter highestGamePresenter,
                                  SimpleStatsComparisonPresenter averageGamePresenter,
                                  SimpleStatsComparisonPresenter longestWinPresenter,
                                  SimpleStatsComparisonPresenter currentWinPresenter,
                                  ComparativeLineGraphPresenter lineGraphPresenter,
                                  @Named("is_tablet") boolean isTablet,
                                  @Named("is_current_language_english")boolean isEnglish,
                                  @Named("spacer_between_head_to_head_sections") boolean shouldShowSpacer,
                                  Words2Application application) {
        this.headToHeadWinsPresenter = headToHeadWinsPresenter;
        this.highestGamePresenter = highestGamePresenter;
        this.averageGamePresenter = averageGamePresenter;
        this.longestWinPresenter = longestWinPresenter;
        this.currentWinPresenter = currentWinPresenter;
        this.lineGraphPresenter = lineGraphPresenter;
        final TextHeaderPresenter vsStatsHeader = new TextHeaderPresenter(R.string.stats_header_vs_head_one);

        // No row here shows avatars, and isEnglish picks between two string resources for each
        // primary title. The highest game and longest win rows always show a divider, and the
        // average game row never does.
        highestGameBuilder = SimpleStatsComparisonData.builder().shouldShowAvatars(false).shouldShowDivider(true)
            .primaryTitleTextSize(R.dimen.stats_vs_highest_game).primaryTitleText(isEnglish ? R.string.stats_vs_highest_game : R.string.stats_vs_highest_game_score)
            .secondaryTitleTextSize(R.dimen.stats_vs_score).secondaryTitleText(R.string.stats_vs_score);
        averageGameBuilder = SimpleStatsComparisonData.builder().shouldShowAvatars(false).shouldShowDivider(false)
            .primaryTitleTextSize(R.dimen.stats_vs_average_game).primaryTitleText(isEnglish ? R.string.stats_vs_average_game : R.string.stats_vs_average_game_score)
            .secondaryTitleTextSize(R.dimen.stats_vs_score).secondaryTitleText(R.string.stats_vs_score);
        longestWinBuilder = SimpleStatsComparisonData.builder().shouldShowAvatars(false).shouldShowDivider(true)
            .primaryTitleTextSize(R.dimen.stats_vs_longest_win).primaryTitleText(isEnglish ? R.string.stats_vs_longest_win : R.string.stats_vs_longest_win_streak)
            .secondaryTitleTextSize(R.dimen.stats_vs_streak).secondaryTitleText(R.string.stats_vs_streak);
        // The divider under the current win row follows shouldShowSpacer, the named flag for a
        // spacer between head-to-head sections.
        currentWinBuilder = SimpleStatsComparisonData.builder().shouldShowAvatars(false).shouldShowDivider(shouldShowSpacer)
            .primaryTitleTextSize(R.dimen.stats_vs_current_win).primaryTitleText(isEnglish ? R.string.stats_vs_current_win : R.string.stats_vs_current_win_streak)
            .secondaryTitleTextSize(R.dimen.stats_vs_streak).secondaryTitleText(R.string.stats_vs_streak);
        // Gives the four comparison rows data built only from the styling above, before any stats
        // arrive.
        refreshComparisons();

        this.lineGraphPresenter.setLineGraphTitle(R.string.stats_average_move_score);
        // Same title and tick labels as the comparative section's graph; only the two lines change
        // with stats.
        this.lineGraphPresenter.setSectionLabels(application.getResources().getStringArray(R.array.stats_graph_tick_labels));

        presenters = new ArrayList<RecyclerViewPresenter>();
        // The header is added on every device, unlike the comparative section, where only tablets
        // get one.
        presenters.add(vsStatsHeader);
        presenters.add(this.headToHeadWinsPresenter);
        presenters.add(this.highestGamePresenter);
        presenters.add(this.averageGamePresenter);
        // The line graph sits between the average game row and the two streak rows.
        presenters.add(this.lineGraphPresenter);
        presenters.add(this.longestWinPresenter);
        presenters.add(this.currentWinPresenter);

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
     * Rebuilds all four comparison rows from their builders; the wins row and the line graph take
     * their values directly and are not touched here.
     */
    private void refreshComparisons() {
        highestGamePresenter.setData(highestGameBuilder.build());
        averageGamePresenter.setData(averageGameBuilder.build());
        longestWinPresenter.setData(longestWinBuilder.build());
        currentWinPresenter.setData(currentWinBuilder.build());
    }

    public void updateOpponent (User theirUser) {
        // Only the graph shows the opponent's name; no comparison builder in this section holds
        // users.
        lineGraphPresenter.setTheirName(theirUser.getDisplayName());
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }

    public void updateUserStats(UserStats myStats, UserStats theirStats) {
        highestGameBuilder.myValue(myStats.highestGameScore).theirValue(theirStats.highestGameScore);
        // Average scores are rounded up, so 87.1 becomes 88 and 87.0 stays 87.
        averageGameBuilder.myValue((int)Math.ceil(myStats.averageGameScore)).theirValue((int)Math.ceil(theirStats.averageGameScore));
        longestWinBuilder.myValue(myStats.bestWinStreak).theirValue(theirStats.bestWinStreak);
        currentWinBuilder.myValue(myStats.currentWinStreak).theirValue(theirStats.currentWinStreak);
        lineGraphPresenter.setMyGraphData(myStats.getMoveScoreGraph());
        lineGraphPresenter.setTheirGraphData(theirStats.getMoveScoreGraph());
        // Each player's total wins go straight into the wins row, which has no builder.
        headToHeadWinsPresenter.setMyWinsCount(myStats.numWins);
        headToHeadWinsPresenter.setTheirWinsCount(theirStats.numWins);
        // This runs last, after every builder has both values, so each comparison row is rebuilt
        // once with the new stats.
        refreshComparisons();
    }
}
