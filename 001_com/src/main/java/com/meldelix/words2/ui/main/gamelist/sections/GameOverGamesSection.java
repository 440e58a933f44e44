/*
 * Turns the cached game-over games into list rows, normally a header followed by one cell per
 * game. In a second mode, used for a lapsed user with the react UX and simple-completed flags on
 * and a valid facebook session, it shows one cell per distinct opponent who still has active
 * games. Each getPresenters call rebuilds the presenters and refills gamePresenters. The edit
 * toggle walks that list to show or hide delete buttons, and the delete handler counts it to
 * decide whether the header must go. The header and every game cell report back through the two
 * interactor callbacks implemented here.
 */
package com.meldelix.words2.ui.main.gamelist.sections;


import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.GameOverHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.GameViewModel;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the games that are over. The user can choose to hide these games (deleted).
 */
public class GameOverGamesSection
    implements Section, GameOverHeaderPresenter.Interactor, GamePresenter.Interactor {
  protected W2GameListCache gameListCache;
  protected RecyclerViewAdapter recyclerViewAdapter;
  protected Words2UserCenter userCenter;

  // Cache of presenters to make it easier to find the one we want
  protected List<GamePresenter> gamePresenters;

  protected GamePresenterFactory gamePresenterFactory;

  protected GameOverHeaderPresenter gameOverHeaderPresenter;

  /**
   * Only changes while gamePresenters is non-empty, because setEditing does nothing on an empty
   * list.
   */
  private boolean editing;
  /**
   * Read only in the per-opponent mode, where it hides each cell's subtitle.
   */
  private boolean simpleCellView;

  protected W2ReactUXEOSConfig reactUXEOSConfig;

  protected LapsedUserManager lapsedUserManager;
  private FacebookManager facebookManager;

  @Inject
  public GameOverGamesSection(W2GameListCache gameListCache,
                              GameOverHeaderPresenter gameOverHeaderPresenter,
                              RecyclerViewAdapter recyclerViewAdapter,
                              GamePresenterFactory gamePresenterFactory,
                              W2ReactUXEOSConfig reactUXEOSConfig,
                              LapsedUserManager lapsedUserManager,
                              Words2UserCenter userCenter,
                              FacebookManager facebookManager) {
    this.gameListCache = gameListCache;
    this.gamePresenterFactory = gamePresenterFactory;
    this.gameOverHeaderPresenter = gameOverHeaderPresenter;
    this.recyclerViewAdapter = recyclerViewAdapter;
    this.facebookManager = facebookManager;
    this.gameOverHeaderPresenter.setInteractor(this);
    this.gamePresenters = new ArrayList<GamePresenter>();
    this.reactUXEOSConfig = reactUXEOSConfig;
    this.lapsedUserManager = lapsedUserManager;
    this.userCenter = userCenter;
  }

  public void setEditing(boolean isEditing) {
    // With no game cells the call is a no-op: neither the flag nor the header changes.
    if (!ListUtils.isEmpty(this.gamePresenters)) {
      this.editing = isEditing;
      this.gameOverHeaderPresenter.setIsEditing(editing);

      for (int i = 0 ; i < gamePresenters.size(); i++) {
        gamePresenters.get(i).shouldShowDelete(editing);
      }
    }
  }

  public void setSimpleCellView(boolean simpleCellView) {
    this.simpleCellView = simpleCellView;
  }

  /**
   * Builds a fresh presenter each time from the cache's view model for this section. It wires this
   * class as the interactor, so delete taps come back to onGameCellDeleteClicked.
   */
  protected GamePresenter getGamePresenterForGame(Game game, GamePresenter.GameSection section) {
    GameViewModel gameViewModel = gameListCache.getGameViewModel(game, section);
    GamePresenter gameOverPresenter = gamePresenterFactory.create(gameViewModel);
    gameOverPresenter.setInteractor(this);
    return gameOverPresenter;
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    // Cleared first so the list holds only presenters from this build; the ones from earlier calls
    // are dropped, not reused.
    this.gamePresenters.clear();

    List<RecyclerViewPresenter> presenters;
    List<Game> gameOverGames = gameListCache.getGameOverGames(true);

    if (!ListUtils.isEmpty(gameOverGames)) {
      // All four conditions must hold for the per-opponent list; if any is false, every game-over
      // game gets its own cell under the header.
      if (lapsedUserManager.isUserLapsed() && reactUXEOSConfig.enableReactUX()
              && facebookManager.isSessionValid() && reactUXEOSConfig.showSimpleCompleted()) {
        presenters = buildOpponentPresenters(gameOverGames);
      } else {
        presenters = new ArrayList<>();
        presenters.add(this.gameOverHeaderPresenter);

        for (int i = 0, size = gameOverGames.size(); i < size; ++i) {
          GamePresenter gameOverPresenter =
              getGamePresenterForGame(gameOverGames.get(i), GamePresenter.GameSection.GAME_OVER);

          presenters.add(gameOverPresenter);
          this.gamePresenters.add(gameOverPresenter);
        }
      }
    } else {
      presenters = new ArrayList<>();
    }

    return presenters;
  }

  /**
   * A game is skipped when the opponent lookup throws, when the opponent has no active games, or
   * when an earlier game in the list has the same opponent id. For opponent ids 7, 9, 7, the first
   * two are kept and the third is skipped because index 0 matches. The header is inserted at index
   * 0 only if at least one cell survives, so an all-skipped list comes back empty.
   */
  private List<RecyclerViewPresenter> buildOpponentPresenters(List<Game> gameOverGames) {
    List<RecyclerViewPresenter> presenters = new ArrayList<>();

    int i = 0;

    for (int size = gameOverGames.size(); i < size; ++i) {
      Game game = gameOverGames.get(i);
      long opponentId = game.getOpponentId();

      User opponent;

      try {
        opponent = userCenter.getUser(opponentId);
      } catch (UserNotFoundException e) {
        continue;
      }

      if (opponent.getNumActiveGames() <= 0) {
        continue;
      }

      int j = 0;

      // Compares against every earlier game, including ones skipped above, so the first occurrence
      // of an opponent decides whether that opponent appears at all.
      for (; j < i; ++j) {
        Game secondGame = gameOverGames.get(j);

        if (secondGame.getOpponentId() == game.getOpponentId()) {
          break;
        }
      }

      if (j < i) {
        continue;
      }

      GamePresenter gameOverPresenter = getGamePresenterForGame(game, GamePresenter.GameSection.GAME_OVER);
      gameOverPresenter.setHideSubtitle(simpleCellView);
      presenters.add(gameOverPresenter);
      gamePresenters.add(gameOverPresenter);
    }

    if (presenters.size() > 0) {
      presenters.add(0, gameOverHeaderPresenter);
    }

    return presenters;
  }

  // GameOverHeaderPresenter.Interactor...

  @Override
  public void onGameOverHeaderEditClicked() {
    // The adapter is refreshed even when setEditing did nothing because no game cells exist.
    setEditing(!editing);

    this.recyclerViewAdapter.notifyDataSetChanged();
  }

  // GamePresenter.Interactor...

  @Override
  public void onGameCellDeleteClicked(GamePresenter gameOverPresenter, long gameId) {
    // Game deleted...

    try {
      // ...hide the game at the Game Center level...
      Words2Application.getInstance().getGameCenter().hideGame(gameId, true);
    } catch (GameNotFoundException e) {
      // The failure is only reported; the game is still deleted from the cache below.
      Words2Application.getInstance().caughtException(e);
    }

    // ...and remove it from the game over list.
    this.gameListCache.deleteGameOverGame(gameId);

    // setEditing(false) must run before the clear, since setEditing ignores calls once
    // gamePresenters is empty and the header would keep its editing state.
    if (this.gamePresenters.size() == 1) {
      // If was the last game over game in the list, we need to remove the header...
      setEditing(false);
      this.recyclerViewAdapter.removeItem(this.gameOverHeaderPresenter, 2);

      // ...and clear gamePresenters to avoid consistency problems.
      this.gamePresenters.clear();
    } else {
      // Otherwise, just remove the game cell.
      this.recyclerViewAdapter.removeItem(gameOverPresenter, 1);
      this.gamePresenters.remove(gameOverPresenter);
    }
  }
}
