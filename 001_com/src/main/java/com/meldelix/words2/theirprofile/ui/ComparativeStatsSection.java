/*
 * Builds the row presenters for an opponent's head-to-head stats: languages, optional badges, four
 * numeric comparisons and an average-move-score line graph. Each comparison row keeps its own data
 * builder, so the user and stats update methods change only their own fields and then rebuild.
 * Values set by earlier calls stay in the builders. getPresenters returns a new list on each call,
 * shaped by the tablet flag and by whether the badge feature is enabled at that moment.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.base.recyclerview.Section;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ComparativeStatsSection implements Section {

    private boolean isTablet;
    private W2BadgeEOSConfig badgeEosConfig;

    private TextHeaderPresenter headerPresenter;
    private TheirEnabledLanguagePresenter languagePresenter;
    private W2ProfileBadgesSectionPresenter badgesSectionPresenter;
    private SimpleStatsComparisonPresenter allTimePresenter;
    private SimpleStatsComparisonPresenter highestGamePresenter;
    private SimpleStatsComparisonPresenter averageGamePresenter;
    private SimpleStatsComparisonPresenter uniqueWordsPresenter;
    private ComparativeLineGraphPresenter lineGraphPresenter;

    /**
     * Fixed styling (avatars, divider, title texts and sizes) is set once in the constructor;
     * afterwards only users and values change.
     */
    private SimpleStatsComparisonData.Builder allTimeBuilder;
    private SimpleStatsComparisonData.Builder highestGameBuilder;
    private SimpleStatsComparisonData.Builder averageGameBuilder;
    private SimpleStatsComparisonData.Builder uniqueWordsBuilder;

    /**
     * The four comparison presenters must be distinct instances. If two were the same object, the
     * later setData in updatePresenters would overwrite the earlier row's data.
     */
    @Inject
    public ComparativeStatsSection(TheirEnabledLanguagePresenter languagePresenter,
                                   W2ProfileBadgesSectionPresenter badgesSectionPresenter,
                                   SimpleStatsComparisonPresenter allTimePresenter,
                                   SimpleStatsComparisonPresenter highestGamePresenter,
                                   SimpleStatsComparisonPresenter avgGamePresenter,
                                   SimpleStatsComparisonPresenter uniqueWordsPresenter,
                                   ComparativeLineGraphPresenter lineGraphPresenter,
                                   @Named("is_tablet") boolean isTablet,
                                   @Named("is_current_language_english") boolean isCurrentLanguageEnglish,
                                   Words2Application application,
                                   W2BadgeEOSConfig badgeEosConfig) {
        this.languagePresenter = languagePresenter;
        this.badgesSectionPresenter = badgesSectionPresenter;
        this.allTimePresenter = allTimePresenter;
        this.highestGamePresenter = highestGamePresenter;
        this.averageGamePresenter = avgGamePresenter;
        this.uniqueWordsPresenter = uniqueWordsPresenter;
        this.lineGraphPresenter = lineGraphPresenter;
        this.isTablet = isTablet;
        this.badgeEosConfig = badgeEosConfig;

        headerPresenter = new TextHeaderPresenter(R.string.stats_header_vs_comparative);

        // Only the all-time row shows avatars, and only the all-time and highest-game rows show a
        // divider. When the current language is not English, each primary title uses its
        // alternative string resource.
        allTimeBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(true)
                .shouldShowDivider(true)
                .primaryTitleTextSize(R.dimen.stats_vs_all_time)
                .primaryTitleText(isCurrentLanguageEnglish ? R.string.stats_vs_all_time : R.string.stats_vs_all_time_wins)
                .secondaryTitleTextSize(R.dimen.stats_vs_wins)
                .secondaryTitleText(R.string.stats_vs_wins);

        highestGameBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(false)
                .shouldShowDivider(true)
                .primaryTitleTextSize(R.dimen.stats_vs_highest_game)
                .primaryTitleText(isCurrentLanguageEnglish ? R.string.stats_vs_highest_game : R.string.stats_vs_highest_game_score)
                .secondaryTitleTextSize(R.dimen.stats_vs_score)
                .secondaryTitleText(R.string.stats_vs_score);

        averageGameBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(false)
                .shouldShowDivider(false)
                .primaryTitleTextSize(R.dimen.stats_vs_average_game)
                .primaryTitleText(isCurrentLanguageEnglish ? R.string.stats_vs_average_game : R.string.stats_vs_average_game_score)
                .secondaryTitleTextSize(R.dimen.stats_vs_score)
                .secondaryTitleText(R.string.stats_vs_score);

        uniqueWordsBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(false)
                .shouldShowDivider(false)
                .primaryTitleTextSize(R.dimen.stats_vs_unique_words)
                .primaryTitleText(isCurrentLanguageEnglish ? R.string.stats_vs_unique_words : R.string.stats_vs_unique_words_played)
                .secondaryTitleTextSize(R.dimen.stats_vs_score)
                .secondaryTitleText(R.string.stats_vs_unique_played);

        // This runs before any users or stats are set, so every row starts with data built from
        // the styling fields alone.
        updatePresenters();

        // The graph's title and tick labels are set once here, and the labels come from a string
        // array in the application's resources.
        this.lineGraphPresenter.setLineGraphTitle(R.string.stats_average_move_score);
        this.lineGraphPresenter.setSectionLabels(application.getResources().getStringArray(R.array.stats_graph_tick_labels));
    }

    /**
     * List order is row order: an optional tablet header, languages, optional badges, all time,
     * highest game, average game, the line graph, then unique words.
     */
    protected List<RecyclerViewPresenter> getBasicPresenters() {
        List<RecyclerViewPresenter> allPresenters = new ArrayList<>();

        if (isTablet) {
            allPresenters.add(headerPresenter);
        }

        allPresenters.add(languagePresenter);

        if (badgeEosConfig.isFeatureEnabled()) {
            allPresenters.add(badgesSectionPresenter);
        }

        allPresenters.add(allTimePresenter);
        allPresenters.add(highestGamePresenter);
        allPresenters.add(averageGamePresenter);
        allPresenters.add(lineGraphPresenter);
        allPresenters.add(uniqueWordsPresenter);

        // On tablets every presenter in the list, including the header, gets thirtyDp left and
        // right margins. This is re-applied on each call.
        if (isTablet) {
            for (RecyclerViewPresenter presenter : allPresenters) {
                presenter.setMargins(Words2UXMetrics.thirtyDp, 0, Words2UXMetrics.thirtyDp, 0);
            }
        }

        return allPresenters;
    }

    /**
     * opponent must be non-null. Only the all-time row is rebuilt here, because its builder is the
     * only one that takes a user; the other rows keep their current data.
     */
    public void updateOpponent(User opponent) {
        languagePresenter.setLanguages(LocalizationManager.getSupportedEnabledLanguagesForUser(opponent));
        badgesSectionPresenter.setUser(opponent);
        this.lineGraphPresenter.setTheirName(opponent.getDisplayName());
        this.allTimeBuilder.opponent(opponent);
        this.allTimePresenter.setData(this.allTimeBuilder.build());
    }

    /**
     * The current user is set before updateOpponent rebuilds the all-time row, so one rebuild
     * covers both users.
     */
    public void updateUsers(User currentUser, User opponent) {
        allTimeBuilder.currentUser(currentUser);
        updateOpponent(opponent);
    }

    public void updateUserStats(UserStats currentUserStats, UserStats opponentStats) {
        this.allTimeBuilder.myValue(currentUserStats.numWins).theirValue(opponentStats.numWins);
        this.highestGameBuilder.myValue(currentUserStats.highestGameScore).theirValue(opponentStats.highestGameScore);
        // Averages are rounded up before the cast: 41.2 becomes 42, and 42.0 stays 42.
        this.averageGameBuilder.myValue((int) Math.ceil(currentUserStats.averageGameScore)).theirValue((int) Math.ceil(opponentStats.averageGameScore));
        this.uniqueWordsBuilder.myValue(currentUserStats.uniqueWordsCount).theirValue(opponentStats.uniqueWordsCount);
        // The graph series are only stored on the presenter. The view holder reads them at its
        // next bind and skips a null series.
        this.lineGraphPresenter.setMyGraphData(currentUserStats.getMoveScoreGraph());
        this.lineGraphPresenter.setTheirGraphData(opponentStats.getMoveScoreGraph());

        // Rebuilds all four rows. The all-time row uses whichever users were set earlier, if any.
        updatePresenters();
    }

    private void updatePresenters() {
        this.allTimePresenter.setData(this.allTimeBuilder.build());
        this.highestGamePresenter.setData(this.highestGameBuilder.build());
        this.averageGamePresenter.setData(this.averageGameBuilder.build());
        this.uniqueWordsPresenter.setData(this.uniqueWordsBuilder.build());
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> allPresenters = new ArrayList<>();
        allPresenters.addAll(getBasicPresenters());
        return allPresenters;
    }
}
