package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.GameViewModel;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.TextHeaderPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ResultGamesSection implements Section {
    protected W2GameListCache gameListCache;
    protected TextHeaderPresenter headerPresenter;
    protected GamePresenterFactory gamePresenterFactory;

    @Inject
    public ResultGamesSection(W2GameListCache gameListCache,
                              GamePresenterFactory gamePresenterFactory) {
        this.gameListCache = gameListCache;
        // The header is built once and the same instance is reused on every getPresenters call.
        headerPresenter = new TextHeaderPresenter(R.string.gamelist_results);
        this.gamePresenterFactory = gamePresenterFactory;
    }

    /**
     * The cache builds the view model for the given section, so the same game can look different
     * in other sections.
     */
    protected GamePresenter getGamePresenterForGame(Game game, GamePresenter.GameSection gameSection) {
        GameViewModel gameViewModel = gameListCache.getGameViewModel(game, gameSection);
        return gamePresenterFactory.create(gameViewModel);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        List<Game> resultSectionGames = gameListCache.getResultSectionGames(true);
        // With no result games, neither the header nor any cells are added, and the empty list is
        // returned.
        if (!ListUtils.isEmpty(resultSectionGames)) {
            presenters.add(headerPresenter);
            // Cells follow the cache's order, one per game, and come right after the header. For
            // example, 3 games give 4 presenters.
            for (int i = 0, size = resultSectionGames.size(); i < size; i++) {
                presenters.add(getGamePresenterForGame(resultSectionGames.get(i), GamePresenter.GameSection.RESULTS));
            }
        }

        return presenters;
    }
}
