/*
 * Coordinates the stored word games for the rest of the app. It builds an IGameManager for a game
 * from the game repository and its sorted move history, and keeps that manager as the current game
 * until it is replaced or cleared. It filters and orders the stored games for lists, hiding
 * finished games beyond a limit as a side effect, and picks the best game against a given opponent
 * from that same list. Out-of-sync games are marked in the repository and reported to the
 * exception logger and the tracking manager, and hidden matchmaking games are forwarded as an
 * event through rnHelper. Some work is handed to runnables, either through
 * UIUtils.runOnBackgroundThread or on a new Thread.
 */
package com.meldelix.wwf3.game.domain;

import android.graphics.Bitmap;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.chartboost.heliumsdk.impl.MoveOrderComparator;
import com.chartboost.heliumsdk.impl.GameMakeCurrentRunnable;
import com.chartboost.heliumsdk.impl.OpponentUpdateTask;
import com.chartboost.heliumsdk.impl.nt1;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.appmodel.AppModelCenter;
import com.meldelix.wwf3.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.wwf3.game.data.GameDisplayState;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.data.GameRepository;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.wwf3.move.data.Move;
import com.meldelix.wwf3.move.data.MoveRepository;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class GameCenter extends AppModelCenter {
    public static class GameCenterException extends Exception {
        public GameCenterException(String message) {
            super(message);
        }
    }

    public interface LoadBitmapCallback {
        void onFailure();

        void onSuccess(Bitmap bitmap);
    }

    public final ConfigManager configManager;
    public final ExceptionLogger exceptionLogger;
    public final Words2Application application;
    public final Words2ConnectivityManager connectivityManager;
    /**
     * Null means no game is open. hasCurrentGame, getCurrentGameId, getCurrentGameManager and
     * isSoloPlay all test it, and setCurrentGameManager and exitCurrentGame are the only writers
     * in this class.
     */
    public IGameManager currentGameManager;
    public final GameRepository gameRepository;
    public final IGameVersionManager gameVersionManager;
    public final ILocalStorage localStorage;
    public MoveRepository moveRepository;
    public final INotificationManager notificationManager;
    public RNHelper rnHelper;
    public final ZTrackManager zTrackManager;
    public final Words2ZTrackHelper zTrackHelper;
    public final Words2UserCenter userCenter;
    /**
     * Holds regular-to-fast game creation types and is filled once in the constructor with 36
     * pairs. No fast variant is itself a key, so applying getFastModeType twice gives the same
     * result as applying it once.
     */
    public HashMap<GameCreateType, GameCreateType> fastModeTypes = new HashMap();

    @Inject
    public GameCenter(final Words2UserCenter userCenter, final IGameVersionManager gameVersionManager, final ILocalStorage localStorage, final ExceptionLogger exceptionLogger, final INotificationManager notificationManager, final ConfigManager configManager, final Words2Application application, final ZTrackManager zTrackManager, final Words2ConnectivityManager connectivityManager, final Words2ZTrackHelper zTrackHelper, final GameRepository gameRepository, final MoveRepository moveRepository, final RNHelper rnHelper) {
        this.userCenter = userCenter;
        this.gameVersionManager = gameVersionManager;
        this.localStorage = localStorage;
        this.connectivityManager = connectivityManager;
        this.zTrackHelper = zTrackHelper;
        this.gameRepository = gameRepository;
        this.moveRepository = moveRepository;
        // localStorage receives this instance before exceptionLogger, notificationManager,
        // configManager, application, zTrackManager and rnHelper are assigned. Any call back into
        // GameCenter made during setGameCenter would see those fields still null.
        localStorage.setGameCenter(this);
        this.exceptionLogger = exceptionLogger;
        this.notificationManager = notificationManager;
        this.configManager = configManager;
        this.application = application;
        this.zTrackManager = zTrackManager;
        this.rnHelper = rnHelper;

        // Each regular creation type maps to its Fast-prefixed counterpart. A type that is not in
        // this table passes through getFastModeType unchanged.
        fastModeTypes.put(GameCreateType.CreateGameSmartMatchButton, GameCreateType.FastCreateGameSmartMatchButton);
        fastModeTypes.put(GameCreateType.UsernameSearch, GameCreateType.FastUsernameSearch);
        fastModeTypes.put(GameCreateType.GameslistSmartMatchButton, GameCreateType.FastGameslistSmartMatchButton);
        fastModeTypes.put(GameCreateType.LeaderboardSmartMatchButton, GameCreateType.FastLeaderboardSmartMatchButton);
        fastModeTypes.put(GameCreateType.RematchCompletedGameslist, GameCreateType.FastRematchCompletedGameslist);
        fastModeTypes.put(GameCreateType.RematchEogPopup, GameCreateType.FastRematchEogPopup);
        fastModeTypes.put(GameCreateType.RematchResultsGameslist, GameCreateType.FastRematchResultsGameslist);
        fastModeTypes.put(GameCreateType.RematchGameBoardBottomButton, GameCreateType.FastRematchGameBoardBottomButton);
        fastModeTypes.put(GameCreateType.Recommended, GameCreateType.FastRecommended);
        fastModeTypes.put(GameCreateType.RecommendedCarousel, GameCreateType.FastRecommendedCarousel);
        fastModeTypes.put(GameCreateType.OfflineSoloMode, GameCreateType.FastSoloMode);
        fastModeTypes.put(GameCreateType.OtherProfile, GameCreateType.FastOtherProfile);
        fastModeTypes.put(GameCreateType.NewAndReturned, GameCreateType.FastNewAndReturned);
        fastModeTypes.put(GameCreateType.Alpha, GameCreateType.FastAlpha);
        fastModeTypes.put(GameCreateType.AlphaSearch, GameCreateType.FastAlphaSearch);
        fastModeTypes.put(GameCreateType.TopSuggestion, GameCreateType.FastTopSuggestion);
        fastModeTypes.put(GameCreateType.LeaderboardNameclicked, GameCreateType.FastLeaderboardNameclicked);
        fastModeTypes.put(GameCreateType.RematchEogFromSecondary, GameCreateType.FastRematchEogFromSecondary);
        fastModeTypes.put(GameCreateType.FeaturingCellSmartMatch, GameCreateType.FastFeaturingCellSmartMatch);
        fastModeTypes.put(GameCreateType.BrandedSoloPlay, GameCreateType.FastBrandedSoloPlay);
        fastModeTypes.put(GameCreateType.Discover, GameCreateType.FastDiscover);
        fastModeTypes.put(GameCreateType.DiscoverAlpha, GameCreateType.FastDiscoverAlpha);
        fastModeTypes.put(GameCreateType.DiscoverSecondary, GameCreateType.FastDiscoverSecondary);
        fastModeTypes.put(GameCreateType.DiscoverProfileCard, GameCreateType.FastDiscoverProfileCard);
        fastModeTypes.put(GameCreateType.DiscoverProfileCardAlpha, GameCreateType.FastDiscoverProfileCardAlpha);
        fastModeTypes.put(GameCreateType.DiscoverProfileCardSecondary, GameCreateType.FastDiscoverProfileCardSecondary);
        fastModeTypes.put(GameCreateType.EntryNotif, GameCreateType.FastEntryNotif);
        fastModeTypes.put(GameCreateType.FABSmartMatchButton, GameCreateType.FastFABSmartMatchButton);
        fastModeTypes.put(GameCreateType.FABMatchOfTheDay, GameCreateType.FastFABMatchOfTheDay);
        fastModeTypes.put(GameCreateType.SoloSeries, GameCreateType.FastSoloSeries);
        fastModeTypes.put(GameCreateType.DiscoverNew, GameCreateType.FastDiscoverNew);
        fastModeTypes.put(GameCreateType.DiscoverReact, GameCreateType.FastDiscoverReact);
        fastModeTypes.put(GameCreateType.DiscoverProfileCardNew, GameCreateType.FastDiscoverProfileCardNew);
        fastModeTypes.put(GameCreateType.DiscoverProfileCardReact, GameCreateType.FastDiscoverProfileCardReact);
        fastModeTypes.put(GameCreateType.DeepLink, GameCreateType.FastDeepLink);
        fastModeTypes.put(GameCreateType.StreaksLocalProfile, GameCreateType.FastStreaksLocalProfile);
    }

    /**
     * Matchmaking games and games whose opponent id is -1 are skipped, but an opponent id of 4
     * bypasses both checks. Such a game is queued even while matchmaking. The task receives this
     * center and the game object itself.
     */
    public void updateGameInBackground(final Game game) {
        if (game.getOpponentId() != 4) {
            if (game.isMatchMaking() || game.getOpponentId() == -1) {
                return;
            }
        }
        UIUtils.runOnBackgroundThread(new OpponentUpdateTask(this, game));
    }

    /**
     * Loads the game and its moves, then splits the sorted moves into non-local and local lists,
     * which are passed to GameManager in that order. Despite the throws clause, a
     * GameNotFoundException raised inside the try is logged as text and as a caught exception, and
     * null is returned, so callers must handle null.
     */
    public IGameManager constructGameManager(long gameId) throws GameNotFoundException {
        try {
            Game game = gameRepository.getGame(gameId);

            List<Move> moves = moveRepository.getMoves(gameId);
            // Sorting happens before the split so that both sub-lists inherit move order, because
            // getLocalMoves and getNonLocalMoves only filter and never reorder. The sort works in
            // place on the list the repository returned.
            Collections.sort(moves, MoveOrderComparator.INSTANCE);

            List<Move> localMoves = getLocalMoves(moves);
            List<Move> nonLocalMoves = getNonLocalMoves(moves);

            return new GameManager(game, nonLocalMoves, localMoves);
        } catch (GameNotFoundException e) {
            String message = CommonUtils.concatPlain("Game not found when trying to init GameManager. gameId: ", gameId);
            exceptionLogger.log(message);
            exceptionLogger.caughtException(new Exception(message));
            return null;
        }
    }

    public void exitCurrentGame() {
        if (hasCurrentGame()) {
            setCurrentGameManager(null);
        }
    }

    public int getActiveGames() {
        return gameRepository.getNumberOfActiveGames();
    }

    /**
     * Throws rather than returning a sentinel when no game is open. Callers that only need a
     * yes/no answer can test hasCurrentGame instead.
     */
    public long getCurrentGameId() throws GameNotFoundException {
        if (hasCurrentGame()) {
            return currentGameManager.getGameId();
        }
        throw new GameNotFoundException("Could not find a current game, as GameManager is not initialized");
    }

    public IGameManager getCurrentGameManager() throws GameNotFoundException {
        if (hasCurrentGame()) {
            return this.currentGameManager;
        }
        throw new GameNotFoundException("Could not find a current game, as GameManager is not initialized");
    }

    /**
     * Reads from the repository, not from the current manager. The stored value is cast to String,
     * so a non-String value under key fails with ClassCastException.
     */
    public String getCustomValue(long gameId, String key) throws GameNotFoundException {
        return (String) gameRepository.getGame(gameId).getCustomData().get(key);
    }

    /**
     * For example, RematchEogPopup yields FastRematchEogPopup, while FastRematchEogPopup, or any
     * other type not in the table, comes back unchanged.
     */
    public GameCreateType getFastModeType(GameCreateType type) {
        return fastModeTypes.containsKey(type) ? fastModeTypes.get(type) : type;
    }

    public Game getGame(long gameId) throws GameNotFoundException {
        return gameRepository.getGame(gameId);
    }

    /**
     * Delegates by user id, so opponentToSearch must not be null.
     */
    public Game getGameByOpponent(User opponentToSearch, boolean preferEarlier, boolean prioritizeOfflineGames) {
        return getGameByOpponent(opponentToSearch.getUserId(), preferEarlier, prioritizeOfflineGames);
    }

    /**
     * Starts from the non-hidden games in repository order and drops offline games unless
     * includeOfflineGames is true. In the filtered result, active games come first, followed by
     * finished games only when limit is positive, so a limit of 0 returns active games only.
     */
    public List<Game> getGames(int limit, boolean includeOfflineGames) {
        List<Game> filteredGames;
        List<Game> nonHiddenGames = gameRepository.getNonHiddenGames();
        if (includeOfflineGames) {
            filteredGames = nonHiddenGames;
        } else {
            List<Game> filteredGameList = new ArrayList();
            for (Game game : nonHiddenGames) {
                if (!game.isOfflineGame()) {
                    filteredGameList.add(game);
                }
            }
            filteredGames = filteredGameList;
        }
        // A negative limit, or a null or empty list, returns the pre-filtered list exactly as
        // built above, skipping the blocked-user and state checks that follow.
        if (filteredGames == null || filteredGames.size() == 0 || limit < 0) {
            return filteredGames;
        }
        List<Game> gamesList = new ArrayList();
        for (int index = 0; index < filteredGames.size(); index++) {
            Game game = filteredGames.get(index);
            // Active means matchmaking, the user's move or the opponent's move. Blocked opponents
            // are checked only here; finished games below are added without this check.
            if (game != null
                    && !BlockUsersManager.getInstance().isUserBlocked(game.getOpponentId())
                    && (game.getGameDisplayState() == GameDisplayState.MATCHMAKING
                    || game.getGameDisplayState() == GameDisplayState.MOVE_USER
                    || game.getGameDisplayState() == GameDisplayState.MOVE_OPPONENT)) {
                gamesList.add(game);
            }
        }
        if (limit > 0) {
            // Counts only finished games that were actually added, so games hidden by the
            // solo-progression check do not count toward limit.
            int addedCompletedGameCount = 0;
            for (int index2 = 0; index2 < filteredGames.size(); index2++) {
                Game game2 = (Game) filteredGames.get(index2);
                if (game2 != null
                        && (game2.getGameDisplayState() == GameDisplayState.DRAW
                        || game2.getGameDisplayState() == GameDisplayState.WON_USER
                        || game2.getGameDisplayState() == GameDisplayState.WON_OPPONENT
                        || game2.getGameDisplayState() == GameDisplayState.RESIGNED_USER
                        || game2.getGameDisplayState() == GameDisplayState.RESIGNED_OPPONENT
                        || game2.getGameDisplayState() == GameDisplayState.INVITE_DECLINED_USER
                        || game2.isGameOutOfSync())) {
                    // A finished solo progression game that still has a queued local move is
                    // hidden in the repository instead of listed, so this getter writes to
                    // storage.
                    boolean shouldHideGame = ((game2.isSoloProgression())
                            && (moveRepository.getNextLocalMove(game2.getGameId()) != null));
                    if (shouldHideGame) {
                        this.gameRepository.updateGameDisplayState(
                                game2.getGameId(),
                                -1,
                                GameDisplayState.HIDDEN,
                                null,
                                -1,
                                null,
                                null);
                    } else {
                        gamesList.add(game2);
                        addedCompletedGameCount++;
                        // Take limit 2 and games [A active, B won, C draw, D won]. A is added in
                        // the first pass, B brings the count to 1 and C brings it to 2, so the
                        // scan from D hides D and [A, B, C] is returned.
                        if (addedCompletedGameCount >= limit) {
                            if (limit > 0) {
                                // Once the limit is reached, every later game that is a draw, a
                                // win for either side, a declined invite or out of sync is set to
                                // HIDDEN. Resigned games are not in this set and are left as they
                                // are.
                                for (int index3 = index2 + 1; index3 < filteredGames.size(); index3++) {
                                    Game game3 = (Game) filteredGames.get(index3);
                                    if (game3 != null
                                            && (game3.getGameDisplayState() == GameDisplayState.DRAW
                                            || game3.getGameDisplayState() == GameDisplayState.WON_USER
                                            || game3.getGameDisplayState() == GameDisplayState.WON_OPPONENT
                                            || game3.getGameDisplayState() == GameDisplayState.INVITE_DECLINED_USER
                                            || game3.isGameOutOfSync())) {
                                        this.gameRepository.updateGameDisplayState(game3.getGameId(), -1, GameDisplayState.HIDDEN, null, -1, null, null);
                                    }
                                }
                                return gamesList;
                            }
                        }
                    }
                }
            }
        }
        return gamesList;
    }

    /**
     * Candidates are whatever getGames(10, ...) returns: active games plus up to 10 finished ones.
     * prioritizeOfflineGames is passed as includeOfflineGames, so false removes offline games from
     * the candidates. Returns null when no candidate has this opponent.
     */
    public Game getGameByOpponent(long opponentToSearchId, boolean preferEarlier, boolean prioritizeOfflineGames) {
        Game bestGame = null;
        List<Game> games = getGames(10, prioritizeOfflineGames);
        for (int i = 0; i < games.size(); i++) {
            Game game = (Game) games.get(i);
            if (game.getOpponentId() != opponentToSearchId) {
                continue;
            } else if (bestGame == null) {
                bestGame = game;
            } else if (game.getGameDisplayState() != bestGame.getGameDisplayState()) {
                // Different display states: the candidate wins depending on its state and the current best one
                switch (game.getGameDisplayState().ordinal()) {
                    // Branching is on the candidate's state ordinal. Ordinal 2 always replaces the
                    // best, and 3 replaces it unless the best is MOVE_USER. Ordinals 4 to 7, 10
                    // and 11 replace it unless the best is MOVE_USER or MOVE_OPPONENT, and any
                    // other ordinal never replaces it.
                    case 2:
                        bestGame = game;
                        break;
                    case 3:
                        if (bestGame.getGameDisplayState() == GameDisplayState.MOVE_USER) {
                            break;
                        }
                        bestGame = game;
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 10:
                    case 11:
                        if (bestGame.getGameDisplayState() == GameDisplayState.MOVE_USER || bestGame.getGameDisplayState() == GameDisplayState.MOVE_OPPONENT) {
                            break;
                        }
                        bestGame = game;
                        break;
                }
            } else {
                // When both games share a state, the update time decides, or the creation time
                // when the update time is null. If either resulting date is null, or the two are
                // equal, the game found first stays.
                Date bestGameCompareDate = bestGame.getUpdatedAt() == null ? bestGame.getCreatedAt() : bestGame.getUpdatedAt();
                Date gameCompareDate = game.getUpdatedAt() == null ? game.getCreatedAt() : game.getUpdatedAt();
                if (!(bestGameCompareDate == null || gameCompareDate == null)) {
                    int compareValue;
                    // With preferEarlier true, the candidate replaces the best when its date is
                    // after the best's date; with false, when it is before. For example, if the
                    // best is at 10:00 and the candidate at 11:00, preferEarlier true gives a
                    // positive compareTo, so the candidate is chosen.
                    if (preferEarlier) {
                        compareValue = gameCompareDate.compareTo(bestGameCompareDate);
                    } else {
                        compareValue = bestGameCompareDate.compareTo(gameCompareDate);
                    }
                    if (compareValue > 0) {
                        bestGame = game;
                    }
                }
            }
        }
        return bestGame;
    }

    /**
     * Keeps the input order and returns a new list, which is empty for empty input. The parameter
     * is expected to be sorted already, as constructGameManager provides.
     */
    public List<Move> getLocalMoves(List<Move> allMovesSortedByMoveOrder) {
        List<Move> localMoves = new ArrayList();
        for (Move move : allMovesSortedByMoveOrder) {
            if (move.isLocal()) {
                localMoves.add(move);
            }
        }
        return localMoves;
    }

    public List<Game> getNextYourTurnGames() {
        return gameRepository.getYourMoveGames();
    }

    /**
     * Complement of getLocalMoves over the same list, so together they place every move in exactly
     * one of the two lists.
     */
    public List<Move> getNonLocalMoves(List<Move> allMovesSortedByMoveOrder) {
        List<Move> nonLocalMoves = new ArrayList();
        for (Move move : allMovesSortedByMoveOrder) {
            if (!move.isLocal()) {
                nonLocalMoves.add(move);
            }
        }
        return nonLocalMoves;
    }

    /**
     * Scans every stored game, hidden ones included. Because of short-circuiting, the move
     * repository is queried only for solo progression games, and a game is kept when a next local
     * move exists.
     */
    public List<Game> getSoloChallengeGamesWithPendingMoves() {
        List<Game> allGames = this.gameRepository.getGames();
        List<Game> soloChallengesWithPendingMoves = new ArrayList();
        boolean hasPendingLocalMove;
        for (Game game : allGames) {
            hasPendingLocalMove = ((game.isSoloProgression()) && (moveRepository.getNextLocalMove(game.getGameId()) != null));
            if (hasPendingLocalMove) {
                soloChallengesWithPendingMoves.add(game);
            }
        }

        return soloChallengesWithPendingMoves;
    }

    public User getUser() throws UserNotFoundException {
        return userCenter.getUser();
    }

    /**
     * Passing -1 lets an online user get the repository's own count; see
     * getYourTurnGameCount(long).
     */
    public int getYourTurnGameCount() {
        return getYourTurnGameCount(-1);
    }

    public boolean hasCurrentGame() {
        return this.currentGameManager != null;
    }

    /**
     * The HIDDEN state is written first and stays even if the follow-up event is never sent. For a
     * matchmaking game with a positive id and a positive user id, updateGameDataRequested is sent
     * with a payload such as {gameId: 7, gameData: {del_42: "1"}} for game 7 and user 42.
     */
    public void hideGame(long gameId, boolean isMatchingmaking) throws GameNotFoundException {
        gameRepository.updateGameDisplayState(gameId, -1, GameDisplayState.HIDDEN, null, -1, null, null);
        if (isMatchingmaking && gameId > 0) {
            try {
                long userId = this.userCenter.getUserId();
                if (userId > 0) {
                    HashMap<String, Object> updatedGameData = new HashMap<>();
                    updatedGameData.put("del_" + userId, "1");
                    HashMap<String, Object> forwardDataToJS = new HashMap<>();
                    forwardDataToJS.put("gameId", gameId);
                    forwardDataToJS.put("gameData", updatedGameData);
                    JSONObject forwardDataJson = new JSONObject(forwardDataToJS);

                    rnHelper.sendEvent("updateGameDataRequested", forwardDataJson.toString());
                }
            } catch (UserNotFoundException e) {
                this.exceptionLogger.caughtException(e);
            }
        }
    }

    public void handleCustomGameState(IGameManager games) {
    }

    /**
     * Returns false rather than throwing when no game is current.
     */
    public boolean isSoloPlay() {
        return this.currentGameManager != null && this.currentGameManager.isSoloPlay();
    }

    /**
     * Ids of zero or below are ignored. If the game cannot be found, one log line is written and
     * there is no state change and no tracking. For game 12 with reason R, the message is "Game 12
     * went out of sync. Reason: R", which feeds the tracking event and both exception-log calls.
     */
    public void markGameAsOutOfSync(long gameId, String outOfSyncReason) {
        if (gameId <= 0) {
            return;
        }
        GameData gameData;
        try {
            Game game = getGame(gameId);
            // The reason is set on the loaded game before its game data is read and passed to the
            // repository update below.
            game.setLocalOutOfSyncReason(outOfSyncReason);
            gameData = game.getGameData();
        } catch (GameNotFoundException e) {
            this.exceptionLogger.log("GameNotFoundException 1 in GameCenter.markGameAsOutOfSync()");
            return;
        }

        // mark game out of sync in the database
        this.gameRepository.updateGameDisplayState(
                gameId,
                -1,
                GameDisplayState.OUT_OF_SYNC,
                null,
                -1,
                null,
                gameData);

        String gameOOSMessage = "Game " + gameId + " went out of sync. Reason: " + outOfSyncReason;
        this.zTrackManager.logEvent("state_info: active_games: oos", "Description", CommonUtils.concatObject("Game went out of sync:", gameOOSMessage));

        // The same reason and game id also go to the oos_games count, together with the software
        // version from configManager.
        this.zTrackManager.ztCount("oos_games", "android", outOfSyncReason, Long.toString(gameId), this.configManager.getSoftwareVersion(), null, null, true);

        this.exceptionLogger.log(gameOOSMessage);
        this.exceptionLogger.caughtException(new Exception(gameOOSMessage));
    }

    /**
     * A read-modify-write on the whole custom-data map: key is added or overwritten, then the full
     * map is written back through updateGameCustomData.
     */
    public void saveCustomValue(long gameId, String key, String value) throws GameNotFoundException {
        final Game game = gameRepository.getGame(gameId);
        game.getCustomData().put(key, value);
        this.gameRepository.updateGameCustomData(gameId, game.getCustomData());
    }

    /**
     * Starts a new Thread on every call and returns at once. The outcome reaches the caller only
     * through callback, via GameMakeCurrentRunnable, which receives this center and gameId.
     */
    public void setCurrentGame(long gameId, AppModelCallback<IGameManager> callback) {
        new Thread(new GameMakeCurrentRunnable(this, gameId, callback)).start();
    }

    /**
     * Passing null clears the current game, as exitCurrentGame does.
     */
    public void setCurrentGameManager(IGameManager games) {
        this.currentGameManager = games;
    }

    public void zTrackSessionTrackGamelist(boolean omitHidden) {
        UIUtils.runOnBackgroundThread(new nt1(this, omitHidden));
    }

    /**
     * With limit 0, getGames returns only active games of unblocked opponents and hides nothing.
     * Games with state ordinal 2 add to totalYourTurn, ordinal 3 adds to totalTheirTurn and other
     * states are ignored. Both totals are sent as separate game_stats counts, even when they are
     * zero.
     */
    public void zTrackSessionTrackSoloProgression() {
        List<Game> games = getGames(0, true);

        int totalYourTurn = 0;
        int totalTheirTurn = 0;

        for (int i = 0; i < games.size(); i++) {
            switch (((Game) games.get(i)).getGameDisplayState().ordinal()) {
                case 2:
                    totalYourTurn++;
                    break;
                case 3:
                    totalTheirTurn++;
                    break;
            }
        }

        this.zTrackManager.ztCount(
                "game_stats",
                "total_your_turn",
                null,
                null,
                null,
                String.valueOf(totalYourTurn),
                null);

        this.zTrackManager.ztCount(
                "game_stats",
                "total_their_turn",
                null,
                null,
                null,
                String.valueOf(totalTheirTurn),
                null);
    }

    /**
     * There are three paths. With a positive id to exclude, or when the current user is not
     * online, the your-move games are filtered. With -1 and the user online, the repository count
     * is returned directly. Any other non-positive id while online counts MOVE_USER games whose
     * serverId differs from it, comparing serverId rather than getGameId.
     */
    public int getYourTurnGameCount(long gameIdToExclude) {
        if (gameIdToExclude > 0 || !this.userCenter.isCurrentlyOnline(this.userCenter.getCurrentUserId())) {
            Long excludedGameId = Long.valueOf(gameIdToExclude);

            boolean isOffline = !this.connectivityManager.isConnected();
            List<Game> yourMoveGames = this.gameRepository.getYourMoveGames();
            List<Game> filteredGames = new ArrayList();
            for (Game game : yourMoveGames) {
                // excludedGameId is boxed from a primitive, so it is never null, and == compares
                // its unboxed value with getGameId. With an id of -1, only a game whose id is -1
                // would be excluded.
                boolean matchingGame = ((excludedGameId != null) && (excludedGameId == game.getGameId()));
                // When the device is disconnected, only offline games are counted. For example,
                // with 3 MOVE_USER games of which 1 is offline, the result is 1.
                boolean offlineGameCheck = ((isOffline) && (!game.isOfflineGame()));
                if ((offlineGameCheck) ||
                        (game.getGameDisplayState() != GameDisplayState.MOVE_USER) ||
                        (matchingGame)) {
                    continue;
                }
                filteredGames.add(game);
            }
            return filteredGames.size();
        } else if (gameIdToExclude == -1) {
            return this.gameRepository.getYourMoveGameCount();
        } else {
            int yourTurnCount = 0;
            for (Game game : this.gameRepository.getYourMoveGames()) {
                if (game.getGameDisplayState() == GameDisplayState.MOVE_USER && game.serverId() != gameIdToExclude) {
                    yourTurnCount++;
                }
            }
            return yourTurnCount;
        }
    }
}
