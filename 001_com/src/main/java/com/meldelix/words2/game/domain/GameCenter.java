/*
 * Keeps track of the one game open on the board and answers questions about the stored games and
 * moves. Games and moves come from GameRepository and MoveRepository, and constructGameManager
 * turns one game and its sorted moves into an IGameManager. setCurrentGame builds that manager on
 * a new thread and hands it back on the main looper, while setCurrentGameBlockedMethod does the
 * same work on the caller's thread. The currentGameManager field is the state every current-game
 * method shares: it is null until a manager is set, and both of those calls clear it before
 * building a new one. List helpers such as getGames filter and cap games and may hide some in the
 * repository, while updateGameData sends changes to the server through GameDataUpdateCallback,
 * which writes the returned game back and dispatches GAME_DATA_UPDATED.
 */
package com.meldelix.words2.game.domain;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wwf3.game.domain.IGameVersionManager;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelCenter;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped as a singleton by the injector, so every class that injects it shares one
 * currentGameManager and one fast-mode table.
 */
@Singleton
public class GameCenter extends AppModelCenter
{
    private static final String LOG_TAG = GameCenter.class.getSimpleName();
    private final ILocalStorage                 localStorage;
    private final GameRepository                gameRepository;
    private MoveRepository                      moveRepository;
    private final Words2Application application;
    private final Words2UserCenter userCenter;
    private final Words2ZTrackHelper            zTrackHelper;
    private final BuzzStatsRepository buzzStatsRepository;
    private final ExceptionLogger               exceptionLogger;
    private final ConfigManager                 configManager;
    private final INotificationManager notificationManager;
    private final ZTrackManager                 zTrackManager;
    private final Words2ConnectivityManager connectivityManager;
    private final EventBus eventBus;

    private final IGameVersionManager gameVersionManager;
    /**
     * Pairs each normal create type with its fast counterpart; it is filled once in the
     * constructor and only read afterwards, through getFastModeType.
     */
    private HashMap<GameCreateType, GameCreateType> fastModeTypes = new HashMap<>();

    /**
     * Null means no game is current. It is written only through setCurrentGameManager, including
     * from the background thread that setCurrentGame starts, and read by every current-game
     * accessor.
     */
    private IGameManager currentGameManager;

