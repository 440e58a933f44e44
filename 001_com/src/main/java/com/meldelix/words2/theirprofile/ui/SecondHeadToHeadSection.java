/*
 * Builds the second head-to-head group: a toggle, one total-score comparison row, a bonus-tile row
 * and, when enabled, a competitive footer. The section is the toggle presenter's interactor:
 * updateUserStats stores both players' stats and picks the score and four bonus-tile targets
 * matching the selected toggle, and onToggleClicked reruns that choice with the stored stats and
 * asks the shared adapter to redraw. refreshData rebuilds both row data objects from builders that
 * keep their fixed settings between updates, and updateOpponent adds the opponent's name to the
 * bonus-tile data.
 */
package com.meldelix.words2.theirprofile.ui;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.myprofile.ui.ProfileCompetitiveFooterPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.base.recyclerview.Section;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SecondHeadToHeadSection implements TheirProfileTogglePresenter.Interactor, Section
{
    private TheirProfileTogglePresenter togglePresenter;
    private SimpleStatsComparisonPresenter statsPresenter;
    private TheirProfileBonusTilesPresenter bonusTilesPresenter;
    /**
     * Shared main list adapter, used only to announce changes after a toggle switch.
     */
    private RecyclerViewAdapter adapter;

    private SimpleStatsComparisonData.Builder statsBuilder;
    private TheirProfileBonusTilesData.Builder bonusTilesBuilder;

    /**
     * Kept from the last updateUserStats so a toggle click can recompute without new data; both
     * stay null until then.
     */
    private UserStats myStats;
    private UserStats theirStats;

    private List<RecyclerViewPresenter> presenters;
    /**
     * 0 selects the first toggle's fields, 1 the second's, and any other value the overall totals.
     */
    private int selectedToggle = 0;

    @Inject
    public SecondHeadToHeadSection(TheirProfileTogglePresenter togglePresenter,
                                   SimpleStatsComparisonPresenter statsPresenter,
                                   TheirProfileBonusTilesPresenter bonusTilesPresenter,
                                   ProfileCompetitiveFooterPresenter profileCompetitiveFooterPresenter,
                                   @Named("is_tablet") boolean isTablet,
                                   @Named("is_current_language_english") boolean isEnglish,
                                   @Named("spacer_between_head_to_head_sections") boolean useSpacer,
                                   @Named("use_footer") boolean useFooter,
                                   @Named("main_recycler_view_adapter")RecyclerViewAdapter adapter)
    {
        this.togglePresenter = togglePresenter;
        this.statsPresenter = statsPresenter;
        this.bonusTilesPresenter = bonusTilesPresenter;
        this.adapter = adapter;

        // Values start at 0 from the base builder and are replaced in updateUserStats.
        this.statsBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(false)
                .shouldShowDivider(false)
                .primaryTitleText(isEnglish ? R.string.stats_vs_total : R.string.stats_vs_total_score_combined)
                .primaryTitleTextSize(R.dimen.stats_vs_total)
                .secondaryTitleText(R.string.stats_vs_total_score)
                .secondaryTitleTextSize(R.dimen.stats_vs_total_score);
        this.bonusTilesBuilder = TheirProfileBonusTilesData.builder();

        // Fills both row presenters before any stats arrive so they hold data from the start.
        refreshData();

        this.togglePresenter.setInteractor(this);

        // With the spacer flag on, the toggle gets no top margin and the tile row no bottom
        // margin; otherwise they take the standard section margins at the section's top and
        // bottom.
        final int toggleMarginTop = useSpacer ? 0 : Words2UXMetrics.sectionTopMargin;
        final int tilesMarginBottom = useSpacer ? 0 : Words2UXMetrics.sectionBottomMargin;
        // Tablets add the tablet horizontal margin to all three rows; on phones the stats row gets
        // no setMargins call and the other two get only their vertical margins. The footer gets no
        // margins here.
        if (isTablet) {
            final int offset = Words2UXMetrics.tabletHorizontalMargin;
            this.togglePresenter.setMargins(offset, toggleMarginTop, offset, 0);
            this.statsPresenter.setMargins(Words2UXMetrics.tabletHorizontalMargin, 0, Words2UXMetrics.tabletHorizontalMargin, 0);
            this.bonusTilesPresenter.setMargins(Words2UXMetrics.tabletHorizontalMargin, 0, Words2UXMetrics.tabletHorizontalMargin, tilesMarginBottom);
        } else {
            this.togglePresenter.setMargins(0, toggleMarginTop, 0, 0);
            this.bonusTilesPresenter.setMargins(0, 0, 0, tilesMarginBottom);
        }

        this.presenters = new ArrayList<>();

        this.presenters.add(this.togglePresenter);
        this.presenters.add(this.statsPresenter);
        this.presenters.add(this.bonusTilesPresenter);
        // The footer presenter is injected either way but listed only when use_footer is true, so
        // the list holds three or four entries.
        if (useFooter) {
            presenters.add(profileCompetitiveFooterPresenter);
        }

    }

    @Override
    public void onToggleClicked(final int toggleIndex)
    {
        // Clicking the already selected toggle does nothing. Before stats have arrived the new
        // index is still stored and used by the first updateUserStats, but setSelectedToggle and
        // the adapter are not called.
        if (selectedToggle != toggleIndex) {
            selectedToggle = toggleIndex;
            if (myStats != null && theirStats != null) {
                togglePresenter.setSelectedToggle(toggleIndex);
                // Recomputes with the stored stats, then passes the whole presenter list to the
                // adapter, since updateUserStats itself calls no adapter.
                updateUserStats(myStats, theirStats);
                adapter.handleDataChange(presenters);
            }
        }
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
    public void updateUserStats(final @NonNull UserStats myStats, final @NonNull UserStats theirStats)
    {
        // Stored before the switch so later toggle clicks can reuse them.
        this.myStats = myStats;
        this.theirStats = theirStats;

        int myValue, theirValue, dlTarget, dwTarget, tlTarget, twTarget;

        // Each target goes through targetOrDefault with my value first, so the tiles show my count
        // unless both players have zero; scores pass through unchanged.
        switch (selectedToggle) {
            case 0:
                myValue = this.myStats.firstToggleTotalScore;
                theirValue = this.theirStats.firstToggleTotalScore;
                dlTarget = targetOrDefault(this.myStats.firstToggleDoubleLetterTarget, this.theirStats.firstToggleDoubleLetterTarget);
                dwTarget = targetOrDefault(this.myStats.firstToggleDoubleWordTarget, this.theirStats.firstToggleDoubleWordTarget);
                tlTarget = targetOrDefault(this.myStats.firstToggleTripleLetterTarget, this.theirStats.firstToggleTripleLetterTarget);
                twTarget = targetOrDefault(this.myStats.firstToggleTripleWordTarget, this.theirStats.firstToggleTripleWordTarget);
                break;
            case 1:
                myValue = this.myStats.secondToggleTotalScore;
                theirValue = this.theirStats.secondToggleTotalScore;
                dlTarget = targetOrDefault(this.myStats.secondToggleDoubleLetterTarget, this.theirStats.secondToggleDoubleLetterTarget);
                dwTarget = targetOrDefault(this.myStats.secondToggleDoubleWordTarget, this.theirStats.secondToggleDoubleWordTarget);
                tlTarget = targetOrDefault(this.myStats.secondToggleTripleLetterTarget, this.theirStats.secondToggleTripleLetterTarget);
                twTarget = targetOrDefault(this.myStats.secondToggleTripleWordTarget, this.theirStats.secondToggleTripleWordTarget);
                break;
            default:
                myValue = this.myStats.totalScore;
                theirValue = this.theirStats.totalScore;
                dlTarget = targetOrDefault(this.myStats.doubleLetterTarget, this.theirStats.doubleLetterTarget);
                dwTarget = targetOrDefault(this.myStats.doubleWordTarget, this.theirStats.doubleWordTarget);
                tlTarget = targetOrDefault(this.myStats.tripleLetterTarget, this.theirStats.tripleLetterTarget);
                twTarget = targetOrDefault(this.myStats.tripleWordTarget, this.theirStats.tripleWordTarget);
                break;
        }

        this.statsBuilder
                .myValue(myValue)
                .theirValue(theirValue);

        this.bonusTilesBuilder
                .doubleLetterTarget(dlTarget)
                .doubleWordTarget(dwTarget)
                .tripleLetterTarget(tlTarget)
                .tripleWordTarget(twTarget);

        // Rebuilds both rows; the bonus-tile builder still carries any opponent name set earlier
        // through updateOpponent.
        refreshData();
    }

    public void updateOpponent(final User opponent)
    {
        // Only the bonus-tile row is rebuilt, as the stats row carries no opponent.
        this.bonusTilesBuilder.theirName(opponent.getDisplayName());
        this.bonusTilesPresenter.setData(this.bonusTilesBuilder.build());
    }

    private void refreshData()
    {
        this.statsPresenter.setData(this.statsBuilder.build());
        this.bonusTilesPresenter.setData(this.bonusTilesBuilder.build());
    }

    // When neither player has any, 50 is used instead of the first value.
    private static int targetOrDefault(int first, int second)
    {
        // (0, 0) gives 50, (0, 7) gives 0 and (12, 7) gives 12: the second value matters only
        // through the sum.
        return first + second == 0 ? 50 : first;
    }
}
