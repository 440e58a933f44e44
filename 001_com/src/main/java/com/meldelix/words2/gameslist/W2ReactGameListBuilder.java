/*
 * Assembles the ordered list of cell presenters for a game list. Which sections and single cells
 * appear is decided by W2ReactUXEOSConfig flags, connectivity, the Discover manager's error state
 * and the Facebook button presenter's own shouldShow check. The constructor injects its fields
 * through the supplied component and then calls userCenter.updateReactFriends. getSortedCells
 * builds a fresh list on every call, and onPullToRefresh only resets the game-over section's
 * editing state.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.gamelist.GameListViewDxComponent;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookButtonPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.ReactWelcomePresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.words2.ui.main.gamelist.sections.FindMoreGamesPhoneSection;
import com.meldelix.words2.ui.main.gamelist.sections.GameOverGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.ReactNewGameSection;
import com.meldelix.words2.ui.main.gamelist.sections.ResultGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.TheirMoveGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.YourMoveGamesSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W2ReactGameListBuilder implements GameListBuilder {
    @Inject
    protected Words2UserCenter userCenter;

    @Inject
    protected W2ReactUXEOSConfig uxeosConfig;

    @Inject
    protected DiscoverManager discoverManager;

    @Inject
    protected Words2ConnectivityManager connectivityManager;

    @Inject
    protected FacebookButtonPresenter facebookButtonPresenter;

    @Inject
    protected ReactWelcomePresenter reactWelcomePresenter;

    @Inject
    protected SmartMatchPresenter smartMatchPresenter;

    @Inject
    protected SoloPlayPresenter soloPlayPresenter;

    @Inject
    protected DiscoverSection discoverSection;

    @Inject
    protected FindMoreGamesPhoneSection findMoreGamesPhoneSection;

    @Inject
    protected GameOverGamesSection gameOverGamesSection;

    @Inject
    protected ReactNewGameSection reactNewGameSection;

    @Inject
    protected ResultGamesSection resultGamesSection;

    @Inject
    protected TheirMoveGamesSection theirMoveGamesSection;

    @Inject
    protected YourMoveGamesSection yourMoveGamesSection;

    protected W2GameListCache gameListCache;
    protected GameListViewDxComponent gameListViewComponent;

    @Inject
    public W2ReactGameListBuilder(W2GameListCache gameListCache, GameListViewDxComponent gameListViewComponent) {
        // inject(this) is what gives userCenter and the other @Inject fields their values here. It
        // must therefore run before updateReactFriends below, which would otherwise dereference a
        // null field. When the builder is made by W2ReactGameListBuilder_Factory, the fields are
        // injected once more after this constructor returns.
        gameListViewComponent.inject(this);
        this.gameListCache = gameListCache;
        this.gameListViewComponent = gameListViewComponent;
        this.userCenter.updateReactFriends();
    }

    @Override
    public void onPullToRefresh() {
        // Only leaves editing mode on the game-over section. Nothing is cached here, so the next
        // getSortedCells call builds a new list anyway.
        this.gameOverGamesSection.setEditing(false);
    }

    @Override
    public List<RecyclerViewPresenter> getSortedCells() {
        // A new list on every call, and the order of the adds below is the order of the result.
        // Example: with every config flag false and shouldShow false, it holds the your-move
        // presenters, then the find-more presenters, then their-move, then game-over.
        final List<RecyclerViewPresenter> presenters = new ArrayList<>();

        if (this.uxeosConfig.showCellWelcome()) {
            presenters.add(this.reactWelcomePresenter);
        }

        presenters.addAll(this.yourMoveGamesSection.getPresenters());

        if (this.uxeosConfig.showCellDiscover()) {
            // Discover presenters need the config flag, a live connection and no Discover network
            // error. If any one of these checks fails, the section is left out with no
            // placeholder.
            if (this.connectivityManager.isConnected() &&
                    !this.discoverManager.isNetworkError()) {
                presenters.addAll(this.discoverSection.getPresenters());
            }
        }

        if (this.uxeosConfig.showCellCreateGame()) {
            presenters.addAll(this.reactNewGameSection.getPresenters());

            // The smart-match and solo-play cells sit inside the create-game branch. Turning
            // showCellCreateGame off hides them even when their own flags are on.
            if (this.uxeosConfig.showSmartMatchCell()) {
                presenters.add(this.smartMatchPresenter);
            }

            if (this.uxeosConfig.showSoloPlayCell()) {
                presenters.add(this.soloPlayPresenter);
            }
        }

        if (this.uxeosConfig.showCellResults()) {
            presenters.addAll(this.resultGamesSection.getPresenters());
        }

        // Exactly one of the two is added: the Facebook button or the find-more section. The
        // header flag is set on the section just before its presenters are read, on each call that
        // takes this branch.
        if (this.facebookButtonPresenter.shouldShow()) {
            presenters.add(this.facebookButtonPresenter);
        } else {
            this.findMoreGamesPhoneSection.setShouldShowHeader(true);
            presenters.addAll(this.findMoreGamesPhoneSection.getPresenters());
        }

        presenters.addAll(this.theirMoveGamesSection.getPresenters());

        // The simple-cell flag is set right before the presenters are read, on every call, so the
        // game-over section is read with it true whatever happened to it in between.
        this.gameOverGamesSection.setSimpleCellView(true);
        presenters.addAll(this.gameOverGamesSection.getPresenters());

        return presenters;
    }
}