    @Inject
    public GameCenter(final Words2UserCenter userCenter, final IGameVersionManager gameVersionManager,
            final ILocalStorage localStorage, final ExceptionLogger exceptionLogger,
            final INotificationManager notificationManager, final ConfigManager configManager,
            final Words2Application application, final ZTrackManager zTrackManager,
            final Words2ConnectivityManager connectivityManager, final Words2ZTrackHelper zTrackHelper,
            final BuzzStatsRepository buzzStatsRepository, final GameRepository gameRepository,
            final MoveRepository moveRepository, final EventBus eventBus)
    {
        this.userCenter = userCenter;
        this.gameVersionManager = gameVersionManager;
        this.localStorage = localStorage;
        this.connectivityManager = connectivityManager;
        this.zTrackHelper = zTrackHelper;
        this.buzzStatsRepository = buzzStatsRepository;
        this.gameRepository = gameRepository;
        this.moveRepository = moveRepository;
        // Gives local storage a back-reference to this center. This happens during construction,
        // before the remaining fields below are assigned.
        this.localStorage.setGameCenter(this);
        this.exceptionLogger = exceptionLogger;
        this.notificationManager = notificationManager;
        this.configManager = configManager;
        this.application = application;
        this.zTrackManager = zTrackManager;
        this.eventBus = eventBus;

        // Entries for the smart-match, search, leaderboard and rematch entry points; each key maps
        // to the Fast variant of the same entry point.
        fastModeTypes.put(GameCreateType.CreateGameSmartMatchButton, GameCreateType.FastCreateGameSmartMatchButton);
        fastModeTypes.put(GameCreateType.UsernameSearch, GameCreateType.FastUsernameSearch);
        fastModeTypes.put(GameCreateType.GameslistSmartMatchButton, GameCreateType.FastGameslistSmartMatchButton);
        fastModeTypes.put(GameCreateType.LeaderboardSmartMatchButton, GameCreateType.FastLeaderboardSmartMatchButton);
        fastModeTypes.put(GameCreateType.RematchCompletedGameslist, GameCreateType.FastRematchCompletedGameslist);
        fastModeTypes.put(GameCreateType.RematchEogPopup, GameCreateType.FastRematchEogPopup);
        fastModeTypes.put(GameCreateType.RematchResultsGameslist, GameCreateType.FastRematchResultsGameslist);
        fastModeTypes.put(GameCreateType.RematchGameBoardBottomButton, GameCreateType.FastRematchGameBoardBottomButton);

        // Entries for the recommendation, solo, discover, notification, deep-link and streak entry
        // points. A type added to GameCreateType needs a line here, or it keeps its normal type in
        // fast mode.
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
     * Returns the fast variant when one is mapped, otherwise the input unchanged. For example,
     * UsernameSearch gives FastUsernameSearch, while FastUsernameSearch is not a key and so comes
     * back as itself. A null input is not a key either, so it returns null.
     */
    public GameCreateType getFastModeType(GameCreateType createType) {
        if (fastModeTypes.containsKey(createType)) {
            return fastModeTypes.get(createType);
        }
        return createType;
    }

    public User getUser() throws UserNotFoundException{
        return this.userCenter.getUser();
    }

    /**
     * Loads the game and its moves, sorts the moves with Move.comparator, and splits them into
     * local and non-local lists, each keeping the sorted order. A missing game is logged and
     * reported to the exception logger, and the method returns null instead of throwing, so
     * callers must check for null.
     */
    public IGameManager constructGameManager(final long gameId) throws GameNotFoundException
    {
        try {
            final Game game = gameRepository.getGame(gameId);
            final List<Move> moves = moveRepository.getMoves(gameId);
            // Sorting happens in place, before the split, so both lists handed to GameManager are
            // already in comparator order.
            Collections.sort(moves, Move.comparator);

            final ArrayList<Move> localMoves = new ArrayList<>();
            for (final Move move : moves) {
                if (move.isLocal()) {
                    localMoves.add(move);
                }
            }

            final List<Move> nonLocalMoves = this.getNonLocalMoves(moves);

            return new GameManager(game, nonLocalMoves, localMoves);
        } catch (final GameNotFoundException e) {
            final String errorMessage = "Game not found when trying to init GameManager. gameId: " + gameId;
            this.exceptionLogger.log(errorMessage);
            this.exceptionLogger.caughtException(new Exception(errorMessage));
            return null;
        }
    }

    /**
     * Makes sure the opponent of the given game exists in local storage with the name carried by
     * the game. It returns early when the opponent id is -1 or the game is matchmaking, unless the
     * opponent id is 4, which always goes on to sync even for a matchmaking game.
     */
    public final void syncOpponentUser(final Game game)
    {
        // If this is a matchmaking game, do nothing
        if (( game.getOpponentId() != 4L )
                && ( game.isMatchMaking() || (game.getOpponentId() == -1L) )) {
            return;
        }

        try {
            //if the user exists, just update the name
            final User holder = this.localStorage.getUser(game.getOpponentId());
            // The user lookup throws UserNotFoundException when the opponent is absent, and that
            // sends control to the create branch below.
            this.localStorage.updateUserName(holder.getUserId(), game.getOpponentName());

            // The cached opponent is invalidated on whatever game is current, not only when that
            // game is the one passed in.
            if (this.hasCurrentGame()) {
                this.currentGameManager.invalidateOpponent();
            }
        } catch (final UserNotFoundException unfe) {
            // A first sighting of the opponent creates a local user from the id and name stored on
            // the game.
            this.localStorage.createUser(new User(game.getOpponentId(), game.getOpponentName()), false);
        }
    }

    /* The local moves, in the given order (the wwf3 twin's member; GameSyncManager calls it). */
    public List<Move> getLocalMoves(final List<Move> moves)
    {
        final List<Move> localMoves = new ArrayList<>();
        for (final Move move : moves) {
            if (move.isLocal()) {
                localMoves.add(move);
            }
        }

        return localMoves;
    }

    /**
     * Static twin of getLocalMoves with the test inverted; it keeps the input order and returns an
     * empty list for an empty input.
     */
    public static List<Move> getNonLocalMoves(final List<Move> moves)
    {
        final List<Move> nonLocalMoves = new ArrayList<>();
        for (final Move move : moves) {
            if (!move.isLocal()) {
                nonLocalMoves.add(move);
            }
        }

        return nonLocalMoves;
    }

    public Game getGame(final long gameId) throws GameNotFoundException
    {
        return gameRepository.getGame(gameId);
    }

    public int getYourTurnGameCount()
    {
        // Passing -1 selects the repository's stored count when the user is online (see the
        // one-argument overload).
        return getYourTurnGameCount(-1);
    }

    public List<Game> getNextYourTurnGames()
    {
        return gameRepository.getYourMoveGames();
    }

    /**
     * Builds the games list. It always includes in-play games (matchmaking or either player's
     * turn) whose opponent is not blocked, and appends finished games when count is positive.
     * Finished games are taken in repository order until count of them are listed, and the ones
     * past that are set to HIDDEN in the repository as a side effect. In-play games always come
     * first in the result.
     */
    public List<Game> getGames(int count, boolean includeOfflineGames)
    {
        List<Game> games = gameRepository.getNonHiddenGames();

        if (!includeOfflineGames) {
            // Offline games are dropped here only when the caller asks for online games.
            List<Game> onlineGames = new ArrayList<Game>();
            for (Game game : games) {
                if (!game.isOfflineGame()) {
                    onlineGames.add(game);
                }
            }
            games = onlineGames;
        }

        // A negative count returns the non-hidden list as it is, with no blocked-user or state
        // filtering; getAllIdsFromAllGames relies on this by passing -1.
        if (games == null || games.size() == 0 || count < 0) {
            return games;
        }

        List<Game> gamesOut = new ArrayList<Game>();
        // Shared by the finished-games loop and the hiding loop inside it, so hiding resumes right
        // after the game that filled the quota.
        int index = 0;

        // Games still in play, except those against blocked users.
        for (int i = 0; i < games.size(); i++) {
            Game game = games.get(i);
            // The blocked-user check covers only in-play games; the finished-games pass below does
            // not consult BlockUsersManager.
            if (game != null && !BlockUsersManager.getInstance().isUserBlocked(game.getOpponentId())
                    && (game.getGameDisplayState() == GameDisplayState.MATCHMAKING ||
                    game.getGameDisplayState() == GameDisplayState.MOVE_USER ||
                    game.getGameDisplayState() == GameDisplayState.MOVE_OPPONENT)) {
                gamesOut.add(game);
            }
        }

        // Finished games up to the given count; finished games past that are hidden.
        if (count > 0) {
            int n = 0;
            for (; index < games.size(); index++) {

                Game nextGame = games.get(index);

                if (nextGame != null && (nextGame.getGameDisplayState() == GameDisplayState.DRAW ||
                        nextGame.getGameDisplayState() == GameDisplayState.WON_USER ||
                        nextGame.getGameDisplayState() == GameDisplayState.WON_OPPONENT ||
                        nextGame.getGameDisplayState() == GameDisplayState.RESIGNED_USER ||
                        nextGame.getGameDisplayState() == GameDisplayState.RESIGNED_OPPONENT ||
                        nextGame.getGameDisplayState() ==
                                GameDisplayState.INVITE_DECLINED_USER ||
                        nextGame.isGameOutOfSync())) {

                    // Finished solo-progression games never count toward the quota; they are
                    // hidden in the repository and left out of the result.
                    if (nextGame.isSoloProgression()) {
                        gameRepository.updateGameDisplayState(nextGame.getGameId(), -1, GameDisplayState.HIDDEN, null, -1,
                                null, null);
                    } else {

                        gamesOut.add(nextGame);
                        n++;
                        // Example: with count 2 and finished games A, B, C, D, the result gets A
                        // and B, then C and D are hidden if their state matches the list checked
                        // below.
                        if (n >= count) {
                            for (index++; index < games.size(); index++) {
                                Game hiddenGame = games.get(index);
                                // This hiding check covers draws, wins, declined invites and
                                // out-of-sync games.
                                if (hiddenGame != null && (hiddenGame.getGameDisplayState() == GameDisplayState.DRAW ||
                                        hiddenGame.getGameDisplayState() == GameDisplayState.WON_USER ||
                                        hiddenGame.getGameDisplayState() == GameDisplayState.WON_OPPONENT ||
                                        hiddenGame.getGameDisplayState() == GameDisplayState.INVITE_DECLINED_USER ||
                                        hiddenGame.isGameOutOfSync())) {
                                    gameRepository.updateGameDisplayState(hiddenGame.getGameId(), -1,
                                            GameDisplayState.HIDDEN, null, -1, null, null);
                                }
                            }
                            return gamesOut;
                        }
                    }
                }
            }
        }

        return gamesOut;
    }

    public List<Game> getGames(boolean orderbyCreationDate, GameDisplayState... displayStates)
    {
        return gameRepository.findGames(orderbyCreationDate, displayStates);
    }

    /**
     * When the ids match, currentGameManager is dereferenced, so a game must be current whenever
     * the two ids can be equal.
     */
    public void updatingCurrentDisplayStateViewedIfNecessary(long currentGameId, long gameId) {
        if ((gameId == currentGameId) && currentGameManager.isCurrentlyOnTheGameboard()) {
            gameRepository.updateGameCurrentDisplayStateViewed(gameId);
        }
    }

    public boolean hasCurrentGame()
    {
        return this.currentGameManager != null;
    }

    public void setCurrentGameManager(final IGameManager gameManager)
    {
        this.currentGameManager = gameManager;
    }

    /**
     * Each call starts its own thread. The result is delivered later on the main thread, so
     * callers must not expect the current game to be set when this returns.
     */
    public void setCurrentGame(final long gameId, final AppModelCallback<IGameManager> callback)
    {
        new Thread(() -> makeGameCurrent(gameId, callback)).start();
    }

    /**
     * Runs on the worker thread. It clears any current game first, so every failure path leaves no
     * game current. It then rejects games newer than the supported version, builds the manager,
     * and posts the outcome to the main looper. Example: with a maximum supported version of 3 and
     * a game of mode version 4, the error callback is posted and no manager is built.
     */
    private void makeGameCurrent(final long gameId, AppModelCallback callback) {
        if (this.hasCurrentGame()) {
            this.exitCurrentGame();
        }

        try {
            // Check to see if the game is unsupported
            final Game game = this.getGame(gameId);

            final int highestSupportedVersion = this.gameVersionManager.getMaximumSupportedGameVersion();
            if (highestSupportedVersion < game.getGameModeVersion()) {
                if (callback != null) {
                    // Callbacks are posted to the main looper so that UI code receives them on the
                    // main thread, not on this worker.
                    new Handler(Looper.getMainLooper()).post(()-> {
                        reportMakeCurrentFailedOnMain(callback, gameId);
                    });
                }
                return;
            }

            IGameManager gm = null;
            // Set the current game
            try {
                // The cast to int means the notification id is the low 32 bits of the game id.
                this.notificationManager.clearLocalNotification((int)gameId);
                gm = this.constructGameManager(gameId);
            } catch (Throwable e) {
                Log.e(LOG_TAG, "Failed to construct game manager: " + e.getLocalizedMessage());
                this.markGameAsOutOfSync(gameId,
                        "Game "+gameId+" went out of sync while making current. Reason "+e.getLocalizedMessage());
            }

            // Set even when gm is null, which leaves no current game after a failed build.
            setCurrentGameManager(gm);
            if (callback != null) {
                if (gm != null) {
                    // The viewed flag is updated on the worker thread before the success callback
                    // is posted, and only when a callback was supplied.
                    this.gameRepository.updateGameCurrentDisplayStateViewed(gameId);
                    new Handler(Looper.getMainLooper()).post(()-> {
                        reportCurrentGameReady(callback);
                    });
                } else {
                    new Handler(Looper.getMainLooper()).post(()-> {
                        reportMakeCurrentFailedAsync(callback, gameId);
                    });
                }
            }
        } catch (final GameNotFoundException gnfe) {
            Log.e(LOG_TAG,"Error", gnfe);
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(()-> {
                    reportMakeCurrentFailed(callback, gameId);
                });
            }
        }
    }

