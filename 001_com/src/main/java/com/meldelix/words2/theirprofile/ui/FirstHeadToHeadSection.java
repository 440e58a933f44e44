/*
 * Builds the first head-to-head stats group: a text header, a wins counter, four score and streak
 * comparison rows and an average-move-score line graph, kept in one fixed list that getPresenters
 * hands out. Each comparison row has its own builder holding its titles, text sizes and divider
 * flag. updateUserStats writes both players' numbers into those builders and straight into the
 * wins and graph presenters, then refreshData builds new data objects and pushes them into the row
 * presenters. updateOpponent only passes the opponent's name to the graph.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.base.recyclerview.Section;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class FirstHeadToHeadSection implements Section
{
    /**
     * The four comparison presenters get their content only through refreshData, which gives each
     * a newly built data object on every refresh.
     */
    private HeadToHeadWinsPresenter winsPresenter;
    private SimpleStatsComparisonPresenter highestGamePresenter;
    private SimpleStatsComparisonPresenter averageGamePresenter;
    private SimpleStatsComparisonPresenter longestWinPresenter;
    private SimpleStatsComparisonPresenter currentWinPresenter;

    private ComparativeLineGraphPresenter lineGraphPresenter;

    /**
     * Builders live as long as the section, so the titles and layout settings set in the
     * constructor are kept, and later updates only overwrite myValue and theirValue before
     * building again.
     */
    private SimpleStatsComparisonData.Builder highestGameBuilder;
    private SimpleStatsComparisonData.Builder averageGameBuilder;
    private SimpleStatsComparisonData.Builder longestWinBuilder;
    private SimpleStatsComparisonData.Builder currentWinBuilder;

    /**
     * Order here is the order getPresenters returns: header, wins, highest game, average game,
     * graph, longest streak, current streak.
     */
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public FirstHeadToHeadSection(HeadToHeadWinsPresenter headToHeadWinsPresenter,
                                  SimpleStatsComparisonPresenter highestGamePresenter,
                                  SimpleStatsComparisonPresenter averageGamePresenter,
                                  SimpleStatsComparisonPresenter longestWinPresenter,
                                  SimpleStatsComparisonPresenter currentWinPresenter,
                                  ComparativeLineGraphPresenter lineGraphPresenter,
                                  @Named("is_tablet") boolean isTablet,
                                  @Named("is_current_language_english") boolean isEnglish,
                                  @Named("spacer_between_head_to_head_sections") boolean useSpacer,
                                  Words2Application application)
    {
        this.winsPresenter = headToHeadWinsPresenter;
        this.highestGamePresenter = highestGamePresenter;
        this.averageGamePresenter = averageGamePresenter;
        this.longestWinPresenter = longestWinPresenter;
        this.currentWinPresenter = currentWinPresenter;

        this.lineGraphPresenter = lineGraphPresenter;

        // The header presenter is not kept in a field; it is reachable only through the presenters
        // list.
        TextHeaderPresenter textHeaderPresenter = new TextHeaderPresenter(R.string.stats_header_vs_head_one);

        // isEnglish picks one of two title strings for each row, e.g. stats_vs_highest_game when
        // true and stats_vs_highest_game_score when false. The highest-game and longest-streak
        // rows set shouldShowDivider to true and the average-game row sets it to false.
        this.highestGameBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(false)
                .shouldShowDivider(true)
                .primaryTitleTextSize(R.dimen.stats_vs_highest_game)
                .primaryTitleText(isEnglish ? R.string.stats_vs_highest_game : R.string.stats_vs_highest_game_score)
                .secondaryTitleTextSize(R.dimen.stats_vs_score)
                .secondaryTitleText(R.string.stats_vs_score);

        this.averageGameBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(false)
                .shouldShowDivider(false)
                .primaryTitleTextSize(R.dimen.stats_vs_average_game)
                .primaryTitleText(isEnglish ? R.string.stats_vs_average_game : R.string.stats_vs_average_game_score)
                .secondaryTitleTextSize(R.dimen.stats_vs_score)
                .secondaryTitleText(R.string.stats_vs_score);

        this.longestWinBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(false)
                .shouldShowDivider(true)
                .primaryTitleTextSize(R.dimen.stats_vs_longest_win)
                .primaryTitleText(isEnglish ? R.string.stats_vs_longest_win : R.string.stats_vs_longest_win_streak)
                .secondaryTitleTextSize(R.dimen.stats_vs_streak)
                .secondaryTitleText(R.string.stats_vs_streak);

        // The current-streak row's divider follows the spacer flag, so with useSpacer false the
        // last comparison row of this section has its divider flag off.
        this.currentWinBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(false)
                .shouldShowDivider(useSpacer)
                .primaryTitleTextSize(R.dimen.stats_vs_current_win)
                .primaryTitleText(isEnglish ? R.string.stats_vs_current_win : R.string.stats_vs_current_win_streak)
                .secondaryTitleTextSize(R.dimen.stats_vs_streak)
                .secondaryTitleText(R.string.stats_vs_streak);

        // Runs before any stats arrive so every row presenter already holds data: myValue and
        // theirValue are 0 from SimpleStatsComparisonData.builder(), and every other non-nullable
        // property was set above, so build() has all that AutoValue requires.
        refreshData();

        // Graph tick labels come from a string array resource, read once through the application's
        // Resources when the section is built.
        this.lineGraphPresenter.setLineGraphTitle(R.string.stats_average_move_score);
        this.lineGraphPresenter.setSectionLabels(application.getResources().getStringArray(R.array.stats_graph_tick_labels));


        this.presenters = new ArrayList<>();

        this.presenters.add(textHeaderPresenter);
        this.presenters.add(this.winsPresenter);
        this.presenters.add(this.highestGamePresenter);
        this.presenters.add(this.averageGamePresenter);
        this.presenters.add(this.lineGraphPresenter);
        this.presenters.add(this.longestWinPresenter);
        this.presenters.add(this.currentWinPresenter);

        // On tablets every presenter in the list, header included, gets the same left and right
        // margin with zero top and bottom; on phones setMargins is not called here.
        if (isTablet) {
            //Edit the offsets on all presenters
            for (RecyclerViewPresenter presenter : this.presenters) {
                presenter.setMargins(Words2UXMetrics.tabletHorizontalMargin, 0,  Words2UXMetrics.tabletHorizontalMargin, 0);
            }
        }
    }

    /**
     * Snapshots each builder's current state into its row presenter; the wins and graph presenters
     * are not touched here because updateUserStats sets them directly.
     */
    private void refreshData()
    {
        this.highestGamePresenter.setData(this.highestGameBuilder.build());
        this.averageGamePresenter.setData(this.averageGameBuilder.build());
        this.longestWinPresenter.setData(this.longestWinBuilder.build());
        this.currentWinPresenter.setData(this.currentWinBuilder.build());
    }

    /**
     * Only the graph gets the opponent's name; the comparison rows have avatars off and their
     * currentUser and opponent are never set.
     */
    public void updateOpponent(final User opponent)
    {
        this.lineGraphPresenter.setTheirName(opponent.getDisplayName());
    }

    /**
     * Gets the presenters for each category of data we're displaying in this grouping.
     *
     * @return list of presenters.
     */
    @Override
    public List<RecyclerViewPresenter> getPresenters()
    {
        return this.presenters;
    }

    /**
     * Display stats for each player.
     *
     * @param myStats   stats for my user.
     * @param theirStats stats for their user.
     */
    public void updateUserStats(final UserStats myStats, final UserStats theirStats)
    {
        // Each builder keeps its titles and only the two values change; nothing reaches the row
        // presenters until refreshData runs at the end.
        this.highestGameBuilder
                .myValue(myStats.highestGameScore)
                .theirValue(theirStats.highestGameScore);
        // The average is rounded up before the int cast, so 312.2 becomes 313 while an exact 312.0
        // stays 312.
        this.averageGameBuilder
                .myValue((int) Math.ceil(myStats.averageGameScore))
                .theirValue((int) Math.ceil(theirStats.averageGameScore));
        this.longestWinBuilder
                .myValue(myStats.longestWinStreak)
                .theirValue(theirStats.longestWinStreak);
        this.currentWinBuilder
                .myValue(myStats.currentWinStreak)
                .theirValue(theirStats.currentWinStreak);

        // Plotting average move score on the line graph.
        lineGraphPresenter.setMyGraphData(myStats.getMoveScoreGraph());
        lineGraphPresenter.setTheirGraphData(theirStats.getMoveScoreGraph());

        // Win counts go straight to the wins presenter, which stores them for its view holder to
        // read when it binds.
        winsPresenter.setMyWinsCount(myStats.winsCount);
        winsPresenter.setTheirWinsCount(theirStats.winsCount);

        // This method only updates presenter state and calls no adapter itself.
        refreshData();
    }
}
