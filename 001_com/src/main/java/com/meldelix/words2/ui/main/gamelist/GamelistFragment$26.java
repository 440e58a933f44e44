/*
 * Background task that rebuilds the fragment's game lists. doInBackground reads games from the
 * store and sorts them with GAME_ORDER. It files each game into your-turn, their-turn, completed
 * or results by display state, updating the game cache, tracked games and notifier as it goes. It
 * then stores the lists on the fragment and the store. onPostExecute either opens the friends
 * dialog and notifies listeners, or calls updateUi.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.os.AsyncTask;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf2.free.BrandedSoloPlayManager;
import com.meldelix.wwf2.free.CommChannelSettings;
import com.meldelix.wwf2.free.GameStore;
import com.meldelix.wwf2.free.MoveException;
import com.meldelix.wwf2.free.Notifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class GamelistFragment$26 extends AsyncTask {
    final GamelistFragment fragment;
    /**
     * When true, the post step opens the friends dialog instead of calling updateUi.
     */
    final boolean showFriends;

    GamelistFragment$26(GamelistFragment gamelistFragment, boolean z) {
        this.fragment = gamelistFragment;
        this.showFriends = z;
    }

    protected final void onPostExecute(Object obj) {
        super.onPostExecute((Void) obj);
        // If the fragment has been detached by the time the task finishes, updateUi runs instead
        // of the dialog.
        if (this.showFriends && this.fragment.isAdded()) {
            this.fragment.showFriendsDialog(true);
            Words2Application.getInstance().getGameListNotifier().notifyChanged();
            return;
        }
        this.fragment.updateUi();
    }

    protected final Object doInBackground(Object[] objArr) {
        return rebuildGameList();
    }

    private Void rebuildGameList() {
        Words2Callbacks.updateMoveNotifications();
        // Naming the worker thread makes it easy to pick out in thread dumps and crash reports.
        Thread.currentThread().setName("GamelistFragment_REBUILD_GAME_LIST");
        GameStore gameStore = Words2Application.getInstance().getGameStore();
        List<Game> games = gameStore.getGames(10, CommChannelSettings.isLoggedIn());
        // Most lists insert at index 0, so they end up in reverse GAME_ORDER; yourTurn appends and
        // keeps that order.
        Collections.sort(games, GamelistFragment.GAME_ORDER);
        // Cleared first so that only games found active in this pass end up tracked.
        Words2Application.getInstance().getGameStore().trackedGames.clear();
        List<Game> yourTurn = new ArrayList();
        List theirTurn = new ArrayList();
        List<Game> completed = new ArrayList();
        List<Game> results = new ArrayList();
        for (Game game : games) {
            // Games whose opponent id is 4 are skipped and land in no list.
            if (game.getOpponentId() != 4L) {
                if (gameStore.isBrandedSoloPlay(game.getGameId())) {
                    BrandedSoloPlayManager.getInstance().registerOpponent(game.getOpponentId());
                }
                long currentTimeMillis;
                Move move;
                long elapsed;
                switch (game.getDisplayState()) {
                    case INVITE_DECLINED_USER:
                        currentTimeMillis = System.currentTimeMillis() - game.getUpdatedAt().getTime();
                        // A declined game goes to results only while unviewed and recent: with a
                        // 60000 ms duration, an update 30000 ms ago qualifies, but 90000 ms ago
                        // does not.
                        if (game.isDeclinedByOpponent() && !game.hasViewedCurrentDisplayState() && currentTimeMillis < CommChannelSettings.getResultDisplayDuration()) {
                            results.add(0, game);
                            break;
                        }
                        completed.add(0, game);
                        break;
                    case MOVE_USER:
                        // A game with a resign move is filed as completed before any turn
                        // handling.
                        if (game.hasResignMove(game.getGameId())) {
                            completed.add(0, game);
                            break;
                        }
                        move = null;
                        try {
                            // A MoveException is swallowed, which leaves move null, just as if no
                            // local move were queued.
                            move = Words2Application.getInstance().getGameStore().getNextLocalMove(game.getGameId());
                        } catch (MoveException e) {
                        }
                        // With no queued local move the user still has to play. A queued move
                        // sends the game to the opponent's list and passes its game id to
                        // access$8300.
                        if (move == null) {
                            yourTurn.add(game);
                            Words2Application.getInstance().getGameCache().put(game);
                            Words2Application.getInstance().getGameStore().trackActiveGame(game.getGameId());
                            Notifier.getInstance().addOpponent(Long.valueOf(game.getOpponentId()));
                            break;
                        }
                        theirTurn.add(0, game);
                        GamelistFragment.access$8300(this.fragment, move.getGameId());
                        break;
                    case MOVE_OPPONENT:
                        if (game.hasResignMove(game.getGameId())) {
                            completed.add(0, game);
                            break;
                        }
                        move = null;
                        try {
                            move = Words2Application.getInstance().getGameStore().getNextLocalMove(game.getGameId());
                        } catch (MoveException e) {
                        }
                        if (move != null) {
                            GamelistFragment.access$8300(this.fragment, move.getGameId());
                        }
                        // Pass-and-play games go to yourTurn even when it is the opponent's move.
                        if (game.isPassAndPlay()) {
                            yourTurn.add(game);
                        } else {
                            theirTurn.add(0, game);
                        }
                        // Unlike MOVE_USER, these games are always cached and tracked, whether or
                        // not a local move is queued.
                        Words2Application.getInstance().getGameCache().put(game);
                        Words2Application.getInstance().getGameStore().trackActiveGame(game.getGameId());
                        Notifier.getInstance().addOpponent(Long.valueOf(game.getOpponentId()));
                        break;
                    case RESIGNED_USER:
                        completed.add(0, game);
                        break;
                    case RESIGNED_OPPONENT:
                        elapsed = System.currentTimeMillis() - game.getUpdatedAt().getTime();
                        if (!game.hasViewedCurrentDisplayState() && elapsed < CommChannelSettings.getResultDisplayDuration()) {
                            results.add(0, game);
                            break;
                        }
                        completed.add(0, game);
                        break;
                    case WON_USER:
                    case WON_OPPONENT:
                    case DRAW:
                        elapsed = System.currentTimeMillis() - game.getUpdatedAt().getTime();
                        if (!game.hasViewedCurrentDisplayState() && elapsed < CommChannelSettings.getResultDisplayDuration()) {
                            results.add(0, game);
                            break;
                        }
                        completed.add(0, game);
                        break;
                    case MATCHMAKING:
                        // Matchmaking games join no list and are tracked only on the first load.
                        if (this.fragment.firstLoad) {
                            Words2Application.getInstance().getGameStore().trackMatchmakingGame(Long.valueOf(game.getGameId()));
                            break;
                        }
                        break;
                }
            }
        }
        this.fragment.yourTurnGames = yourTurn;
        this.fragment.theirTurnGames = theirTurn;
        this.fragment.completedGames = completed;
        this.fragment.resultGames = results;
        // The store gets the same list object as the fragment, so changes made through either
        // reference are seen by both.
        Words2Application.getInstance().getGameStore().resultGames = this.fragment.resultGames;
        // When needsRefresh is set, access$10900 is called with false and a friends refresh starts
        // from this worker thread.
        if (this.fragment.needsRefresh) {
            GamelistFragment.access$10900(this.fragment, false);
            this.fragment.onFriendsRefresh();
        }
        Words2Application.getInstance().onGameListRebuilt();
        // access$11200 runs while holding the fragment's monitor, so it is serialised against
        // other code synchronised on the fragment.
        synchronized (this.fragment) {
            GamelistFragment.access$11200(this.fragment, false);
        }
        return null;
    }
}