    /**
     * Used when the game's mode version is above the supported maximum. Like the two report
     * methods below, it sends CouldntMakeGameCurrent with the localized message formatted with the
     * game id.
     */
    private void reportMakeCurrentFailedOnMain(AppModelCallback callback, long gameId) {
        callback.onError(AppModelErrorCode.CouldntMakeGameCurrent, application.getString(R.string.error_message_game_make_current_failed, String.valueOf(gameId)));
    }

    private void reportCurrentGameReady(AppModelCallback callback) {
        // Passes the field as it is when the posted task runs, which is the manager just set
        // unless another call has changed it since.
        callback.onComplete(currentGameManager);
    }

    private void reportMakeCurrentFailedAsync(AppModelCallback callback, long gameId) {
        callback.onError(AppModelErrorCode.CouldntMakeGameCurrent, application.getString(R.string.error_message_game_make_current_failed, String.valueOf(gameId)));
    }

    private void reportMakeCurrentFailed(AppModelCallback callback, long gameId) {
        callback.onError(AppModelErrorCode.CouldntMakeGameCurrent, application.getString(R.string.error_message_game_make_current_failed, String.valueOf(gameId)));
    }

    /**
     * Only drops the reference; nothing is called on the old manager.
     */
    public void exitCurrentGame()
    {
        if (this.hasCurrentGame()) {
            this.setCurrentGameManager(null);
        }
    }

