/*
 * Builds the competitive stats rows and uses a toggle to switch them between two data sets. The
 * constructor registers this object as the toggle's interactor, creates its own header and footer,
 * sets spans, titles, positions and tablet margins, and fixes the presenter list once.
 * updateBigDataUserStats caches the stats and fills the presenters from either the plain fields or
 * the LastMonth fields, chosen by selectedToggle. onToggleClicked refills from the cached stats
 * and hands the list to the shared adapter, so a toggle has a visible effect only after stats have
 * arrived.
 */
package com.meldelix.words2.myprofile.ui;


import com.meldelix.words2.ui.main.myprofile.toggle.ProfileTogglePresenter;
import com.meldelix.words2.myprofile.ui.ProfileWordStatPresenter;
import androidx.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CompetitiveStatsSection implements ProfileTogglePresenter.Interactor, StatsSection {
    /**
     * Four-entry label array used when toggle 1 is selected; the other toggle loads its labels
     * from a string array resource instead.
     */
    private static final String[] graphLabels = new String[]{"", "", "", ""};

    private ProfileTogglePresenter togglePresenter;
    private ProfileLineGraphPresenter lineGraphPresenter;
    private ProfileWordStatPresenter longestWordPresenter;
    private ProfileWordStatPresenter bestWordPresenter;
    private SimpleStatPresenter thirtyPointsPresenter;
    private SimpleStatPresenter fiftyPointsPresenter;
    private SimpleStatPresenter hundredPointsPresenter;
    private ProfileBonusTilesPresenter bonusTilesPresenter;
    /**
     * Starts at 1, which the constructor also sends to the toggle presenter; 1 selects the plain
     * fields, any other index the LastMonth fields.
     */
    private int selectedToggle = 1;
    /**
     * Null until the first updateBigDataUserStats; onToggleClicked needs it to refill the
     * presenters.
     */
    private UserStats lastStats;
    /**
     * Fixed in the constructor and returned as-is by getPresenters and to the adapter, so the same
     * instances are refilled on every update.
     */
    private List<RecyclerViewPresenter> presenters;

    // Notified of data changes when the toggle selection changes.
    private RecyclerViewAdapter adapter;


    @Inject
    public CompetitiveStatsSection(
            @Named("span_size") int spanSize,
            ProfileTogglePresenter togglePresenter,
            ProfileLineGraphPresenter lineGraphPresenter,
            ProfileWordStatPresenter longestWordPresenter,
            ProfileWordStatPresenter bestWordPresenter,
            @Named("simple_stat_vertical") SimpleStatPresenter thirtyPointsPresenter,
            @Named("simple_stat_vertical") SimpleStatPresenter fiftyPointsPresenter,
            @Named("simple_stat_vertical") SimpleStatPresenter hundredPointsPresenter,
            ProfileBonusTilesPresenter bonusTilesPresenter,
            @Named("is_tablet") boolean isTablet,
            @Named("main_recycler_view_adapter") RecyclerViewAdapter adapter) {

        this.adapter = adapter;
        this.togglePresenter = togglePresenter;
        // Registers first so toggle clicks reach onToggleClicked, then syncs the toggle's shown
        // selection with selectedToggle.
        this.togglePresenter.setInteractor(this);
        this.togglePresenter.setSelectedToggle(selectedToggle);
        this.lineGraphPresenter = lineGraphPresenter;
        this.longestWordPresenter = longestWordPresenter;
        this.bestWordPresenter = bestWordPresenter;
        this.thirtyPointsPresenter = thirtyPointsPresenter;
        this.fiftyPointsPresenter = fiftyPointsPresenter;
        this.hundredPointsPresenter = hundredPointsPresenter;
        this.bonusTilesPresenter = bonusTilesPresenter;

        // Header and footer are made here rather than injected, so they are reachable only through
        // the presenters list.
        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.stats_header_competitive_stats);
        ProfileCompetitiveFooterPresenter footerPresenter = new ProfileCompetitiveFooterPresenter();
        headerPresenter.setSpanSize(spanSize);
        this.togglePresenter.setSpanSize(spanSize);
        this.lineGraphPresenter.setSpanSize(spanSize);
        this.longestWordPresenter.setSpanSize(spanSize);
        this.bestWordPresenter.setSpanSize(spanSize);
        // Three cells share a row, e.g. span 6 gives 2 each, while span 5 gives 1 each, 3 columns
        // in total; with LEFT, MIDDLE and RIGHT, configureForPosition shows a divider on the first
        // two cells only.
        this.thirtyPointsPresenter.setSpanSize(spanSize / 3);
        this.fiftyPointsPresenter.setSpanSize(spanSize / 3);
        this.hundredPointsPresenter.setSpanSize(spanSize / 3);
        this.bonusTilesPresenter.setSpanSize(spanSize);
        footerPresenter.setSpanSize(spanSize);
        this.thirtyPointsPresenter.setPrimaryTitle(R.string.stats_thirty_points_plus);
        this.thirtyPointsPresenter.setPosition(SimpleStatPresenter.Position.LEFT);
        this.fiftyPointsPresenter.setPrimaryTitle(R.string.stats_fifty_points_plus);
        this.fiftyPointsPresenter.setPosition(SimpleStatPresenter.Position.MIDDLE);
        this.hundredPointsPresenter.setPrimaryTitle(R.string.stats_hundred_points_plus);
        this.hundredPointsPresenter.setPosition(SimpleStatPresenter.Position.RIGHT);
        this.lineGraphPresenter.setTitleStringResource(R.string.stats_average_move_score);
        this.longestWordPresenter.setTitleResource(R.string.stats_longest_word);
        this.bestWordPresenter.setTitleResource(R.string.stats_best_scoring_word);

        if (isTablet) {
            // Tablets get horizontal side margins
            int marginSquare = com.meldelix.words2.ui.common.Words2UXMetrics.size30dp;

            // Only the header gets a top margin and only the footer a bottom margin; every other
            // row has zero vertical margins.
            headerPresenter.setMargins(marginSquare, Words2UXMetrics.HEADER_TOP_MARGIN, marginSquare, 0);

            this.togglePresenter.setMargins(marginSquare, 0, marginSquare, 0);
            this.lineGraphPresenter.setMargins(marginSquare, 0, marginSquare, 0);
            this.longestWordPresenter.setMargins(marginSquare, 0, marginSquare, 0);
            this.bestWordPresenter.setMargins(marginSquare, 0, marginSquare, 0);
            this.thirtyPointsPresenter.setMargins(marginSquare, 0, 0, 0);
            // The middle cell touches neither side, so it gets no margin.
            this.fiftyPointsPresenter.setMargins(0, 0, 0, 0);
            this.hundredPointsPresenter.setMargins(0, 0, marginSquare, 0);
            this.bonusTilesPresenter.setMargins(marginSquare, 0, marginSquare, 0);

            footerPresenter.setMargins(marginSquare, 0, marginSquare, Words2UXMetrics.FOOTER_BOTTOM_MARGIN);
        }

        presenters = new ArrayList<>();
        presenters.add(headerPresenter);
        presenters.add(this.togglePresenter);
        presenters.add(this.lineGraphPresenter);
        presenters.add(this.longestWordPresenter);
        presenters.add(this.bestWordPresenter);
        presenters.add(this.thirtyPointsPresenter);
        presenters.add(this.fiftyPointsPresenter);
        presenters.add(this.hundredPointsPresenter);
        presenters.add(this.bonusTilesPresenter);
        presenters.add(footerPresenter);
    }

    @Override
    public void onToggleClicked(int toggleIndex) {
        // if the old selection isn't the same as the new toggle selection, carry on.
        if (selectedToggle != toggleIndex) {
            // Set even without stats; in that case the toggle presenter keeps its previous
            // selection and the adapter is not notified, while the next stats update already uses
            // the new index.
            selectedToggle = toggleIndex;

            // if we have stats, update everything and notify adapter.
            if (lastStats != null) {
                togglePresenter.setSelectedToggle(toggleIndex);

                updatePresentersWithStats(lastStats);

                // Presenters are refilled before this call, so the adapter sees the new values
                // when it handles the change.
                adapter.handleDataChange(presenters);
            }
        }
    }

    @Override
    public void updateBigDataUserStats(@NonNull UserStats userStats) {
        // Caches for later toggle clicks; the adapter is not notified here, unlike in
        // onToggleClicked.
        lastStats = userStats;

        updatePresentersWithStats(userStats);
    }

    /**
     * Public, so it can also be called directly; stats passed this way are not cached, and a later
     * toggle click refills from lastStats instead.
     */
    public void updatePresentersWithStats(@NonNull UserStats userStats) {
        boolean isFavorite = selectedToggle == 1;

        if (isFavorite) {
            lineGraphPresenter.setSectionLabels(graphLabels);
            lineGraphPresenter.setValueTarget(userStats.averageMoveScore);
            // Wrapped as a single-series two-dimensional array, one row of points.
            lineGraphPresenter.setGraphData(new float[][]{userStats.getMoveScoreGraph()});
            longestWordPresenter.setWord(userStats.longestWord);
            longestWordPresenter.setScore(userStats.longestWordScore);
            bestWordPresenter.setWord(userStats.topWord);
            bestWordPresenter.setScore(userStats.topWordScore);
            thirtyPointsPresenter.setValue(userStats.numAbove30);
            fiftyPointsPresenter.setValue(userStats.numAbove50);
            hundredPointsPresenter.setValue(userStats.numAbove100);
            bonusTilesPresenter.setDoubleLetterTarget(userStats.percentDL);
            bonusTilesPresenter.setTripleLetterTarget(userStats.percentTL);
            bonusTilesPresenter.setDoubleWordTarget(userStats.percentDW);
            bonusTilesPresenter.setTripleWordTarget(userStats.percentTW);
        } else {
            // Labels are fetched from resources on each refill in this branch.
            lineGraphPresenter.setSectionLabels(Words2Application.getInstance().getResources().getStringArray(R.array.stats_graph_tick_labels));
            lineGraphPresenter.setValueTarget(userStats.averageMoveScoreLastMonth);
            lineGraphPresenter.setGraphData(new float[][]{userStats.getMoveScoreGraphLastMonth()});
            longestWordPresenter.setWord(userStats.longestWordLastMonth);
            longestWordPresenter.setScore(userStats.longestWordLastMonthScore);
            bestWordPresenter.setWord(userStats.topWordLastMonth);
            bestWordPresenter.setScore(userStats.topWordLastMonthScore);
            thirtyPointsPresenter.setValue(userStats.numAbove30LastMonth);
            fiftyPointsPresenter.setValue(userStats.numAbove50LastMonth);
            hundredPointsPresenter.setValue(userStats.numAbove100LastMonth);
            bonusTilesPresenter.setDoubleLetterTarget(userStats.percentDLLastMonth);
            bonusTilesPresenter.setTripleLetterTarget(userStats.percentTLLastMonth);
            bonusTilesPresenter.setDoubleWordTarget(userStats.percentDWLastMonth);
            bonusTilesPresenter.setTripleWordTarget(userStats.percentTWLastMonth);
        }
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Returns the constructor's list itself, not a copy, so a caller's changes to it would
        // also reach the adapter calls in onToggleClicked.
        return presenters;
    }
}
