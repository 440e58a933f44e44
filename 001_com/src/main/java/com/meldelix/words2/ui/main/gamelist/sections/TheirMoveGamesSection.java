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

public class TheirMoveGamesSection implements Section {
    protected W2GameListCache gameListCache;
    protected TextHeaderPresenter headerPresenter;
    protected GamePresenterFactory gamePresenterFactory;

    @Inject
    public TheirMoveGamesSection(W2GameListCache gameListCache,
                                 GamePresenterFactory gamePresenterFactory) {
        this.gameListCache = gameListCache;
        // The header is built once and reused on every call.
        headerPresenter = new TextHeaderPresenter(R.string.gamelist_waiting_for);
        this.gamePresenterFactory = gamePresenterFactory;
    }

    /**
     * The view model is built for the given section, so the cache can render the game as a
     * their-move game.
     */
    protected GamePresenter getGamePresenterForGame(Game game, GamePresenter.GameSection gameSection) {
        GameViewModel gameViewModel = gameListCache.getGameViewModel(game, gameSection);
        return gamePresenterFactory.create(gameViewModel);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        List<Game> theirTurnGames = gameListCache.getTheirTurnGames(true);
        // With no their-turn games the section contributes nothing, not even a header.
        if (!ListUtils.isEmpty(theirTurnGames)) {
            presenters.add(headerPresenter);
            // One cell per game, in the cache's order, after the header. For example, 2 games give
            // 3 presenters.
            for (int i = 0, size = theirTurnGames.size(); i < size; i++) {
                presenters.add(getGamePresenterForGame(theirTurnGames.get(i), GamePresenter.GameSection.THEIR_MOVE));
            }
        }
        return presenters;
    }
}