    public long getCurrentGameId() throws GameNotFoundException
    {
        if (!this.hasCurrentGame()) {
            throw new GameNotFoundException("Could not find a current game, as GameManager is not initialized");
        }

        return this.currentGameManager.getGameId();
    }

    public Game getCurrentGame() throws GameNotFoundException
    {
        if (!this.hasCurrentGame()) {
            throw new GameNotFoundException("Could not find a current game, as GameManager is not initialized");
        }

        // Reads the game from the repository by the manager's id, so the result reflects what is
        // stored rather than a copy held by the manager.
        return this.getGame(this.currentGameManager.getGameId());
    }

    /**
     * Always hides the game locally first. Only when server deletion is asked for, the game id is
     * positive and the current user id is positive does it also send the custom field
     * del_<userId>=1 to the server, for example del_42 for user 42, with no callback. A missing
     * user is reported and the local hide remains.
     */
    public void hideGame(final long gameId, boolean alsoDeleteAtServer) throws GameNotFoundException
    {
        this.gameRepository.updateGameDisplayState(gameId, -1, GameDisplayState.HIDDEN, null, -1, null, null);
        if (alsoDeleteAtServer && gameId > 0) {
            try {
                long deletedByUserId = userCenter.getUserId();
                if (deletedByUserId > 0) {
                    final HashMap<String, String> customData = new HashMap<>();
                    customData.put("del_"+deletedByUserId, "1");
                    updateGameData(gameId, customData, null);
                }
            } catch (UserNotFoundException e) {
                exceptionLogger.caughtException(e);
            }
        }
    }

    /**
     * Both overloads wrap the caller's callback in GameDataUpdateCallback, so the server's copy of
     * the game is written back locally before the caller hears about it.
     */
    public void updateGameData(final long gameId, final Map<String, String> field, AppModelCallback<Long> callback) {
        gameRepository.updateGameData(gameId, field, new GameDataUpdateCallback(application, gameId, callback));
    }

    public void updateGameData(final long gameId, final GameData data, AppModelCallback<Long> callback) {
        gameRepository.updateGameData(gameId, data, new GameDataUpdateCallback(application, gameId, callback));
    }

    public IGameManager getCurrentGameManager() throws GameNotFoundException
    {
        if (!this.hasCurrentGame()) {
            throw new GameNotFoundException("Could not find a current game, as GameManager is not initialized");
        }

        return this.currentGameManager;
    }

    public void handleCustomGameState(IGameManager gm) {}

