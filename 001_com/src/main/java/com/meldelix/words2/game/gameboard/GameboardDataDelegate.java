/*
 * Connects the game board screen to game data, turning server-accepted moves, game refreshes and
 * move submission results into Words2Callbacks notifications, dialogs and analytics. initialize
 * and shutdown manage the event bus registration. resume and pause add and remove this object as a
 * game observer and start or cancel the refresh timer, so observer callbacks and polling belong to
 * the resumed period. The refresh timer is the shared mutable state, and both scheduleSync and
 * pause touch it while holding this object's monitor. Full-move submission callbacks check the
 * move's game against the current game id before posting work to the UI thread.
 */
package com.meldelix.words2.game.gameboard;
import com.meldelix.wwf3.game.gameboard.IGameModeDataHelper;

import android.app.Activity;
import android.content.Intent;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wwf3.game.domain.ISubmitGameActionCallback;
import com.meldelix.wwf3.game.ui.W2GameFragmentHelper;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.data.GameAction;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

@Singleton
public class GameboardDataDelegate implements EventBus.IEventHandler, IGameCenterObserver {
    private static final String TAG = "GameboardDataDelegate";

    /**
     * Implemented by the board UI; this delegate reaches it only through the weak reference below
     * and skips the dialog when it is gone.
     */
    public interface IGameboardDialogHandler {
        void showErrorDialog(AppModelErrorCode code, String errorMsg);
        void showSubmitInvalidMoveDialog();
        void showCorruptGameMessage();
    }

    /**
     * Held weakly so this singleton does not keep the board UI alive; it is null until
     * setGameboardDialogHandler is first called, and get() may return null once the handler is
     * collected.
     */
    private WeakReference<IGameboardDialogHandler> dialogHandlerRef;

    /**
     * Pending sync or refresh timer for the current game, replaced by scheduleSync and cancelled
     * by pause.
     */
    private Timer refreshTimer;
    /**
     * Helper for the board mode of the last attached game; told onDetached before another game is
     * attached or the game list is shown.
     */
    private W2GameFragmentHelper gameFragmentHelper;

    private IGameModeDataHelper gameModeDataHelper;

    @Inject
    public GameboardDataDelegate(IGameModeDataHelper dataHelper) {
        this.gameModeDataHelper = dataHelper;
    }

    public void setGameboardDialogHandler(IGameboardDialogHandler handler) {
        this.dialogHandlerRef = new WeakReference<>(handler);
    }

    public IGameboardDialogHandler getGameboardDialogHandler() {
       return this.dialogHandlerRef.get();
    }

    public void initialize() {
        // Only move-accepted events are registered here; shutdown removes them again.
        EventBus.getInstance().registerEvent(Event.Type.GAME_MOVE_ACCEPTED_BY_SERVER, this);
    }

    public void shutdown() {
        EventBus.getInstance().deregisterHandler(this);
    }

    public void pause() {
        // stop listening to game refresh events
        W2ComponentProvider.get().provideGameObservers().removeObserver(this);

        // Uses the same monitor as the synchronized scheduleSync, so the cancel and a concurrent
        // reschedule from the timer thread do not interleave.
        synchronized (this) {
            // cancel the sync timer
            if (this.refreshTimer != null) {
                this.refreshTimer.cancel();
                this.refreshTimer = null;
            }
        }
    }

    /**
     * Reverses pause: the observer is added and a first sync is scheduled, then the game open is
     * counted for analytics.
     */
    public void resume() {
        GameCenter gameCenter = Words2Application.getInstance().getGameCenter();

        W2ComponentProvider.get().provideGameObservers().addObserver(this);

        // initialize the sync timer
        this.scheduleSync();

        // track session stats
        ZTrackManager analyticsManager = W2ComponentProvider.get().provideZTrackManager();
        // The overall counter is bumped before the game lookup, so it counts even when no current
        // game is found and the per-language stats are skipped.
        analyticsManager.ztSessionStatCounterIncrement("games_opened", "overall");
        try {
            Game game = gameCenter.getGame(gameCenter.getCurrentGameId());
            String coretype = GameLanguage.toLanguageAndCountryCode(game.getGameLanguage());
            // Stats are keyed by the game's language-and-country code; non-FAST games increment a
            // value while FAST games record a milestone.
            if (game.getGameBoardMode() != GameBoardMode.FAST) {
                analyticsManager.ztSessionStatCounterIncrementValue("games_opened", "wordlist", coretype);
            } else {
                analyticsManager.ztSessionStatCounterIncrementMilestone("games_opened", "wordlist", coretype);
            }
        } catch (GameNotFoundException gnfEx) {
        }
    }

