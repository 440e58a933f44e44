/*
 * Holds the dependencies shared by every game cell and builds one GamePresenter per GameViewModel,
 * so callers only supply the model. Each create call returns a new presenter, while the
 * navigators, tracker and game center are the same instances for all of them.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.game.ui.GameNavigator;

import javax.inject.Inject;

public class GamePresenterFactory {
    private CreateGameAgainstUserNavigator createGameNavigator;
    private GameNavigator gameNavigator;
    private Words2ZTrackHelper trackHelper;
    private GameCenter gameCenter;

    @Inject
    public GamePresenterFactory(CreateGameAgainstUserNavigator createGameNavigator,
                                GameNavigator gameNavigator,
                                Words2ZTrackHelper trackHelper,
                                GameCenter gameCenter) {
        this.createGameNavigator = createGameNavigator;
        this.gameNavigator = gameNavigator;
        this.trackHelper = trackHelper;
        this.gameCenter = gameCenter;
    }

    /**
     * The model must be non-null and have its game set, because the presenter constructor reads
     * model.game.
     */
    public GamePresenter create(GameViewModel model) {
        return new GamePresenter(this.gameNavigator, this.createGameNavigator, this.trackHelper, this.gameCenter, model);
    }

}