    /**
     * Sets the game's display state to OUT_OF_SYNC and reports it to analytics and the exception
     * logger. Ids of zero or below are ignored. If the game cannot be loaded, only a log line is
     * written and the state is left unchanged.
     */
    public void markGameAsOutOfSync(final long gameId, final String reason)
    {
        if (gameId <= 0) {
            return;
        }

        GameData sv = null;
        try {
            final Game game = getGame(gameId);
            // The reason is set on the loaded Game object, and that object's game data is what the
            // state update below receives.
            game.setLocalOutOfSyncReason(reason);

            sv = game.getGameData();

        } catch (final GameNotFoundException gnfe) {
            this.exceptionLogger.log("GameNotFoundException 1 in GameCenter.markGameAsOutOfSync()");
            return;
        }


        this.gameRepository.updateGameDisplayState(gameId, -1, GameDisplayState.OUT_OF_SYNC, null, -1, null, sv);

        final String errorMessage = "Game " + gameId + " went out of sync. Reason: " + reason;
        this.zTrackManager.logEvent("state_info: active_games: oos", "Description", "Game went out of sync:"+errorMessage);
        // The count event carries the reason, the game id and the configured software version, so
        // these reports can be grouped by version.
        this.zTrackManager.ztCount("oos_games","android",reason,Long.toString(gameId),configManager.getSoftwareVersion(),null,null,true);

        this.exceptionLogger.log(errorMessage);
        this.exceptionLogger.caughtException(new Exception(errorMessage));
    }

    public boolean isSoloPlay()
    {
        // False when no game is current, rather than throwing as the other current-game accessors
        // do.
        return this.currentGameManager != null && this.currentGameManager.isSoloPlay();
    }

    public int getActiveGames() {
        return this.gameRepository.getNumberOfActiveGames();
    }

    /**
     * Despite the name, it collects opponent ids from every non-hidden online game, in any state,
     * through getGames(-1, false). When de-duplicating, the first occurrence wins; for example,
     * opponents 5, 7, 5 give [5, 7].
     */
    public List<Long> getAllIdsFromAllGames(boolean removeDuplicatedItems) {
        List<Game> games = this.getGames(-1, false);

        List<Long> opponentIds = new ArrayList<Long>();
        if (ListUtils.isEmpty(games)) {
            return opponentIds;
        }

        for (Game game : games) {
            long id = game.getOpponentId();
            if (removeDuplicatedItems && opponentIds.contains(id)) {
                continue;
            }
            opponentIds.add(id);
        }

        return opponentIds;
    }

    public void zTrackSessionTrackGamelist(boolean midSession) {

        int numberOfUsersTurnGames = this.gameRepository.getYourMoveGameCount();
        int numberOfCompletedGames = this.gameRepository.getCompletedGameCount();
        int numberOfOpponentTurnGames = this.gameRepository.getTheirMoveGameCount();

        String type = midSession ? "mid_session" : "session_start";

        // Active games are both turn counts added together; for example, 3 on the user's turn and
        // 2 on the opponent's turn report "5".
        String active_games = String.valueOf(numberOfUsersTurnGames + numberOfOpponentTurnGames);

        this.zTrackHelper.countFlowsSessionStats("game_states", type, String.valueOf(numberOfUsersTurnGames),
                String.valueOf(numberOfOpponentTurnGames), String.valueOf(numberOfCompletedGames), null, active_games);

    }

    public void zTrackSessionTrackSoloProgression() {
        // A count of 0 makes getGames return only in-play games, offline ones included, so
        // finished games never reach the tally below.
        List<Game> games = this.getGames(0, true);

        int yourTurn = 0;
        int theirTurn = 0;

        for (int i = 0; i < games.size(); i++) {
            Game game = games.get(i);

            //Record data based on display state
            switch (game.getGameDisplayState()) {
                case MOVE_USER:
                    yourTurn++;
                    break;
                case MOVE_OPPONENT:
                    theirTurn++;
                    break;
                default:
                    break;
            }
        }

        this.zTrackManager.ztCount("game_stats", "total_your_turn", null, null, null, String.valueOf(yourTurn), null);
        this.zTrackManager.ztCount("game_stats", "total_their_turn", null, null, null, String.valueOf(theirTurn), null);
    }

    /**
     * Synchronous counterpart of makeGameCurrent, running on the caller's thread with the callback
     * invoked directly. Unlike the threaded path, it has no version check and does not mark the
     * game out of sync when building throws.
     */
    public void setCurrentGameBlockedMethod(final long gameId, final AppModelCallback<IGameManager> callback)
    {
        if (this.hasCurrentGame()) {
            this.exitCurrentGame();
        }

        IGameManager gm = null;
        try {
            this.notificationManager.clearLocalNotification((int)gameId);
            gm = this.constructGameManager(gameId);
        } catch (Throwable e) {
            // A failure leaves gm null and is reported through the callback
        }

        setCurrentGameManager(gm);
        if (callback != null) {
            if (gm != null) {
                this.gameRepository.updateGameCurrentDisplayStateViewed(gameId);
                callback.onComplete(gm);
            } else {
                callback.onError(AppModelErrorCode.CouldntMakeGameCurrent, application.getString(R.string.error_message_game_make_current_failed, String.valueOf(gameId)));
            }
        }
    }

