/*
 * Builds the second head-to-head block of another player's profile: a toggle, a score comparison,
 * a bonus tile breakdown and, optionally, a footer. The constructor prepares data builders, sets
 * margins for tablet or phone, and fixes the presenter list that getPresenters() hands out.
 * updateUserStats() caches both players' stats and picks the fields that match the selected
 * toggle. It then rebuilds the data for the comparison and bonus tile presenters.
 * onToggleClicked() changes the selection and re-runs the update from the cached stats. It then
 * asks the adapter to refresh the presenter list.
 */
package com.meldelix.words2.ui.theirprofile.sections;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.myprofile.ui.ProfileCompetitiveFooterPresenter;
import com.meldelix.words2.theirprofile.ui.TheirProfileBonusTilesData;
import com.meldelix.words2.ui.theirprofile.bonustiles.TheirProfileBonusTilesPresenter;
import com.meldelix.words2.theirprofile.ui.SimpleStatsComparisonData;
import com.meldelix.words2.theirprofile.ui.SimpleStatsComparisonPresenter;
import com.meldelix.words2.theirprofile.ui.TheirProfileTogglePresenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.base.recyclerview.Section;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SecondHeadToHeadSection
  implements TheirProfileTogglePresenter.Interactor, Section
{
  /**
   * Selects the data view. 0 means current game, 1 means last game, and any other value means
   * all-time totals, as the switch in updateUserStats shows.
   */
  private int selectedToggle = 0;

  private TheirProfileTogglePresenter togglePresenter;
  private SimpleStatsComparisonPresenter statsComparisonPresenter;
  private TheirProfileBonusTilesPresenter bonusTilesPresenter;
  private RecyclerViewAdapter recyclerViewAdapter;

  /**
   * The builders live as long as the section and are changed in place. Values set once, such as
   * the titles or the opponent's name, carry over into every later build().
   */
  @NonNull
  private SimpleStatsComparisonData.Builder statsComparisonDataBuilder;
  @NonNull
  private TheirProfileBonusTilesData.Builder bonusTilesDataBuilder;

  private List<RecyclerViewPresenter> presenters;

  /**
   * Both stats stay null until the first updateUserStats call. onToggleClicked checks for this.
   */
  @Nullable
  private UserStats myUserStats;
  @Nullable
  private UserStats theirUserStats;

  /**
   * Returns my percent, or 50 when both values are zero (no data yet).
   */
  private static int percentOrDefault(final int myValue, final int theirValue) {
    // For example, 0 and 0 gives 50, 30 and 70 gives 30, and 0 and 40 gives 0, because only an
    // all-zero pair counts as missing data.
    return myValue + theirValue == 0
            ? 50
            : myValue;
  }

  @Inject
  public SecondHeadToHeadSection(TheirProfileTogglePresenter theirProfileTogglePresenter,
                                 SimpleStatsComparisonPresenter simpleStatsComparisonPresenter,
                                 TheirProfileBonusTilesPresenter theirProfileBonusTilesPresenter,
                                 ProfileCompetitiveFooterPresenter profileCompetitiveFooterPresenter,
                                 @Named("is_tablet") boolean isTablet,
                                 @Named("is_current_language_english") boolean isCurrentLanguageEnglish,
                                 @Named("spacer_between_head_to_head_sections") boolean isSpacerEnabled,
                                 @Named("use_footer") boolean useFooter,
                                 RecyclerViewAdapter recyclerViewAdapter)
  {

    this.togglePresenter = theirProfileTogglePresenter;
    this.statsComparisonPresenter = simpleStatsComparisonPresenter;
    this.bonusTilesPresenter = theirProfileBonusTilesPresenter;
    this.recyclerViewAdapter = recyclerViewAdapter;

    // The primary title string depends on whether the current language is English. The other title
    // fields and both text sizes are fixed.
    statsComparisonDataBuilder = SimpleStatsComparisonData.builder()
            .shouldShowAvatars(false)
            .shouldShowDivider(false)
            .primaryTitleText(isCurrentLanguageEnglish ? R.string.stats_vs_total : R.string.stats_vs_total_score_combined)
            .primaryTitleTextSize(R.dimen.stats_vs_total)
            .secondaryTitleText(R.string.stats_vs_total_score)
            .secondaryTitleTextSize(R.dimen.stats_vs_total_score);

    bonusTilesDataBuilder = TheirProfileBonusTilesData.builder();

    // Pushes an initial build to both presenters, so they already hold data before any stats
    // arrive.
    applyData();

    // Registers this section so toggle clicks reach onToggleClicked.
    this.togglePresenter.setInteractor(this);

    // Spacing
    int spacerSize = isSpacerEnabled ? 0 : Words2UXMetrics.size5dp;
    // When isSpacerEnabled is true, both gaps are 0. Otherwise there is 5dp above the toggle and
    // 20dp below the bonus tiles.
    int defaultSpacerSmall = isSpacerEnabled ? 0 : Words2UXMetrics.size20dp;

    // On a tablet, all three presenters get 30dp side margins. On a phone, the stats comparison
    // presenter's margins are never set here.
    if (isTablet) {
      int tabletMargin = Words2UXMetrics.size30dp;

      this.togglePresenter.setMargins(tabletMargin, spacerSize, tabletMargin, 0);
      this.statsComparisonPresenter.setMargins(tabletMargin, 0, tabletMargin, 0);
      this.bonusTilesPresenter.setMargins(tabletMargin, 0, tabletMargin, defaultSpacerSmall);
    }
    else {
      this.togglePresenter.setMargins(0, spacerSize, 0, 0);
      this.bonusTilesPresenter.setMargins(0, 0, 0, defaultSpacerSmall);
    }

    // Pass on to the adapter
    presenters = new ArrayList<>();
    // The presenters are added in this order, and this list is what getPresenters returns. The
    // footer is added last, and only when useFooter is true.
    presenters.add(this.togglePresenter);
    presenters.add(this.statsComparisonPresenter);
    presenters.add(this.bonusTilesPresenter);
    if (useFooter) {
      presenters.add(profileCompetitiveFooterPresenter);
    }
  }

  @Override
  public void onToggleClicked(int i)
  {
    // Tapping the toggle that is already selected returns before anything is redrawn.
    if (selectedToggle == i)
    {
      // Toggled option was selected currently
      return;
    }

    selectedToggle = i;

    // No data from model yet? that's OK, we'll pick up the toggle selection the next time we get a model update
    if (myUserStats == null || theirUserStats == null) {
      return;
    }

    // The toggle presenter's selection is only set here once both stats are cached. Before that,
    // only selectedToggle records the choice.
    togglePresenter.setSelectedToggle(i);
    updateUserStats(myUserStats, theirUserStats);

    // The whole presenter list goes to the adapter after updateUserStats has already given new
    // data to the comparison and bonus tile presenters.
    recyclerViewAdapter.handleDataChange(presenters);
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters()
  {
    return presenters;
  }

  /**
   * Both arguments are required. Each call replaces the cache, and the toggle handler later reuses
   * the cached pair.
   */
  public void updateUserStats(@NonNull UserStats myUserStats,
                              @NonNull UserStats theirUserStats)
  {
    // Cache these. They are used to know what to display if the user toggles between different data views
    this.myUserStats = myUserStats;
    this.theirUserStats = theirUserStats;

    int myScore;
    int theirScore;
    int doubleLetterTarget;
    int doubleWordTarget;
    int tripleLetterTarget;
    int tripleWordTarget;

    // For example, with selectedToggle 1, a my DL percent of 0 and a their DL percent of 0 gives a
    // doubleLetterTarget of 50. With my 25 and their 75 it gives 25. Scores pass through
    // unchanged.
    switch (selectedToggle) {
      // current game
      case 0: {
        myScore = this.myUserStats.currentGameUserScore;
        theirScore = this.theirUserStats.currentGameUserScore;
        doubleLetterTarget = percentOrDefault(this.myUserStats.percentCurrentGameDLPlayed, this.theirUserStats.percentCurrentGameDLPlayed);
        doubleWordTarget = percentOrDefault(this.myUserStats.percentCurrentGameDWPlayed, this.theirUserStats.percentCurrentGameDWPlayed);
        tripleLetterTarget = percentOrDefault(myUserStats.percentCurrentGameTLPlayed, this.theirUserStats.percentCurrentGameTLPlayed);
        tripleWordTarget = percentOrDefault(this.myUserStats.percentCurrentGameTWPlayed, this.theirUserStats.percentCurrentGameTWPlayed);
        break;
      }

      // last game
      case 1: {
        myScore = this.myUserStats.lastGameUserScore ;
        theirScore = this.theirUserStats.lastGameUserScore;
        doubleLetterTarget = percentOrDefault(this.myUserStats.percentLastGameDLPlayed, this.theirUserStats.percentLastGameDLPlayed);
        doubleWordTarget = percentOrDefault(this.myUserStats.percentLastGameDWPlayed, this.theirUserStats.percentLastGameDWPlayed);
        tripleLetterTarget = percentOrDefault(this.myUserStats.percentLastGameTLPlayed, this.theirUserStats.percentLastGameTLPlayed);
        tripleWordTarget = percentOrDefault( this.myUserStats.percentLastGameTWPlayed, this.theirUserStats.percentLastGameTWPlayed);
        break;
      }

      // all time
      default: {
        myScore = this.myUserStats.totalScoreAllTime;
        theirScore = this.theirUserStats.totalScoreAllTime;
        doubleLetterTarget = percentOrDefault(this.myUserStats.percentDL, this.theirUserStats.percentDL);
        doubleWordTarget = percentOrDefault(this.myUserStats.percentDW, this.theirUserStats.percentDW);
        tripleLetterTarget = percentOrDefault(this.myUserStats.percentTL, this.theirUserStats.percentTL);
        tripleWordTarget = percentOrDefault(this.myUserStats.percentTW, this.theirUserStats.percentTW);
        break;
      }
    }

    // Only the values are replaced here. The title settings from the constructor stay in the
    // builder.
    statsComparisonDataBuilder.myValue(myScore)
            .theirValue(theirScore);

    bonusTilesDataBuilder.doubleLetterTarget(doubleLetterTarget)
            .doubleWordTarget(doubleWordTarget)
            .tripleLetterTarget(tripleLetterTarget)
            .tripleWordTarget(tripleWordTarget);

    // Rebuilds and pushes data to both presenters, but does not notify the adapter.
    // onToggleClicked does that itself.
    applyData();
  }

  /**
   * Rebuilds only the bonus tile data, which keeps the current targets and now includes the
   * opponent's display name. user must not be null.
   */
  public void updateOpponent(User user) {
    bonusTilesDataBuilder.theirName(user.getDisplayName());
    bonusTilesPresenter.setData(bonusTilesDataBuilder.build());
  }

  /**
   * Each call builds new data objects from the builders' current state.
   */
  private void applyData() {
    statsComparisonPresenter.setData(statsComparisonDataBuilder.build());
    bonusTilesPresenter.setData(bonusTilesDataBuilder.build());
  }
}
