/*
 * Lays out their-turn games for tablets as a header plus one nested cell holding fixed-width game
 * presenters side by side. A call with no games returns an empty list; otherwise it returns
 * exactly two entries, the header and the nested cell. The header is created once with its offline
 * overlay off and reused, while the game presenters and the nested cell are rebuilt on every call
 * from the cache's current list.
 */
package com.meldelix.words2.ui.main.gamelist.sections;


import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.gameslist.W2TabletGameListBuilder;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.GameViewModel;
import com.meldelix.words2.ui.main.gamelist.celldata.NestedCellPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows their-move games for tablet view.
 */
public class TheirMoveGamesTabletSection implements Section {
    private W2GameListCache gameListCache;
    private TextHeaderPresenter headerPresenter;
    private GamePresenterFactory gamePresenterFactory;

    @Inject
    public TheirMoveGamesTabletSection(W2GameListCache gameListCache, GamePresenterFactory gamePresenterFactory) {
        this.gameListCache = gameListCache;
        headerPresenter = new TextHeaderPresenter(R.string.gamelist_waiting_for);
        headerPresenter.setShowOverlayWhenOffline(false);
        this.gamePresenterFactory = gamePresenterFactory;
    }

    /**
     * Same cache lookup as the phone section, plus a fixed width of cellSpacing on each presenter,
     * so every cell in the nested row has the same width.
     */
    protected GamePresenter getGamePresenterForGame(Game game, GamePresenter.GameSection gameSection) {
        GameViewModel gameViewModel = gameListCache.getGameViewModel(game, gameSection);
        GamePresenter p = gamePresenterFactory.create(gameViewModel);
        p.setFixedWidth(W2TabletGameListBuilder.cellSpacing);
        return p;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        List<Game> theirTurnGames = gameListCache.getTheirTurnGames(true);
        if (!ListUtils.isEmpty(theirTurnGames)) {
            presenters.add(headerPresenter);
            // The game presenters go into this inner list rather than the returned one, so the
            // outer list grows by just one entry for all games. Example: six games give [header,
            // nested cell] with six presenters inside, in the cache's order.
            List<RecyclerViewPresenter> carouselCells = new ArrayList<>();
            for (int i = 0, size = theirTurnGames.size(); i < size; i++) {
                GamePresenter gamePresenter = getGamePresenterForGame(theirTurnGames.get(i), GamePresenter.GameSection.THEIR_MOVE);
                // The outer sides of the first and last cells get cellPadding and the rest get
                // cellMargin. For example, with 4 cells the sides are (edge, inner), (inner,
                // inner), (inner, inner), (inner, edge). A single cell has edge on both sides.
                gamePresenter.setMargins(i == 0 ? W2TabletGameListBuilder.cellPadding : W2TabletGameListBuilder.cellMargin, 0, i == size - 1 ? W2TabletGameListBuilder.cellPadding : W2TabletGameListBuilder.cellMargin, 0);
                carouselCells.add(gamePresenter);
            }
            // Because the nested cell is created on every call, callers should not keep it between
            // calls, as the game data may have changed.
            presenters.add(new NestedCellPresenter(carouselCells));
        }
        return presenters;
    }
}