    /**
     * Single-use result sink for loadNotificationUserBitmap; exactly one of the two methods is
     * called per request.
     */
    public interface LoadBitmapCallback
    {
        void onSuccess(Bitmap bitmap);
        void onFailure();
    }

    /**
     * Loads the user's profile picture at notification icon size; a user without a picture URL
     * fails at once, so the callback always runs exactly once.
     */
    public void loadNotificationUserBitmap(User user, final LoadBitmapCallback callback)
    {
        String profileImageURL = user.getProfilePictureURL();
        if (profileImageURL != null) {
            Words2Application.getInstance().getImageLoader().loadBitmapFromURL(profileImageURL,
                Words2UXMetrics.notificationImageWidth, Words2UXMetrics.notificationImageHeight,
                new W2ImageLoadingListener() {
                    @Override
                    public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                        callback.onFailure();
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // A load that completes without a bitmap is still reported as a failure.
                        if (loadedImage != null) {
                            callback.onSuccess(loadedImage);
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        callback.onFailure();
                    }
                });
        } else {
            callback.onFailure();
        }
    }

    /**
     * Exception that carries only a message.
     */
    public static class GameCenterException extends Exception
    {
        public GameCenterException(final String message)
        {
            super(message);
        }
    }
    
    /**
     * Inner, non-static class so that it can reach the enclosing center's repository and event bus
     * when the server replies.
     */
    final class GameDataUpdateCallback extends SimpleRemoteServiceCallback<Game, Game>
    {
        private long gameId;
        private AppModelCallback<Long> callback;

        private GameDataUpdateCallback(Words2Application app, long gameId, AppModelCallback<Long> cb) {
            // The second argument is passed to the base callback as null.
            super(app, null);
            this.gameId = gameId;
            callback = cb;
        }

        /**
         * When the server returns a game, its mode version and game data are stored under that
         * game's own id and listeners are notified. The caller's callback always gets the
         * requested gameId, even when no game came back.
         */
        @Override
        public final void onPostExecute(int responseCode, Game game)
        {
            if (game != null) {
                GameCenter.this.gameRepository.updateGameData(game.getGameId(), game.getGameModeVersion(), game.getGameData());
                GameCenter.this.eventBus.dispatchEvent(new Event(Event.Type.GAME_DATA_UPDATED));
            }
            if (callback != null) {
                callback.onComplete(gameId);
            }
        }

        @Override
        public final void onComplete(int responseCode, Game thisCannotActuallyBeAGameBecauseItCantBeConverted)
        {

        }
    }

    /**
     * True only for a non-null move whose four coordinates x1, x2, y1 and y2 all equal 99; a null
     * move gives false.
     */
    public boolean isAutoResigned(Move move) {
        return move != null
                && move.getX1() == 99 &&
                move.getX2() == 99 &&
                move.getY1() == 99 &&
                move.getY2() == 99;
    }

    /**
     * Lists games on the user's turn, minus the excluded id. While disconnected, only offline
     * games qualify. For example, with no connection, an online game on the user's turn is left
     * out and an offline one is kept.
     */
    private List<Game> getYourMoveGamesExcluding(final Long exclude) {
        final boolean offlineMode = !this.connectivityManager.isConnected();
        final List<Game> list = this.gameRepository.getYourMoveGames();
        final List<Game> ret = new ArrayList<Game>();
        for (final Game game : list) {
            // The Long parameter is unboxed for the comparison, which is why the null check comes
            // first.
            final boolean excluded = (exclude != null && exclude == game.getGameId());
            if ((!offlineMode || game.isOfflineGame()) && game.getGameDisplayState() == GameDisplayState.MOVE_USER && !excluded) {
                ret.add(game);
            }
        }
        return ret;
    }

    /**
     * Position of the game in the user's-turn list sorted by GameComparators.defaultComparator, or
     * -1 when it is not in that list.
     */
    public int getYourTurnGameIndex(final long gameid) {
        final List<Game> list = this.getYourMoveGamesExcluding((Long)null);
        Collections.sort(list, GameComparators.defaultComparator);
        for (Game mgm : list) {
            final StringBuilder sb = new StringBuilder(" Id: ");
            sb.append(mgm.getGameId());
            sb.append(" display ");
            sb.append(mgm.getGameDisplayState());
        }
        int pos = 0;
        for (Game mgm2 : list) {
            if (mgm2.getGameId() == gameid) {
                return pos;
            }
            ++pos;
        }
        return -1;
    }

    /**
     * Counts the user's turns, leaving one game out. When the id is zero or below and the current
     * user is online, -1 returns the stored repository count, and other ids count MOVE_USER games
     * whose serverId differs. Any other case uses getYourMoveGamesExcluding, which matches the id
     * against gameId and honours offline mode.
     */
    public int getYourTurnGameCount(final long exceptthisid) {
        if (exceptthisid <= 0L && this.userCenter.isCurrentlyOnline(this.userCenter.getCurrentUserId())) {
            if (exceptthisid == -1L) {
                return this.gameRepository.getYourMoveGameCount();
            }
            final List<Game> list = this.gameRepository.getYourMoveGames();
            int ret = 0;
            for (Game mgm : list) {
                if (mgm.getGameDisplayState() == GameDisplayState.MOVE_USER && mgm.serverId() != exceptthisid) {
                    ++ret;
                }
            }
            return ret;
        }
        return this.getYourMoveGamesExcluding(exceptthisid).size();
    }

