/*
 * Starts a solo series game and hands off to game navigation. execute reads the bot id from the
 * current ladder event and asks the active game manager to create a game. When that completes, it
 * opens the game's board through a GameNavigator. On success, the completion runnable is passed on
 * to that GameNavigator. On an early exit or a creation error, it is called directly.
 */
package com.meldelix.wwf3.navigators;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import javax.inject.Inject;

/**
 * Creates a solo series game at the given difficulty against the bot of the current ladder event
 * and opens its game board.
 */
@AutoFactory
public class W3CreateBotGameNavigator extends BaseNavigator<Integer> {

  private final SoloSeriesActiveGameManager activeGameManager;
  private final SoloSeriesStateManager soloSeriesStateManager;
  private GameNavigatorFactory gameNavigatorFactory;
  private W3SoloSeriesManager soloSeriesManager;

  @Inject
  public W3CreateBotGameNavigator(Words2UXBaseActivity activity, @Provided GameNavigatorFactory gameNavigatorFactory, @Provided W3SoloSeriesManager soloSeriesManager, @Provided SoloSeriesActiveGameManager activeGameManager, @Provided SoloSeriesStateManager soloSeriesStateManager) {
    super(activity);
    this.gameNavigatorFactory = gameNavigatorFactory;
    this.soloSeriesManager = soloSeriesManager;
    this.activeGameManager = activeGameManager;
    this.soloSeriesStateManager = soloSeriesStateManager;
  }

  @Override
  public void execute(Integer difficulty) {
    Words2UXBaseActivity activity = getActivity();
    W3SoloSeriesEventController eventController = soloSeriesStateManager.getCurrentLadderEvent();
    Long botId = eventController != null ? eventController.getBotId() : null;
    // Stops before creating anything when there is no activity, no ladder event or bot id, or no
    // difficulty. It also stops when a creation is already pending, so repeated calls during one
    // creation start no second game. Each of these exits still signals completion.
    if (activity == null || activeGameManager.isCreatingGame() || botId == null || difficulty == null) {
      notifyNavigationComplete();
      return;
    }

    activeGameManager.createSoloSeriesGame(difficulty, botId, new AppModelCallback<Game>() {

      @Override
      public void onError(AppModelErrorCode appModelErrorCode, String s) {
        notifyNavigationComplete();
      }

      @Override
      public void onComplete(Game game) {
        // The activity is read again at callback time rather than reusing the local from the start
        // of execute.
        GameNavigator gameNavigator = gameNavigatorFactory.create(getActivity());
        gameNavigator.setOnNavigationCompleteRunnable(mOnNavigationCompleteRunnable).execute(game.getGameId());
        // enterGameBoard(false) is called right after the game navigator is started with the new
        // game's id.
        soloSeriesManager.enterGameBoard(false);
      }
    });
  }
}
