/*
 * Builds the tablet game list's game-over block: a header presenter followed by one nested
 * presenter holding a horizontal row of game cells, one cell per game-over game in the cache.
 * getPresenters rebuilds the row and records its cells in gamePresenters, which setEditing and the
 * delete handler act on, so getPresenters must run before editing or deleting has any effect. The
 * section registers itself as the interactor of the header and of every cell, so it receives the
 * header's edit toggle and each cell's delete click. A delete hides the game, drops it from the
 * cache, removes rows through the adapter and redoes the edge margins of the cells that remain.
 */
package com.meldelix.words2.ui.main.gamelist.sections;


import com.meldelix.wwf3.base.recyclerview.Section;
import com.google.common.collect.Iterables;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.gameslist.W2TabletGameListBuilder;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.GameOverHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GameViewModel;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.NestedCellPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GameOverGamesTabletSection implements GameOverHeaderPresenter.Interactor, GamePresenter.Interactor, Section {

    /**
     * Current edit mode. It changes only while gamePresenters is non-empty, and it is flipped by
     * the header's edit button.
     */
    private boolean editing;
    private W2GameListCache gameListCache;
    private GamePresenterFactory gamePresenterFactory;
    private GameOverHeaderPresenter gameOverHeaderPresenter;
    private RecyclerViewAdapter adapter;
    private NestedCellPresenter nestedPresenter;
    /**
     * Cells made by the last getPresenters call that found games, in row order. setEditing and
     * onGameCellDeleteClicked both work on this list.
     */
    private List<GamePresenter> gamePresenters;

    @Inject
    public GameOverGamesTabletSection(final W2GameListCache gameListCache,
                                      final GameOverHeaderPresenter pGameOverGamesHeaderPresenter,
                                      final RecyclerViewAdapter adapter,
                                      final GamePresenterFactory gamePresenterFactory) {
        this.gameListCache = gameListCache;
        this.gamePresenterFactory = gamePresenterFactory;
        this.gameOverHeaderPresenter = pGameOverGamesHeaderPresenter;
        this.gameOverHeaderPresenter.setShowOverlayWhenOffline(false);
        this.adapter = adapter;
        // With this, edit clicks on the header reach onGameOverHeaderEditClicked.
        this.gameOverHeaderPresenter.setInteractor(this);
        this.gamePresenters = new ArrayList<>();
    }

    /**
     * Makes one cell from the cache's view model for this game and section. It fixes the cell
     * width with the tablet cell-spacing constant and routes the cell's delete clicks back to this
     * section.
     */
    protected GamePresenter getGamePresenterForGame(final Game game, GamePresenter.GameSection section) {
        GameViewModel viewModel = this.gameListCache.getGameViewModel(game, section);
        GamePresenter presenter = this.gamePresenterFactory.create(viewModel);
        presenter.setFixedWidth(W2TabletGameListBuilder.cellSpacing);
        presenter.setInteractor(this);
        return presenter;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        List<Game> gameOverGames = this.gameListCache.getGameOverGames(true);
        // With no game-over games the result is empty, with no header either. gamePresenters and
        // nestedPresenter then keep whatever the previous build left.
        if (!ListUtils.isEmpty(gameOverGames)) {
            presenters.add(gameOverHeaderPresenter);
            gamePresenters.clear();

            List<RecyclerViewPresenter> cellPresenters = new ArrayList<>();
            final int gamesSize = gameOverGames.size();
            for (int i = 0; i < gamesSize; ++i) {
                GamePresenter cellPresenter = getGamePresenterForGame(gameOverGames.get(i), GamePresenter.GameSection.GAME_OVER);
                // Outer edges get cellPadding and inner edges get cellMargin. With three games,
                // cell 0 gets (cellPadding, 0, cellMargin, 0), cell 1 gets cellMargin on both
                // sides and cell 2 gets (cellMargin, 0, cellPadding, 0). A single game gets
                // cellPadding on both sides.
                cellPresenter.setMargins(i == 0 ? W2TabletGameListBuilder.cellPadding : W2TabletGameListBuilder.cellMargin, 0, i == gamesSize -1 ? W2TabletGameListBuilder.cellPadding : W2TabletGameListBuilder.cellMargin, 0);
                cellPresenters.add(cellPresenter);
                gamePresenters.add(cellPresenter);
            }
            // Each build makes a new nested presenter. The delete handler later updates this
            // latest instance.
            nestedPresenter = new NestedCellPresenter(cellPresenters);
            presenters.add(nestedPresenter);
        }

        return presenters;
    }

    public void setEditing(final boolean editing) {
        // When there are no cells this does nothing, so the edit flag cannot be toggled on an
        // empty section.
        if (!ListUtils.isEmpty(gamePresenters)) {
            this.editing = editing;
            this.gameOverHeaderPresenter.setIsEditing(this.editing);
            for (int i = 0; i < gamePresenters.size(); ++i) {
                gamePresenters.get(i).shouldShowDelete(this.editing);
            }
        }
    }

    @Override
    public void onGameOverHeaderEditClicked() {
        this.setEditing(!this.editing);
        // A full refresh redraws the header and every cell with the new delete state.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onGameCellDeleteClicked(final GamePresenter pGamePresenter, final long gameId) {
        // A GameNotFoundException is reported but not rethrown, so the cache and adapter updates
        // below still run.
        try {
            Words2Application.getInstance().getGameCenter().hideGame(gameId, true);
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        this.gameListCache.deleteGameOverGame(gameId);
        // When the deleted cell was the only one, the header is passed to removeItem with 2
        // instead of the cell alone. gamePresenters is also emptied, so setEditing stops acting.
        if (gamePresenters.size() == 1) {
            adapter.removeItem(gameOverHeaderPresenter, 2);
            gamePresenters.clear();
        } else {
            // Otherwise only the cell is removed, and the margins of the new edge cells are set
            // again by the same rule getPresenters uses.
            adapter.removeItem(pGamePresenter, 1);
            gamePresenters.remove(pGamePresenter);
            if (gamePresenters.size() == 1) {
                // One cell is left, so it gets cellPadding on both sides.
                GamePresenter first = Iterables.getFirst(gamePresenters, null);
                if (first != null) {
                    first.setMargins(W2TabletGameListBuilder.cellPadding, 0, W2TabletGameListBuilder.cellPadding, 0);
                }
            } else {
                // Two or more cells are left. Inner cells already carry cellMargin on both sides,
                // so only the first and last need new margins.
                GamePresenter first = Iterables.getFirst(gamePresenters, null);
                if (first != null) {
                    first.setMargins(W2TabletGameListBuilder.cellPadding, 0, W2TabletGameListBuilder.cellMargin, 0);
                }
                GamePresenter last = Iterables.getLast(gamePresenters, null);
                if (last != null) {
                    last.setMargins(W2TabletGameListBuilder.cellMargin, 0, W2TabletGameListBuilder.cellPadding, 0);
                }
            }
            // The nested row gets a copy, so later removals from gamePresenters do not change its
            // list directly.
            nestedPresenter.setPresenters(new ArrayList<RecyclerViewPresenter>(gamePresenters));
        }
    }
}