    /**
     * Detaches the previous helper first, then selects the helper matching the current game's
     * board mode; without a current game the exception is logged and no new helper is chosen.
     */
    public void onAttachToGame() {
        detachGameFragment();

        try {
            IGameManager gameManager = W2ComponentProvider.get().provideGameCenter().getCurrentGameManager();
            GameBoardMode gameBoardMode = gameManager.getGameBoardMode();
            this.gameFragmentHelper = this.gameModeDataHelper.getGameFragmentHelper(gameBoardMode);

        } catch (GameNotFoundException e) {
            W2ComponentProvider.get().provideExceptionLogger().caughtException(e);
        }
    }

    public void onReturnToGameList() {
        detachGameFragment();
    }

    /**
     * A new callback is built per call; only onSubmitFinished does any work.
     */
    public ISubmitGameActionCallback onCreateSendMoveCallback() {
        ISubmitGameActionCallback callback = new ISubmitGameActionCallback() {
            @Override
            public void onSubmitStarted(GameAction action) {}

            @Override
            public void onSubmitFinished(GameAction gameAction) {
                if (gameAction instanceof Move) {
                    Move move = (Move)gameAction;
                    // The move id and game id become the activity's RESULT_OK result data; when no
                    // activity is attached the notification update still runs but no result is
                    // set.
                    Intent data = new Intent();
                    data.putExtra("LAST_MOVE_PLAYED", move.getMoveId());
                    data.putExtra("LAST_MOVE_GAME_ID", move.getGameId());
                    Words2Callbacks.updateMoveNotifications();

                    Activity shellActivity = Cocos2dxHelper.getActivity();
                    if (shellActivity != null) {
                        shellActivity.setResult(Activity.RESULT_OK, data);
                    }
                }
            }

            @Override
            public void onSubmitFailed(AppModelErrorCode errorCode, String errorMessage) {}
        };

        return callback;
    }

    public AppModelCallback<IGameManager> onCreateSetCurrentGameCallback() {
        return new AppModelCallback<IGameManager>() {
            @Override
            public void onComplete(IGameManager result) {
                // A successful switch of current game tells the board to reload; errors are
                // ignored.
                Words2Callbacks.refreshCurrentGame();
            }

            @Override
            public void onError(AppModelErrorCode resultCode, String message) {}
        };
    }

    public AppModelCallback<Game> onCreateRematchGameCallback() {
        return new AppModelCallback<Game>() {
            @Override
            public void onError(AppModelErrorCode resultCode, String message) {
                // Both outcomes are posted to the UI thread because they show dialogs or change
                // the current game.
                UIUtils.runOnUIThread(() -> this.showRematchError(resultCode, message));
            }

            private void showRematchError(AppModelErrorCode resultCode, String message) {
                // Checked for null because the reference exists only after
                // setGameboardDialogHandler, and its target may already be collected.
                IGameboardDialogHandler gameboardDialogHandler = GameboardDataDelegate.this.dialogHandlerRef == null ? null : GameboardDataDelegate.this.dialogHandlerRef.get();
                if (gameboardDialogHandler != null) {
                    gameboardDialogHandler.showErrorDialog(resultCode, message);
                }
            }

            @Override
            public void onComplete(Game result) {
                UIUtils.runOnUIThread(() -> this.applyRematchGame(result));
            }

            private void applyRematchGame(Game game) {
                // The rematch game becomes current, and the set-current callback then calls
                // Words2Callbacks.refreshCurrentGame.
                AppModelCallback<IGameManager> setGameCallback = GameboardDataDelegate.this.onCreateSetCurrentGameCallback();
                Words2Application.getInstance().getGameCenter().setCurrentGame(game.getGameId(), setGameCallback);
            }
        };
    }

    @Override
    public void onEventDispatched(Event e) {
        // Move-accepted events are dropped while no activity is attached.
        if (Cocos2dxHelper.getActivity() == null) return;

        switch(e.getEventType()) {
            case GAME_MOVE_ACCEPTED_BY_SERVER: {
                Words2Callbacks.updateMoveNotifications();
                break;
            }
        }
    }

    @Override
    public void onRefreshStarted() {

    }

    @Override
    public void onRefreshError(AppModelErrorCode errorCode, String errorMessage) {

    }

