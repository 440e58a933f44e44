package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.gameslist.W2TabletGameListBuilder;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.GameViewModel;
import com.meldelix.words2.ui.main.gamelist.celldata.NestedCellPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchYourMoveTabletPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayTabletPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.TextHeaderPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Your Moves section for tablets: a header above one horizontal strip of solo play, game and smart
 * match cells.
 */
public class YourMoveGamesTabletSection implements Section {
    private TextHeaderPresenter headerPresenter;
    private W2GameListCache gameListCache;
    private Words2ConnectivityManager connectivityManager;
    private GamePresenterFactory gamePresenterFactory;
    private SoloPlayTabletPresenter soloPlayPresenter;
    private SmartMatchYourMoveTabletPresenter smartMatchPresenter;

    @Inject
    public YourMoveGamesTabletSection(W2GameListCache cache,
                                      Words2ConnectivityManager connectivityManager,
                                      SoloPlayTabletPresenter soloPlayTabletPresenter,
                                      SmartMatchYourMoveTabletPresenter smartMatchPresenter,
                                      GamePresenterFactory gamePresenterFactory) {
        gameListCache = cache;
        this.gamePresenterFactory = gamePresenterFactory;
        this.connectivityManager = connectivityManager;
        this.soloPlayPresenter = soloPlayTabletPresenter;
        // The solo play cell opens the strip, so it takes the outer padding on its left and the
        // cell margin on its right.
        this.soloPlayPresenter.setMargins(
                W2TabletGameListBuilder.cellPadding, 0, W2TabletGameListBuilder.cellMargin, 0);
        this.smartMatchPresenter = smartMatchPresenter;
        headerPresenter = new TextHeaderPresenter(R.string.gamelist_your_moves);
        // The tablet header never shows the offline overlay.
        headerPresenter.setShowOverlayWhenOffline(false);
    }

    private List<RecyclerViewPresenter> buildPresenters(List<Game> games) {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        presenters.add(headerPresenter);
        List<RecyclerViewPresenter> cellStripPresenters = new ArrayList<>();
        // The first cell in the strip gets cellPadding on its left; once solo play leads, the
        // first game takes cellMargin instead.
        int currentMargin = W2TabletGameListBuilder.cellPadding;

        if (!connectivityManager.isConnected()) {
            cellStripPresenters.add(soloPlayPresenter);
            currentMargin = W2TabletGameListBuilder.cellMargin;
        }

        for (int i = 0, size = games.size(); i < size; i++) {
            Game game = games.get(i);
            GameViewModel gvm = gameListCache.getGameViewModel(game, GamePresenter.GameSection.YOUR_MOVE);
            GamePresenter presenter = gamePresenterFactory.create(gvm);
            // Only the first game uses currentMargin; every later game has cellMargin on both
            // sides.
            presenter.setMargins(i == 0 ? currentMargin : W2TabletGameListBuilder.cellMargin,
                    0, W2TabletGameListBuilder.cellMargin, 0);
            presenter.setFixedWidth(W2TabletGameListBuilder.cellSpacing);
            cellStripPresenters.add(presenter);
        }

        // Smart match always closes the strip, so it takes the outer padding on its right.
        smartMatchPresenter.setMargins(W2TabletGameListBuilder.cellMargin, 0, W2TabletGameListBuilder.cellPadding, 0);
        cellStripPresenters.add(smartMatchPresenter);
        presenters.add(new NestedCellPresenter(cellStripPresenters));

        return presenters;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<Game> games = gameListCache.getYourTurnGames(true);
        List<RecyclerViewPresenter> presenters;
        // With no games, smart match may be the first cell, so its left margin comes from
        // currentMargin rather than cellMargin.
        if (ListUtils.isEmpty(games)) {
            presenters = new ArrayList<>();

            presenters.add(headerPresenter);
            List<RecyclerViewPresenter> cellStripPresenters = new ArrayList<>();
            int currentMargin = W2TabletGameListBuilder.cellPadding;

            if (!connectivityManager.isConnected()) {
                cellStripPresenters.add(soloPlayPresenter);
                currentMargin = W2TabletGameListBuilder.cellMargin;
            }

            smartMatchPresenter.setMargins(
                    currentMargin, 0, W2TabletGameListBuilder.cellPadding, 0);
            cellStripPresenters.add(smartMatchPresenter);
            presenters.add(new NestedCellPresenter(cellStripPresenters));
        } else {
            presenters = buildPresenters(games);
        }
        return presenters;
    }
}
