/*
 * Builds the tablet layout of the results part of the game list. The result games from the cache
 * become fixed-width presenters laid out inside a single nested cell placed under a header. A call
 * with no games returns an empty list; otherwise it returns exactly two entries, the header and
 * the nested cell. The header is made once, with its offline overlay off, and reused, while the
 * game presenters and the nested cell are made anew on each call.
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

public class ResultGamesTabletSection implements Section {
    private W2GameListCache gameListCache;
    private TextHeaderPresenter headerPresenter;
    private GamePresenterFactory gamePresenterFactory;

    @Inject
    public ResultGamesTabletSection(W2GameListCache gameListCache, GamePresenterFactory gamePresenterFactory) {
        this.gameListCache = gameListCache;
        headerPresenter = new TextHeaderPresenter(R.string.gamelist_results);
        headerPresenter.setShowOverlayWhenOffline(false);
        this.gamePresenterFactory = gamePresenterFactory;
    }

    /**
     * Uses the same lookup as the phone section, but every cell is also given a fixed width of
     * cellSpacing, so all cells in the nested row have one width.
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
        List<Game> resultSectionGames = gameListCache.getResultSectionGames(true);
        if (!ListUtils.isEmpty(resultSectionGames)) {
            presenters.add(headerPresenter);
            // Collects the game cells so they can be handed to one NestedCellPresenter instead of
            // being added to the outer list one by one. Example: four games give the outer list
            // [header, nested cell], with the nested cell holding four presenters in the cache's
            // order.
            List<RecyclerViewPresenter> carouselCells = new ArrayList<>();
            for (int i = 0, size = resultSectionGames.size(); i < size; i++) {
                GamePresenter gamePresenter = getGamePresenterForGame(resultSectionGames.get(i), GamePresenter.GameSection.RESULTS);
                // The outer sides of the first and last cells get cellPadding and all other sides
                // get cellMargin. For example, with 3 cells: cell 0 is (edge, inner), cell 1 is
                // (inner, inner), cell 2 is (inner, edge). With a single cell, both sides are
                // edge.
                gamePresenter.setMargins(i == 0 ? W2TabletGameListBuilder.cellPadding : W2TabletGameListBuilder.cellMargin, 0, i == size - 1 ? W2TabletGameListBuilder.cellPadding : W2TabletGameListBuilder.cellMargin, 0);
                carouselCells.add(gamePresenter);
            }
            // The nested cell is the only presenter the outer list holds for the games themselves,
            // so the carousel counts as one row after the header.
            presenters.add(new NestedCellPresenter(carouselCells));
        }
        return presenters;
    }
}
