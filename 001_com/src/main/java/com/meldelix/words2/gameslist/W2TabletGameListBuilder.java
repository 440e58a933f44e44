/*
 * The tablet games-list builder merges the presenters of each section into one ordered, flat list
 * for a RecyclerView. The constructor hands the cache and component to the superclass first and
 * then asks the component to inject the sections and managers. Those fields are therefore unset
 * while the superclass constructor runs. appTrackingSection and weeklyChallengeSection are
 * inherited fields filled by the same injection.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.GameListViewDxComponent;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SpacerPresenter;
import com.meldelix.words2.ui.main.gamelist.sections.AnnouncementsTabletSection;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.words2.ui.main.gamelist.sections.FindMoreGamesTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.GameOverGamesTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.ReferralsSection;
import com.meldelix.words2.ui.main.gamelist.sections.ResultGamesTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.TheirMoveGamesTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.YourMoveGamesTabletSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W2TabletGameListBuilder extends W2GameListBuilder {

    @Inject DiscoverManager discoverManager;
    @Inject Words2ConnectivityManager connectivityManager;

    @Inject protected ResultGamesTabletSection resultGamesSection;
    @Inject protected YourMoveGamesTabletSection yourMoveGamesSection;
    @Inject protected TheirMoveGamesTabletSection theirMoveGamesSection;
    @Inject protected GameOverGamesTabletSection gameOverGamesSection;
    @Inject protected FindMoreGamesTabletSection findMoreGamesSection;
    @Inject protected AnnouncementsTabletSection announcementsSection;
    @Inject protected ReferralsSection referralsSection;
    @Inject protected DiscoverSection discoverSection;

    public static final int cellPadding = Words2UXMetrics.size20dp;
    public static final int cellMargin = Words2UXMetrics.size5dp;
    public static final int cellSpacing = Words2UXMetrics.size280dp;

    public W2TabletGameListBuilder(W2GameListCache gameListCache, GameListViewDxComponent component) {
        super(gameListCache, component);

        component.inject(this);
    }

    @Override
    public void onPullToRefresh() {
        gameOverGamesSection.setEditing(false);
    }

    @Override
    public List<RecyclerViewPresenter> getSortedCells() {
        // The order of these calls is the order on screen: tracking, results, your-move games,
        // discover when online, weekly challenge, more games, referrals, announcements, their-move
        // games, game-over games, then one trailing spacer.
        List<RecyclerViewPresenter> cells = new ArrayList<>();

        cells.addAll(this.appTrackingSection.getPresenters());
        cells.addAll(this.resultGamesSection.getPresenters());
        cells.addAll(this.yourMoveGamesSection.getPresenters());

        // Discover is left out when there is no connection and also when the discover manager
        // reports a network error, so a failed discover fetch hides the section even while
        // connected.
        boolean isOnline = this.connectivityManager.isConnected() && !this.discoverManager.isNetworkError();
        if (isOnline) {
            cells.addAll(this.discoverSection.getPresenters());
        }

        cells.addAll(this.weeklyChallengeSection.getPresenters());
        cells.addAll(this.findMoreGamesSection.getPresenters());
        cells.addAll(this.referralsSection.getPresenters());
        cells.addAll(this.announcementsSection.getPresenters());
        cells.addAll(this.theirMoveGamesSection.getPresenters());
        cells.addAll(this.gameOverGamesSection.getPresenters());
        // A new SpacerPresenter is added on every call, so each returned list ends with exactly
        // one spacer.
        cells.add(new SpacerPresenter(false));

        return cells;
    }
}
