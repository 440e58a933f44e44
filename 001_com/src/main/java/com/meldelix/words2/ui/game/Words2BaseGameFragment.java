/*
 * Base class for a game screen that observes the game center while it is resumed and reacts to
 * refresh and move-submission callbacks for the current game. onResume registers the observer,
 * starts the polling cycle through doDelayedRefresh and records a games-opened stat. onPause
 * unregisters the observer and cancels the pending timer. Move results are posted to the view's
 * thread, where refreshGameUIAfterMove checks for game over and, once per fragment instance,
 * either closes the screen or calls presentGameOver. Subclasses supply the refresh-started,
 * game-created and refresh-error handlers and may extend presentGameOver.
 */
package com.meldelix.words2.ui.game;

import android.os.Bundle;
import androidx.collection.LongSparseArray;

import com.meldelix.wfframework.Constants;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.widget.IFragmentListener;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.wwf2.free.R;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public abstract class Words2BaseGameFragment extends Words2UXBaseFragment implements IGameCenterObserver {
    private static final String logTag = Words2BaseGameFragment.class.getSimpleName();

    /**
     * Holds the one pending poll for this fragment; doDelayedRefresh and onPause replace or cancel
     * it while holding the fragment's monitor.
     */
    protected Timer refreshTimer;
    protected boolean initialRefreshPending = true;

    /**
     * Set once game over has been seen, so that closing or presentGameOver runs only once per
     * fragment instance.
     */
    protected boolean gameOverHandled = false;
    /**
     * Cleared when a successful move result arrives for the current game.
     */
    protected boolean awaitingMoveResult = false;

    /**
     * Callbacks the host must implement; getFragmentListener casts the host's listener to this
     * type.
     */
    public interface IGameFragmentListener extends IFragmentListener {
        public void onClose(Words2BaseGameFragment fragment);
        public void showGame(Words2BaseGameFragment fragment);
        public boolean showStore(Words2BaseGameFragment fragment, int startingPageButton);
        public boolean hideStore(Words2BaseGameFragment fragment);
        public boolean showChat(Words2BaseGameFragment fragment);
    }

    public abstract void onRefreshStarted();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the observer removed in onPause is added back each time.
        initializeGameFragment();
    }

    /**
     * Sets up the listeners and other initialization related tasks for asoon as the fragment is in
     * a good, resumed state
     */
    public void initializeGameFragment() {
        GameCenter gameCenter = Words2Application.getInstance().getGameCenter();

        // Listen for changes
        W2ComponentProvider.get().provideGameObservers().addObserver(this);

        // Starts the polling cycle as soon as the fragment is resumed.
        doDelayedRefresh();

        ZTrackManager trackManager = W2ComponentProvider.get().provideZTrackManager();
        // game opened event
        trackManager.ztSessionStatCounterIncrement("games_opened", "overall");

        // games_opened by wordlist (game language)
        try {
            // With no current game, the per-wordlist stat is skipped silently while the overall
            // counter above has still been incremented.
            Game game = gameCenter.getGame(gameCenter.getCurrentGameId());
            String languageString = GameLanguage.toLanguageAndCountryCode(game.getGameLanguage());
            // FAST-mode games are counted through the milestone call, all other games through the
            // value call.
            if (game.getGameBoardMode() == GameBoardMode.FAST) {
                trackManager.ztSessionStatCounterIncrementMilestone("games_opened", "wordlist", languageString);
            } else {
                trackManager.ztSessionStatCounterIncrementValue("games_opened", "wordlist", languageString);
            }
        } catch (GameNotFoundException ex) {
            // output nothing.
        }

        // Only the first resume finds this flag still true.
        if (initialRefreshPending) {
            initialRefreshPending = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        W2ComponentProvider.get().provideGameObservers().removeObserver(this);

        // Takes the same monitor as the synchronized doDelayedRefresh, so cancelling here cannot
        // interleave with a timer being swapped there.
        synchronized (this) {
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
        }
    }

    public IGameFragmentListener getFragmentListener() {
        // Throws ClassCastException if the host's listener does not implement
        // IGameFragmentListener.
        return (IGameFragmentListener)super.getFragmentListener();
    }

    @Override
    public boolean onBackPressed() {
        finishFragment();
        return true;
    }

    @Override
    public void onRefresh(Set<Long> addedGameIds, Set<Long> updatedGameIds, Set<Long> removedGameIds,
                          Set<Long> outOfSyncGameIds, LongSparseArray<GameOverReason> updatedGameOverReasons,
                          Set<Long> turnUpdatedGameIds) {

        // Ignores the refresh entirely when there is no current game.
        try {
            Words2Application.getInstance().getGameCenter().getCurrentGameManager();
        } catch (GameNotFoundException e) {
            return;
        }

        // A null view means the UI is not created or has been torn down, so there is nothing to
        // refresh.
        if (getView() != null) {
            boolean refreshCurrentGame = false;

            // Only bother refreshing if the current game has changed in a meaningful way.
            if (addedGameIds != null) {
                try {
                    refreshCurrentGame = addedGameIds.contains(getCurrentGameId());
                } catch (GameNotFoundException ex) {
                    Words2Application.getInstance().caughtException(ex);
                    refreshCurrentGame = false;
                }
            }

            // Update anything game specific if it's the current game
            if (refreshCurrentGame) {
                // Restarts the polling cycle, which cancels any timer already pending.
                doDelayedRefresh();
            }
        }
    }

    @Override
    public void onSubmitMoveStarted(Move move) {
    }

    @Override
    public void onSubmitMoveFinished(final Move move) {
        try {
            long currentGameId = getCurrentGameId();

            // Results for other games, or results that arrive after the view is gone, are dropped.
            if (move.getGameId() == currentGameId && getView() != null) {
                // Posting moves the work onto the view's thread; isAdded is checked again because
                // the fragment can detach before the runnable runs.
                getView().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            awaitingMoveResult = false;
                            refreshGameUIAfterMove(true);

                            try {
                                // The referral stat counts only moves made by the signed-in user;
                                // if the user cannot be found, it is skipped.
                                if (move.getUserId() == Words2Application.getInstance().getUserCenter().getUserId()) {
                                    W2ComponentProvider.get().provideReferralsManager().trackMoveCompleted();
                                }
                            } catch (UserNotFoundException e) {
                            }
                        }
                    }
                });
            }
        } catch (GameNotFoundException ex) {
            Words2Application.getInstance().caughtException(ex);
        }
    }

    @Override
    public void onSubmitMoveError(Move move, final AppModelErrorCode code, String errorMessage) {
        try {
            long cgi = getCurrentGameId();

            if (move.getGameId() == cgi && getView() != null) {
                getView().post(new Runnable() {
                    @Override
                    public void run() {
                        // A missing current game is reported and stops the handling, so the
                        // game-over check below never runs without a game.
                        try {
                            Words2Application.getInstance().getGameCenter().getCurrentGameManager();
                        } catch (GameNotFoundException ex) {
                            Words2Application.getInstance().caughtException(ex);
                            return;
                        }

                        // Game not in sync with server
                        if (code == AppModelErrorCode.InvalidMove) {
                            showDialog(NewAlertDialogFragment.createGeneralOkayDialog(getContext(), Constants.DialogId.GameFragment_OutOfSync.ordinal(), null, getSafeString(R.string.game_over_out_of_sync)));
                        }

                        // Tell our UI to refresh as usual
                        refreshGameUIAfterMove(false);
                    }
                });
            }
        } catch (GameNotFoundException ex) {
            Words2Application.getInstance().caughtException(ex);
        }
    }

    @Override
    public void onSubmitPartialMoveError(PartialMove move, AppModelErrorCode code, String errorMessage) {
        // Do nothing.
    }

    @Override
    public void onAllGameActionsSubmitted(long gameId) {
    }

    @Override
    public abstract void onGameCreated(Game game);

    @Override
    public abstract void onRefreshError(AppModelErrorCode code, String errorMessage);

    protected static long getCurrentGameId() throws GameNotFoundException {
        return Words2Application.getInstance().getGameCenter().getCurrentGameId();
    }

    /**
     * Synchronized so that the timer thread and the UI thread cannot both replace refreshTimer at
     * once. Pass-and-play games are never polled. On your turn the task reschedules itself after
     * twice the short-poll time, read as seconds: a short poll of 15 gives (15 << 1) * 1000 =
     * 30000 ms. Otherwise the sync service's delayed sync is stored as the timer instead.
     */
    protected synchronized void doDelayedRefresh() {
        // Stops the cycle once the fragment is detached, since the timer thread calls back in
        // here.
        if (! isAdded()) return;

        try {
            IGameManager gameManager = Words2Application.getInstance().getGameCenter().getCurrentGameManager();

            // Optionally trigger a data refresh after a short wait
            if (gameManager != null && !gameManager.isPassAndPlay()) {
                // Cancelling first keeps at most one pending poll.
                if (refreshTimer != null) {
                    refreshTimer.cancel();
                    refreshTimer = null;
                }

                if (gameManager.isYourTurn()) {
                    // Re-check after twice the short-poll time
                    long refreshRate = W2ComponentProvider.get().provideSyncServiceManager().getShortPollTime();
                    refreshTimer = new Timer();
                    refreshTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's background thread, which is why this method is
                            // synchronized.
                            doDelayedRefresh();
                        }
                    }, (refreshRate << 1) * 1000L);
                } else {
                    // Not your turn, so let the sync service refresh after a delay
                    refreshTimer = W2ComponentProvider.get().provideSyncServiceManager().doSyncAfterDelay(getActivity(), getCurrentGameId());
                }
            }
        } catch (GameNotFoundException ex) {
        }
    }

    /**
     * Returns false when there is no current game, after reporting the exception.
     */
    public boolean isGameOver() {
        boolean isGameOver = false;
        try {
            isGameOver = Words2Application.getInstance().getGameCenter().getCurrentGameManager().isGameOver();
        } catch (GameNotFoundException ex) {
            Words2Application.getInstance().caughtException(ex);
        }
        return isGameOver;
    }

    /**
     * When the game is over and the local user declined the invite, the screen closes instead of
     * showing game over; presentGameOver also needs the fragment to be attached.
     */
    protected void refreshGameUIAfterMove(boolean moveSubmitted) {
        if (!gameOverHandled) {
            IGameManager gameManager = null;
            try {
                gameManager = Words2Application.getInstance().getGameCenter().getCurrentGameManager();
                if (gameManager.isGameOver()) {
                    gameOverHandled = true;

                    if (gameManager.getGameDisplayState() == GameDisplayState.INVITE_DECLINED_USER) {
                        finishFragment();
                    } else {
                        if (isAdded()) {
                            presentGameOver();
                        }
                    }
                }
            } catch (GameNotFoundException ex) {
                Words2Application.getInstance().caughtException(ex);
            } catch (NullPointerException ex){
                // Rewraps the NullPointerException with the context and attachment state, to show
                // whether the fragment was already detached.
                throw new RuntimeException("NullPointerException is in refreshGameUIAfterMove, is context null:" +  (getContext() == null) + "is added:" + isAdded(), ex);
            }
        }
    }

    /**
     * Logs the success event only for a win, a loss or a draw; out-of-sync endings and other
     * reasons log nothing here.
     */
    protected void presentGameOver() {
        try {
            IGameManager currentGameManager = Words2Application.getInstance().getGameCenter().getCurrentGameManager();
            GameOverReason gameOverReason = currentGameManager.getGameOverReason();
            if (gameOverReason != GameOverReason.OUT_OF_SYNC) {

                if(currentGameManager.getGameOverReason() == GameOverReason.WON_USER ||
                   currentGameManager.getGameOverReason() == GameOverReason.WON_OPPONENT ||
                   currentGameManager.getGameOverReason() == GameOverReason.DRAW) {
                      W2ComponentProvider.get().provideZTrackManager().logEvent("state_info: game_ended: success");
                }
            }
        } catch (GameNotFoundException gnf) {
            Words2Application.getInstance().caughtException(gnf);
        } catch (UserNotFoundException unf) {
            Words2Application.getInstance().caughtException(unf);
        } catch (NullPointerException ex){
            throw new RuntimeException("NullPointerException is in presentGameOver, is context null:" + (getContext() == null) + "is added:" + isAdded(), ex);
        }
    }

    /**
     * Does nothing when no listener is attached, so the host decides how the fragment is removed.
     */
    public void finishFragment() {
        if (getFragmentListener() != null) {
            getFragmentListener().onClose(this);
        }
    }
}
