/*
 * Links the current game board to game-center refreshes, move-submission results and server
 * events, and keeps a poll timer for the current game. resume registers this object as a game
 * observer, schedules polling and counts a games-opened stat; pause unregisters it and cancels the
 * timer, so the two are meant to be called in pairs. schedulePolling is re-entered from its own
 * timer and from onRefresh when the current game was updated, and it shares pollTimer with pause
 * under this object's lock. The callbacks built here refresh the game or update move notifications
 * through Words2Callbacks once a call completes.
 */
package com.meldelix.wwf3.game.gameboard;

import android.app.Activity;
import android.content.Intent;

import androidx.collection.LongSparseArray;

import com.chartboost.heliumsdk.impl.FatalErrorTask;
import com.chartboost.heliumsdk.impl.GamesOpenedTrackRunnable;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.IGameCenterObserver;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wwf3.game.domain.ISubmitGameActionCallback;
import com.meldelix.wwf3.game.ui.W2GameFragmentHelper;
import com.meldelix.wwf3.jni.Words2Callbacks;
import com.meldelix.wwf3.move.data.GameAction;
import com.meldelix.wwf3.move.data.Move;
import com.meldelix.wwf3.move.data.PartialMove;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

@Singleton
public class GameboardDataDelegate implements EventBus.IEventHandler, IGameCenterObserver {

  public interface IGameboardDialogHandler {
    void showCorruptGameMessage();
  }

  /**
   * Either the timer returned by the sync service or a local one-shot timer; null when no poll is
   * pending. It is read and written only while holding this object's monitor.
   */
  public Timer pollTimer;
  public IGameModeDataHelper gameModeDataHelper;
  /**
   * Helper for the current board mode; it is told of detach before it is replaced on each attach.
   */
  public W2GameFragmentHelper gameFragmentHelper;

  /**
   * Weak, so this singleton does not keep the dialog handler reachable.
   */
  public WeakReference<IGameboardDialogHandler> gameboardDialogHandlerRef;

  @Inject
  public GameboardDataDelegate(IGameModeDataHelper gameModeDataHelper) {
    this.gameModeDataHelper = gameModeDataHelper;
  }

  public void initialize() {
    // Only GAME_MOVE_ACCEPTED_BY_SERVER is registered, and shutdown removes every registration of
    // this handler.
    EventBus.getInstance().registerEvent(Event.Type.GAME_MOVE_ACCEPTED_BY_SERVER, this);
  }

  public void shutdown() {
    EventBus.getInstance().deregisterHandler(this);
  }

  public void resume() {
    GameCenter gameCenter = Words2Application.getInstance().getGameCenter();

    W2ComponentProvider.get().provideGameObservers().addObserver(this);
    schedulePolling();

    ZTrackManager ztrackMgr = W2ComponentProvider.get().provideZTrackManager();
    ztrackMgr.ztSessionStatCounterIncrement("games_opened", "overall");

    // Run on a background thread.
    {
      UIUtils.runOnBackgroundThread(new GamesOpenedTrackRunnable(gameCenter, ztrackMgr));
    }
  }

  public void pause() {
    W2ComponentProvider.get().provideGameObservers().removeObserver(this);

    // Takes the same lock as schedulePolling, so a timer being created there at the same moment is
    // not left running after the pause.
    synchronized (this) {
      if (pollTimer != null) {
        pollTimer.cancel();
        pollTimer = null;
      }
    }
  }

  /**
   * Returns without touching any pending timer when there is no manager or the game is
   * pass-and-play; otherwise it cancels the old timer and picks a new one by whose turn it is. A
   * missing current game is swallowed.
   */
  public final synchronized void schedulePolling() {
    try {
      IGameManager gameManager = Words2Application.getInstance().getGameCenter().getCurrentGameManager();

      if (gameManager == null || gameManager.isPassAndPlay()) {
        return;
      }

      // Cancelling first keeps at most one pending poll for this delegate.
      if (pollTimer != null) {
        pollTimer.cancel();
        pollTimer = null;
      }

      if (!gameManager.isYourTurn()) {
        // if it's not your turn then let the sync service sync after a delay
        pollTimer = W2ComponentProvider.get().provideSyncServiceManager().doSyncAfterDelay(Cocos2dxHelper.getActivity(), getCurrentGameId());
      }
      else {
        // if it is your turn then check again after twice the short poll time
        long shortPollTime = W2ComponentProvider.get().provideSyncServiceManager().getShortPollTime();
        // Example: a short poll time of 15 gives 15 * 2 * 1000 = 30000 ms. When the task fires it
        // calls schedulePolling again, which cancels this timer from inside its own task, which
        // java.util.Timer allows, and chooses a branch by the turn at that time.
        pollTimer = new Timer();
        pollTimer.schedule(new TimerTask() {
          @Override
          public void run() {
            schedulePolling();
          }
        }, shortPollTime * 2L * 1000);
      }
    } catch (GameNotFoundException e) {
    }
  }

  /**
   * Detaches the previous helper, then asks for one matching the current game's board mode; a null
   * result attaches nothing. On GameNotFoundException the error is logged and the field keeps the
   * previous, already detached helper.
   */
  public void onAttachToGame() {
    if (gameFragmentHelper != null) {
      gameFragmentHelper.onDetached();
    }

    try {
      GameBoardMode gameBoardMode = W2ComponentProvider.get().provideGameCenter().getCurrentGameManager().getGameBoardMode();
      gameFragmentHelper = gameModeDataHelper.getGameFragmentHelper(gameBoardMode);

      if (gameFragmentHelper != null) {
        gameFragmentHelper.onAttached();
      }
    } catch (GameNotFoundException e) {
      W2ComponentProvider.get().provideExceptionLogger().caughtException(e);
    }
  }