    /**
     * Only newGameIds matters here: when it contains the current game id the sync timer is
     * restarted. E.g. current game 42 with newGameIds {42, 7} reschedules, while {7} or null does
     * nothing.
     */
    @Override
    public void onRefresh(Set<Long> newGameIds, Set<Long> updatedGameIds, Set<Long> removedGameIds, Set<Long> errorGameIds, LongSparseArray<GameOverReason> removedGameReasons, Set<Long> deletedGameIds) {
        try {
            // Called only to test that a current game exists; a missing game ends the handling
            // without logging.
            Words2Application.getInstance().getGameCenter().getCurrentGameManager();
        } catch (GameNotFoundException e) {
            return;
        }

        boolean isNewCurrentGame = false;
        if (newGameIds != null) {
            try {
                isNewCurrentGame = newGameIds.contains(getCurrentGameId());
            } catch (GameNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }

        if (isNewCurrentGame) {
            this.scheduleSync();
        }
    }

    @Override
    public void onAllGameActionsSubmitted(long gameId) {}

    @Override
    public void onGameCreated(Game game) {

    }

    @Override
    public void onSubmitMoveStarted(Move move) {

    }

    /**
     * Moves for other games are ignored; referral tracking for matching moves runs on the UI
     * thread.
     */
    @Override
    public void onSubmitMoveFinished(Move move) {
        try {
            long currentGameId  = getCurrentGameId();
            if (move.getGameId() == currentGameId) {
                UIUtils.runOnUIThread(() -> trackOwnMoveCompleted(move));
            }
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    private static void trackOwnMoveCompleted(Move move) {
        try {
            long currentUserId = Words2Application.getInstance().getUserCenter().getUserId();

            // Only the signed-in user's own moves count for referrals; if no user is found,
            // nothing is tracked.
            if (move.getUserId() == currentUserId) {
                W2ComponentProvider.get().provideReferralsManager().trackMoveCompleted();
            }
        } catch (UserNotFoundException ue) {
            // Ignore
        }
    }

    @Override
    public void onSubmitMoveError(Move move, AppModelErrorCode errorCode, String errorMessage) {
        try {
            long currentGameId = getCurrentGameId();
            if (move.getGameId() == currentGameId) {
                UIUtils.runOnUIThread(() -> this.handleSubmitMoveError(errorCode));
            }
        } catch (GameNotFoundException ex) {
            Words2Application.getInstance().caughtException(ex);
        }
    }

    /**
     * Runs later on the UI thread, so it checks again that a current game exists; only InvalidMove
     * shows a dialog, and other codes are dropped.
     */
    private void handleSubmitMoveError(AppModelErrorCode errorCode) {
        try {
            Words2Application.getInstance().getGameCenter().getCurrentGameManager();
        } catch (GameNotFoundException gameNotFoundException) {
            Words2Application.getInstance().caughtException(gameNotFoundException);
            return;
        }

        if (errorCode == AppModelErrorCode.InvalidMove) {
            IGameboardDialogHandler gameboardDialogHandler = this.dialogHandlerRef == null ? null : this.dialogHandlerRef.get();
            if (gameboardDialogHandler != null) {
                gameboardDialogHandler.showSubmitInvalidMoveDialog();
            }
        }
    }

    @Override
    public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode errorCode, String errorMessage) {
        // Unlike full moves, partial move errors are not filtered by current game; these two codes
        // report a fatal error for the move's game with the swap-rejected message key, and other
        // codes are ignored.
        if (errorCode == AppModelErrorCode.InvalidPartialMove || errorCode == AppModelErrorCode.UnexpectedFailure) {
            Words2Callbacks.onFatalError(move.getGameId(), "game_error_swap_plus_rejected");
        }
    }

    /**
     * Throws GameNotFoundException when no game is current; callers catch and report or ignore it.
     */
    private static long getCurrentGameId() throws GameNotFoundException {
        GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
        return gameCenter.getCurrentGameId();
    }

    /**
     * Restarts polling for the current game. A null manager or a pass-and-play game leaves any
     * existing timer untouched. Otherwise the old timer is cancelled; when it is not your turn the
     * sync service's delayed sync supplies the new timer, and when it is your turn a local timer
     * reruns this method, so the choice is made again until the turn changes. A missing current
     * game stops scheduling without logging.
     */
    private synchronized void scheduleSync() {
        // refresh the current game
        try {
            GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
            IGameManager game = gameCenter.getCurrentGameManager();
            if (game != null && !game.isPassAndPlay()) {
                // if we have a timer, stop it
                if (this.refreshTimer != null) {
                    this.refreshTimer.cancel();
                    this.refreshTimer = null;
                }

                if (!game.isYourTurn()) {
                    // schedule a sync after a delay
                    this.refreshTimer = W2ComponentProvider.get().provideSyncServiceManager().doSyncAfterDelay(Cocos2dxHelper.getActivity(), getCurrentGameId());
                } else {
                    // schedule delayed refresh
                    long delayInSeconds = W2ComponentProvider.get().provideSyncServiceManager().getShortPollTime() * 2;
                    this.refreshTimer = new Timer();
                    this.refreshTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the timer thread; the synchronized call cancels this timer
                            // and installs the next one.
                            GameboardDataDelegate.this.scheduleSync();
                        }
                    }, delayInSeconds * 1000);
                }
            }
        } catch (GameNotFoundException e) {
        }
    }

    private void detachGameFragment() {
        // Does nothing until a game has been attached.
        if (this.gameFragmentHelper != null) {
            this.gameFragmentHelper.onDetached();
        }
    }

}
