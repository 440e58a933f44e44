/*
 * Builds the phone game list's "your moves" block from the games waiting on the player and the
 * cross-promotion milestones placed in that block. Each getPresenters call reads both lists. When
 * both are empty, it yields nothing while online, or just the header and a solo-play cell while
 * offline. Otherwise, buildPresenters lays out the header, the game cells, and then a widget
 * carousel. The header, solo-play and carousel presenters are single instances reused across
 * calls, and the empty flag records whether the last result had no presenters.
 */
package com.meldelix.words2.ui.main.gamelist.sections;


import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.words2.xpromo.domain.XPromoNetworkCellLocation;
import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.GameViewModel;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.xpromo.ui.XPromoWidgetCarouselPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.XPromoWidgetPresenterFactory;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class YourMoveGamesSection implements Section {
    protected W2GameListCache gameListCache;
    protected Words2ConnectivityManager connectivityManager;
    protected SoloPlayPresenter soloPlayPresenter;
    protected TextHeaderPresenter yourMovesHeaderPresenter;
    protected GamePresenterFactory gamePresenterFactory;
    protected XPromoManager xPromoManager;
    protected XPromoWidgetCarouselPresenter carouselPresenter;
    protected XPromoWidgetPresenterFactory carouselPresenterFactory;
    /**
     * Set only by getPresenters, so isEmpty reports on the last build and is false before the
     * first one.
     */
    protected boolean empty;

    @Inject
    public YourMoveGamesSection(W2GameListCache cache,
                                Words2ConnectivityManager connectivityManager,
                                XPromoManager xPromoManager,
                                SoloPlayPresenter soloPlayPresenter,
                                XPromoWidgetCarouselPresenter carouselPresenter,
                                XPromoWidgetPresenterFactory carouselPresenterFactory,
                                GamePresenterFactory gamePresenterFactory) {
        gameListCache = cache;
        this.gamePresenterFactory = gamePresenterFactory;
        this.connectivityManager = connectivityManager;
        this.soloPlayPresenter = soloPlayPresenter;
        this.carouselPresenter = carouselPresenter;
        this.carouselPresenterFactory = carouselPresenterFactory;
        this.xPromoManager = xPromoManager;
        yourMovesHeaderPresenter = new TextHeaderPresenter(R.string.gamelist_your_moves);
        // Unlike the header in the tablet variant, this header shows the offline overlay.
        yourMovesHeaderPresenter.setShowOverlayWhenOffline(true);
    }

    public boolean isEmpty() {
        return empty;
    }

    private List<RecyclerViewPresenter> buildPresenters(List<Game> games,
                                                        List<XPromoMilestone> milestones) {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        boolean soloPlay = false;

        presenters.add(yourMovesHeaderPresenter);
        if (!ListUtils.isEmpty(games)) {
            final int gamesSize = games.size();
            for (int i = 0; i < gamesSize; i++) {
                Game game = games.get(i);
                // Once a solo game is found, the short-circuit skips isSoloPlay for the remaining
                // games, since only the flag's final value matters.
                soloPlay = soloPlay || game.isSoloPlay();
                // Each game is looked up in the cache as a your-move view model before it gets a
                // presenter.
                GameViewModel gvm = gameListCache.getGameViewModel(game, GamePresenter.GameSection.YOUR_MOVE);
                presenters.add(gamePresenterFactory.create(gvm));
            }
        }

        if (!ListUtils.isEmpty(milestones)) {
            // The carousel is added after every game cell, so the widgets always follow the games.
            presenters.add(carouselPresenter);

            List<RecyclerViewPresenter> widgetCarouselCellPresenters = new ArrayList<>();
            for (int i = 0; i < milestones.size(); i++) {
                widgetCarouselCellPresenters.add(carouselPresenterFactory.create(milestones.get(i), i));

                // without the carousel only the first widget is shown
                if (!xPromoManager.isCarouselEnabled()) {
                    break;
                }
            }

            // The same carousel instance is refilled on every build, which replaces its previous
            // widget list.
            carouselPresenter.setPresenters(widgetCarouselCellPresenters);
        }

        //if the user is offline and has no solo games
        if (!connectivityManager.isConnected() && !soloPlay) {
            //at position 1, right after the header
            presenters.add(1, soloPlayPresenter);
        }

        // Example: offline, with two non-solo games and no milestones, the result is header,
        // solo-play, game, game, because the insert at index 1 shifts the games down.
        return presenters;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<Game> games = gameListCache.getYourTurnGames(true);
        List<XPromoMilestone> milestones = xPromoManager.getNetworkCellDetails(XPromoNetworkCellLocation.YOUR_MOVES);
        List<RecyclerViewPresenter> presenters;
        // When both sources are empty, buildPresenters is skipped. Offline, the result is still
        // the header plus the solo-play cell; online, it is an empty list.
        if (ListUtils.isEmpty(games) && ListUtils.isEmpty(milestones)) {
            presenters = new ArrayList<>();
            if (!connectivityManager.isConnected()) {
                presenters.add(yourMovesHeaderPresenter);
                presenters.add(soloPlayPresenter);
            }
        } else {
            // Also reached with no games but some milestones. That gives the header and then the
            // carousel, plus solo-play at index 1 when offline.
            presenters = buildPresenters(games, milestones);
        }
        // An offline empty result still holds two presenters, so empty is true only when online
        // with no games and no milestones.
        empty = ListUtils.isEmpty(presenters);
        return presenters;
    }
}