    /**
     * Picks the game at the given position in the sorted user's-turn list, wrapping around. It
     * returns null for an empty list and the first game for a negative position; for example,
     * position 5 in a list of 3 gives index 2.
     */
    public Game getNextYourTurnGameForGameThatWasAt(final int pos) {
        final List<Game> list = this.getYourMoveGamesExcluding((Long)null);
        Collections.sort(list, GameComparators.defaultComparator);
        for (Game mgm : list) {
            final StringBuilder sb = new StringBuilder(" Id: ");
            sb.append(mgm.getGameId());
            sb.append(" display ");
            sb.append(mgm.getDisplayString());
        }
        if (list.size() == 0) {
            return null;
        }
        if (pos < 0) {
            return list.get(0);
        }
        final int index = pos % list.size();
        return list.get(index);
    }

    /**
     * Builds a history string from the end of the move list to its start. Each move adds
     * ["points","WORD"]; and a comma in words becomes a further quoted entry; for example, points
     * 12 with words cat,at give ["12","CAT","AT"];. A move that lacks points or words adds
     * ["",""];. Any move without custom properties makes the whole result null.
     */
    public String getWordHistoryForGame(final long gameid) {
        final StringBuilder words = new StringBuilder();
        try {
            final List<Move> moves = this.moveRepository.getMoves(gameid);
            for (int i = moves.size() - 1; i >= 0; --i) {
                final Move move = moves.get(i);
                if (move.getCustomProperties() == null) {
                    return null;
                }
                final String points = (String) move.getCustomProperties().get("points");
                final String word = (String) move.getCustomProperties().get("words");
                if (!TextUtils.isEmpty((CharSequence)points) && !TextUtils.isEmpty((CharSequence)word)) {
                    words.append("[\"");
                    words.append(points);
                    words.append("\",\"");
                    words.append(word.toUpperCase(Locale.ENGLISH).replace(",", "\",\""));
                    words.append("\"];");
                }
                else if (TextUtils.isEmpty((CharSequence)points) || TextUtils.isEmpty((CharSequence)word)) {
                    words.append("[\"\",\"\"];");
                }
            }
            return words.toString();
        }
        catch (GameNotFoundException e) {
            return null;
        }
    }

    /**
     * Counts only draws and wins, in stored order; resigned and declined games are not included.
     */
    public int getNumberOfGameOverGames() {
        return this.getGames(true, GameDisplayState.DRAW, GameDisplayState.WON_USER, GameDisplayState.WON_OPPONENT).size();
    }
    public int getNumberOfFastPlayGames() {
        // Integer.MAX_VALUE lists every finished game, but it still triggers the hiding of
        // finished solo-progression games done by getGames.
        final List<Game> games = this.getGames(Integer.MAX_VALUE, true);
        if (games == null) {
            return 0;
        }
        int total = 0;
        for (int i = 0; i < games.size(); ++i) {
            final Game gameModel = games.get(i);
            final GameBoardMode mode = gameModel.getGameBoardMode();
            if (mode == GameBoardMode.FAST) {
                ++total;
            }
        }
        return total;
    }
    public int getNumberOfMovesPlayed() {
        try {
            // Counts every stored move made by the current user, in any game; there is no user,
            // this returns 0.
            final List<Move> moves = this.moveRepository.getMovesByUser(userCenter.getUser().getUserId());
            return moves.size();
        }
        catch (UserNotFoundException e) {
            return 0;
        }
    }

    public Game getGameByOpponent(final User opponent, final boolean mostRecent) {
        return this.getGameByOpponent(opponent, mostRecent, false);
    }

    public Game getGameByOpponent(final User opponent, final boolean mostRecent, final boolean includeOfflineGames) {
        return this.getGameByOpponent(opponent.getUserId(), mostRecent, includeOfflineGames);
    }

    public Game getGameByOpponent(final long opponentId, final boolean mostRecent) {
        return this.getGameByOpponent(opponentId, mostRecent, false);
    }