  /**
   * Leaves gameFragmentHelper set, so the next onAttachToGame calls onDetached on this same helper
   * once more before replacing it.
   */
  public void onGameboardPopped() {
    if (gameFragmentHelper != null) {
      gameFragmentHelper.onDetached();
    }
  }

  /**
   * On success it asks the native side to refresh the current game; errors are ignored.
   */
  public AppModelCallback<IGameManager> onCreateSetCurrentGameCallback() {
    return new AppModelCallback<IGameManager>() {
      @Override
      public void onComplete(final IGameManager result) {
        Words2Callbacks.refreshCurrentGame();
      }

      @Override
      public void onError(AppModelErrorCode code, String message) {
      }
    };
  }

  public ISubmitGameActionCallback onCreateSendMoveCallback() {
    return new ISubmitGameActionCallback() {
      @Override
      public void onSubmitStarted(GameAction action) {
      }

      @Override
      public void onSubmitFinished(GameAction action) {
        // Only full moves report a result; other game actions end here with no effect.
        if (action instanceof Move) {
          Move move = (Move)action;

          // The move id and game id travel under LAST_MOVE_PLAYED and LAST_MOVE_GAME_ID to the
          // activity that started the Cocos activity.
          Intent resultIntent = new Intent();
          resultIntent.putExtra("LAST_MOVE_PLAYED", move.getMoveId());
          resultIntent.putExtra("LAST_MOVE_GAME_ID", move.getGameId());

          Words2Callbacks.updateMoveNotifications();
          Activity cocosActivity = Cocos2dxHelper.getActivity();

          // With no Cocos activity, move notifications are still updated but no result is set.
          if (cocosActivity != null) {
            cocosActivity.setResult(Activity.RESULT_OK, resultIntent);
          }
        }
      }

      @Override
      public void onSubmitFailed(AppModelErrorCode code, String message) {
      }
    };
  }

  @Override
  public void onEventDispatched(Event event) {
    // Events that arrive while there is no Cocos activity are dropped.
    if (Cocos2dxHelper.getActivity() == null) {
      return;
    }

    // Only the event type whose ordinal is 21 updates notifications, so this check depends on the
    // declaration order of Event.Type.
    if (event.getEventType().ordinal() == 21) {
      Words2Callbacks.updateMoveNotifications();
    }
  }

  /**
   * Passes on the game center's GameNotFoundException to callers, which either swallow it or log
   * it.
   */
  public static long getCurrentGameId() throws GameNotFoundException {
    GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
    long gameId = gameCenter.getCurrentGameId();
    return gameId;
  }

  @Override
  public void onGameCreated(Game game) {
  }

  @Override
  public void onAllGameActionsSubmitted(long gameId) {
  }

  @Override
  public void onSubmitMoveStarted(Move move) {
  }

  @Override
  public void onSubmitMoveFinished(Move move) {
  }

  @Override
  public void onRefresh(Set<Long> updatedGames, Set<Long> deletedGames, Set<Long> completedGames, LongSparseArray<GameOverReason> gameOverReasonMap, Set<Long> unreadPassAndPlayMessageGames) {
    // Returns quietly when there is no current game manager, so the id lookup below normally
    // succeeds.
    try {
      GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
      gameCenter.getCurrentGameManager();
    } catch (GameNotFoundException e) {
      return;
    }

    boolean pollCurrentGame = false;

    try {
      // Example: with updatedGames {5, 9} and current game 9, polling is rescheduled. A null or
      // non-matching set does not reschedule, and neither do the deleted or completed sets.
      if (updatedGames != null && updatedGames.contains(getCurrentGameId())) {
        pollCurrentGame = true;
      }
    } catch (GameNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
    }

    if (pollCurrentGame) {
      schedulePolling();
    }
  }

  // IGameCenterObserver delegate methods

  @Override
  public void onRefreshError(AppModelErrorCode code, String message) {
  }

  @Override
  public void onSubmitMoveError(Move move, AppModelErrorCode code, String message) {
    try {
      long currentGameId = getCurrentGameId();

      // Errors for moves of other games are ignored; for the current game the fatal-error task is
      // posted to the UI thread.
      if (move.getGameId() == currentGameId) {
        UIUtils.runOnUIThread(new FatalErrorTask(code, move));
      }
    } catch (GameNotFoundException e) {
      Words2Application.getInstance().caughtException(e);
    }
  }

  @Override
  public void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode code, String message) {
    // Other error codes are ignored; these two report a fatal error for the partial move's game
    // through the native callbacks.
    if (code == AppModelErrorCode.InvalidPartialMove ||
        code == AppModelErrorCode.UnexpectedFailure) {
      Words2Callbacks.onFatalError(partialMove.getGameId(), "game_error_swap_plus_rejected");
    }
  }

  /**
   * Replaces any earlier handler reference.
   */
  public void setGameboardDialogHandler(IGameboardDialogHandler handler) {
    gameboardDialogHandlerRef = new WeakReference<>(handler);
  }

  public IGameboardDialogHandler getGameboardDialogHandler() {
    // setGameboardDialogHandler must be called first, because the reference field starts out null;
    // after that, this returns null once the handler has been collected.
    return gameboardDialogHandlerRef.get();
  }
}
