/*
 * Keeps one GameViewModel per game id and hands it out for a given list section, reusing the
 * cached model where it can. The constructor passes its injected dependencies straight to
 * GameListCache, which supplies the viewModelsByGameId map and the opponent, tablet and unread
 * chat lookups used here. getGameViewModel either creates and stores a model or refreshes the
 * cached one. In both paths it sets the unread chat count before returning.
 */
package com.meldelix.words2.gameslist;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenter.GameSection;

import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GameViewModel;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class W2GameListCache extends GameListCache<GameViewModel> {
  @Inject
  public W2GameListCache(@Named("is_tablet") final boolean isTablet,
                         final ExceptionLogger exceptionLogger,
                         final Words2GameCenter gameCenter,
                         final BlockUsersManager blockUsersManager,
                         final BrandedSoloPlayManager soloPlayManager) {
    super(isTablet, exceptionLogger, gameCenter, blockUsersManager, soloPlayManager);
  }

  @Override
  public GameViewModel getGameViewModel(Game gameObject, GamePresenter.GameSection section) {
    GameViewModel gameViewModel = viewModelsByGameId.get(gameObject.getGameId());

    // Example: game 42 cached in RESULTS and now requested for GAME_OVER gives true and a new
    // model. The same game requested for RESULTS again keeps its model and only refreshes it.
    boolean needsUpdate = gameViewModel != null &&
        section == GamePresenter.GameSection.GAME_OVER &&
        gameViewModel.getSection() == GamePresenter.GameSection.RESULTS;

    if (needsUpdate) { // A game moving from the results section to game over gets a fresh view model
      viewModelsByGameId.remove(gameObject.getGameId());
      gameViewModel = null;
    }

    if (gameViewModel == null) {
      gameViewModel = new GameViewModel(gameObject, section,
        isActiveOpponent(gameObject.getOpponentId()), isTablet);
      viewModelsByGameId.put(gameObject.getGameId(), gameViewModel);
    } else {
      gameViewModel.updateTimestamp(gameObject);
      gameViewModel.updateRightActionButton(gameObject,
        isActiveOpponent(gameObject.getOpponentId()));
      gameViewModel.setSection(section);
    }

    gameViewModel.setNumberUnreadChatMessages(getNumberOfUnreadChatMessages(gameObject.getGameId()));
    return gameViewModel;
  }
}