    /**
     * Picks one game against the opponent among in-play games and up to 10 finished games, keeping
     * only games that use ZConv. A turn of the user beats a turn of the opponent, and both beat
     * finished games. A match in the same state is decided by update date, falling back to
     * creation date, with the later one winning when mostRecent and the earlier one otherwise.
     */
    public Game getGameByOpponent(final long opponentId, final boolean mostRecent, final boolean includeOfflineGames) {
        final int GAME_MAX_LIMIT = 10;
        final List<Game> games = this.getGames(GAME_MAX_LIMIT, includeOfflineGames);
        Game game = null;

        for (final Game g : games) {
            if (g.getOpponentId() == opponentId && W2ComponentProvider.get().provideConversationCenter().isGameUsingZConv(g.getGameId())) {
                if (game == null) {
                    game = g;
                }
                else {
                    if (g.getGameDisplayState() == game.getGameDisplayState()) {
                        Date gDate = g.getUpdatedAt();
                        if (gDate == null) {
                            gDate = g.getCreatedAt();
                        }

                        Date curDate = game.getUpdatedAt();
                        if (curDate == null) {
                            curDate = game.getCreatedAt();
                        }

                        // When either game has no date at all, the game already chosen is kept.
                        if (gDate == null || curDate == null) {
                            continue;
                        }
                        else {
                            // Equal dates also keep the game already chosen, so the first one
                            // found wins a tie.
                            if ((mostRecent && gDate.compareTo(curDate) <= 0) || (!mostRecent && gDate.compareTo(curDate) >= 0)) {
                                continue;
                            }
                            game = g;
                        }
                    }
                    else {
                        switch (g.getGameDisplayState()) {
                            // States not listed below, such as MATCHMAKING, never replace a game
                            // already chosen; they win only when they are found first.
                            default:
                                continue;
                            case MOVE_USER: {
                                game = g;
                                continue;
                            }
                            case MOVE_OPPONENT: {
                                if (game.getGameDisplayState() == GameDisplayState.MOVE_USER) {
                                    continue;
                                }
                                game = g;
                                continue;
                            }
                            case INVITE_DECLINED_USER:
                            case DRAW:
                            case RESIGNED_USER:
                            case RESIGNED_OPPONENT:
                            case WON_USER:
                            case WON_OPPONENT: {
                                // A finished game replaces a matchmaking or another finished
                                // choice, but never a game where either player has the turn.
                                if (game.getGameDisplayState() != GameDisplayState.MOVE_USER && game.getGameDisplayState() != GameDisplayState.MOVE_OPPONENT) {
                                    game = g;
                                    continue;
                                }
                                continue;
                            }
                        }
                    }
                }
            }
        }
        return game;
    }


    /**
     * Read-modify-write: it changes the map on the loaded game and then stores the whole
     * custom-data map, so keys already present are kept.
     */
    public void saveCustomValue(final long gameId, final String key, final String value) throws GameNotFoundException {
        final Game game = this.gameRepository.getGame(gameId);
        game.getCustomData().put(key, value);
        this.gameRepository.updateGameCustomData(gameId, game.getCustomData());
    }

    public String getCustomValue(final long gameId, final String key) throws GameNotFoundException {
        final Game game = this.gameRepository.getGame(gameId);
        // The stored value is cast to String; a missing key gives null.
        return (String) game.getCustomData().get(key);
    }
    /**
     * Looks the passed value up as a game id. It is true only when that game exists, is not out of
     * sync and is not hidden.
     */
    public boolean hasActiveGameInGamesList(final long opponentId) {
        boolean hasActiveGame = false;
        try {
            final Game game = this.gameRepository.getGame(opponentId);
            if (!game.isGameOutOfSync() && game.getGameDisplayState() != GameDisplayState.HIDDEN) {
                hasActiveGame = true;
            }
        }
        catch (GameNotFoundException e) {
            hasActiveGame = false;
        }
        return hasActiveGame;
    }

    /* Solo progression games with a local move not yet sent (the RN data sync asks for them). */
    public List<Game> getSoloChallengeGamesWithPendingMoves() {
        List<Game> soloChallengesWithPendingMoves = new ArrayList<>();
        for (Game game : gameRepository.getGames()) {
            if (game.isSoloProgression() && moveRepository.getNextLocalMove(game.getGameId()) != null) {
                soloChallengesWithPendingMoves.add(game);
            }
        }
        return soloChallengesWithPendingMoves;
    }

    /**
     * Combines lifetime buzz stats with local games and stops as soon as the total reaches the
     * value. An in-play game counts when the current user created it or it has at least two moves.
     * Example: with value 5, buzz stats 3 and two such games, the second game returns true.
     */
    public boolean allTimeEngagedGamesGreaterOrEqualTo(final int value) {
        int allTimeGames = this.buzzStatsRepository.getBuzzStatsGamesPlayed();
        if (allTimeGames >= value) {
            return true;
        }
        final List<Game> games = this.getGames(true, GameDisplayState.MOVE_USER, GameDisplayState.MOVE_OPPONENT);
        int playedGames = 0;
        try {
            final long currentUserId = this.getUser().getUserId();
            for (final Game game : games) {
                if (game.getCreatedByUserId() == currentUserId || game.getNumberOfMoves() >= 2) {
                    ++playedGames;
                    if (playedGames + allTimeGames >= value) {
                        return true;
                    }
                    continue;
                }
            }
        }
        catch (UserNotFoundException ex) {}
        // Adds finished games, counting draws and wins only, to the qualifying in-play games for
        // the final comparison.
        return this.getNumberOfGameOverGames() + playedGames >= value;
    }

    /**
     * Wraps an underlying throwable as its cause; its constructor is visible only inside this
     * package.
     */
    static class GameCenterSyncException extends Exception
    {
        GameCenterSyncException(Throwable throwable) {
            super(throwable);
        }
    }
}
