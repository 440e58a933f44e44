/*
 * Creates new games by three routes: server requests through the game repository (by user id, by
 * account id, after a Facebook friend lookup, or against a random opponent), offline games against
 * the coach that are built locally on a thread pool, and requests sent to React Native, whose
 * results come back through finishGameInitializationAndGameCreate or
 * syncCreatedPracticeGameFromRN. Every stored game goes through the same steps: sync the opponent
 * user, write the game to the repository, then notify game observers. The lastRequestTime field is
 * shared by all routes. It is stamped when a request goes out and cleared to -1 once a response
 * time in seconds has been reported. Results reach callers through AppModelCallback, and server
 * error codes are mapped to AppModelErrorCode values with localized messages.
 */
package com.meldelix.words2.game.domain;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.Promise;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.game.data.GameCreateSubType;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserPreferences;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Actions;

@Singleton
public class GameCreateManager {

    /**
     * Used as the tag when null games are logged.
     */
    private static final String TAG = GameCreateManager.class.getSimpleName();

    /**
     * Collaborators set once in the constructor and not reassigned anywhere in this class.
     */
    private GameRepository mGameRepository;
    private UserRepository mUserRepository;
    private Words2Application mApplication;
    private Words2UserCenter mUserCenter;
    private GameCenter mGameCenter;
    private ZTrackManager mZTrackManager;
    private ExceptionLogger mExceptionLogger;
    private EventBus mEventBus;
    private GameObservers mGameObservers;
    private GameAlarmManager mGameAlarmManager;
    private SmartMatchManager mSmartMatchManager;

    /**
     * Wall-clock milliseconds when the latest create request was sent, or -1 when none is pending.
     * It is reset to -1 after one report, so a later completion does not report against the same
     * start. Example: a request sent at 10,000 ms and stored at 13,700 ms reports (3,700 / 1000) =
     * 3 seconds, because the division truncates.
     */
    private long lastRequestTime = -1;

    @Inject
    GameCreateManager(GameRepository gameRepository,
                             UserRepository userRepository,
                             Words2Application application,
                             Words2UserCenter userCenter,
                             GameCenter gameCenter,
                             ZTrackManager zTrackManager,
                             ExceptionLogger exceptionLogger,
                             EventBus eventBus,
                             GameObservers gameObservers,
                             GameAlarmManager gameAlarmManager,
                             SmartMatchManager smartMatchManager) {
        this.mGameRepository = gameRepository;
        this.mUserRepository = userRepository;
        this.mApplication = application;
        this.mUserCenter = userCenter;
        this.mGameCenter = gameCenter;
        this.mZTrackManager = zTrackManager;
        this.mExceptionLogger = exceptionLogger;
        this.mEventBus = eventBus;
        this.mGameObservers = gameObservers;
        this.mGameAlarmManager = gameAlarmManager;
        this.mSmartMatchManager = smartMatchManager;
    }

    /**
     * Stores a created game and notifies observers; for user-started games, reports how long the
     * server took. Also used for games created on the React Native side.
     */
    public void finishGameInitializationAndGameCreate(Game game, boolean isGameCreatedExplicitlyByUser) {
        if (game == null) {
            // return will happen if we call this during automated testing
            mExceptionLogger.caughtException(TAG, new Exception("Game is unexpectedly null, probably during automated testing."));
            return;
        }
        // Observers are told about the game only after it has been written to the repository.
        mGameCenter.syncOpponentUser(game);
        mGameRepository.createGame(game);
        mGameObservers.notifyObserversOnGameCreated(game);

        // Timing is reported only for user-started games and only when a start was stamped.
        // syncCreatedPracticeGameFromRN passes false, so it never reports.
        if (isGameCreatedExplicitlyByUser && lastRequestTime != -1){
            long timeToNewGame = (System.currentTimeMillis() - lastRequestTime) / 1000;

                mZTrackManager.ztCount("server_performance_tracking", "new_game_request",
                        "time_to_respond",
                        ApplicationUtils.getConnectionType(mApplication),
                        ApplicationUtils.getVersionName(mApplication), String.valueOf(timeToNewGame), null);

            // Cleared so that the next completion needs a fresh stamp before it reports.
            lastRequestTime = -1;
        }
    }

    /**
     * Delegates to the seven-argument form with afterAd false, so the same block and coach checks
     * apply.
     */
    public void createGameAgainstUser(long userId,
                                     GameCreateType gameCreateType,
                                     AppModelCallback<Game> callback,
                                     ThreadMode mode,
                                     GameLanguage gameLanguage,
                                     GameData gameData) throws UserNotFoundException {
        createGameAgainstUser(userId, gameCreateType, callback, mode, gameLanguage, gameData, false);
    }

    /**
     * Starts a background refresh of the opponent's extended data without waiting for it. Errors
     * in the stream and a missing user both go to the exception logger. A user id of 0 is skipped.
     */
    private synchronized void refreshUserExtendedData(long userId) {
        if (userId != 0) {
            try {
                mUserCenter.getUser(userId).updateUserExtendedData()
                        .subscribe(Actions.empty(), mExceptionLogger::caughtException);
            } catch (UserNotFoundException ex) {
                mExceptionLogger.caughtException(ex);
            }
        }
    }

    /**
     * Routing order: if the opponent has blocked us, report CouldntMakeGameCurrent. If we have
     * blocked them, report the "you have blocked" message. If the id is the coach and the type is
     * not a solo series, build an offline bot game or report CoachRetired. Otherwise send a server
     * request with no existing game id.
     */
    public void createGameAgainstUser(long userId,
                                      GameCreateType gameCreateType,
                                      AppModelCallback<Game> callback,
                                      ThreadMode mode,
                                      GameLanguage gameLanguage,
                                      GameData gameData,
                                      boolean afterAd) throws UserNotFoundException{
        // Wraps the caller's callback. A 424 failure text becomes CouldntMakeGameCurrent and
        // triggers an opponent data refresh. On success a language-list update event is dispatched
        // even when the game is null, but only a non-null game is passed on.
        AppModelCallback<Game> callback1 = new AppModelCallback<Game>() {
            @Override
            public void onError(AppModelErrorCode appModelErrorCode, String errorDescription) {
                // HTTP/1.1 424 Failed Dependency
                if (errorDescription.equals("HTTP/1.1 424 Failed Dependency")) {
                    callback.onError(AppModelErrorCode.CouldntMakeGameCurrent,
                            mApplication.getString(R.string.dialog_couldnt_make_game));
                    // Refresh the opponent's extended data.
                    refreshUserExtendedData(userId);
                } else {
                    callback.onError(appModelErrorCode, errorDescription);
                }
            }

            @Override
            public void onComplete(Game data) {
                mEventBus.dispatchEvent(new Event(Event.Type.LOC_UPDATE_ZADE_LANGUAGE_LIST));

                if(data != null) {
                    callback.onComplete(data);
                }
            }
        };

        // The two block checks report straight to the caller's callback, so they skip callback1's
        // event dispatch and 424 handling.
        if(mUserCenter.isBlockedByUser(userId)){
            callback.onError(AppModelErrorCode.CouldntMakeGameCurrent,
                    mApplication.getString(R.string.dialog_couldnt_make_game));
        } else if(BlockUsersManager.getInstance().isUserBlocked(userId)){
            callback.onError(AppModelErrorCode.CouldntMakeGameCurrent,
                    mApplication.getString(R.string.dialog_you_have_blocked));
        } else if (Words2Config.isWordsCoachId(userId)
                && !EnumSet.of(GameCreateType.SoloSeries, GameCreateType.FastSoloSeries)
                .contains(gameCreateType)) {
            // The offline coach gets a local game whose board mode comes from the create type's
            // string. FAST maps to FastSoloMode and every other mode to OfflineSoloMode. The -1
            // seed makes startOfflineGame pick a random seed.
            if (Words2Config.isOfflineBot(userId)) {
                GameBoardMode gameBoardMode =
                        Game.determineGameBoardModeFromCreateType(gameCreateType.toString());
                switch(gameBoardMode) {
                    case FAST:
                        createBotGame(callback1, -1L, gameLanguage, GameCreateType.FastSoloMode);
                        break;
                    default:
                        createBotGame(callback1, -1L, gameLanguage);
                        break;
                }
            } else {
                // Reported through callback1, whose else branch passes the code and message
                // through unchanged.
                callback1.onError(AppModelErrorCode.CoachRetired,
                        mApplication.getString(Words2Config.getNoWordsCoachError()));
            }
        } else {
            // -1L means no earlier game. The rematch methods pass the finished game's id here
            // instead.
            createGameAgainstUser(-1L, userId, gameCreateType, callback1, gameLanguage, gameData, afterAd);
        }
    }

    /**
     * Sends a rematch straight to the server request, without the block or coach checks. The
     * create type records where the rematch was started: the board's bottom button while the game
     * runs, or the RematchEogPopup type once it is over. Language and game data are copied from
     * the old game.
     */
    public void createRematchGame(long gameId,
                                  AppModelCallback<Game> callback,
                                  ThreadMode mode,
                                  boolean gameOver) throws UserNotFoundException, GameNotFoundException {
        mUserRepository.getUser();
        Game game = mGameRepository.getGame(gameId);
        if (!gameOver) {
            createGameAgainstUser(gameId, game.getOpponentId(), GameCreateType.RematchGameBoardBottomButton,
                    callback, game.getGameLanguage(), game.getGameData(), false);
        } else {
            createGameAgainstUser(gameId, game.getOpponentId(), GameCreateType.RematchEogPopup,
                    callback, game.getGameLanguage(), game.getGameData(), false);
        }
    }

    /**
     * Adapts the repository callback to the caller's callback. A null game becomes
     * UnexpectedFailure. onPostExecute stores the game with timing enabled. The two too-many-games
     * codes get their own error codes and messages, and every other code falls back to the
     * superclass handling.
     */
    private IRemoteServiceCallback<Game> createRemoteCallback(final AppModelCallback<Game> callback) {
        return new SimpleRemoteServiceCallback<Game, Game>(mApplication, callback) {
            @Override
            public void onComplete(int requestId, Game game) {
                if (game != null) {
                    appModelCallback.onComplete(game);
                } else {
                    appModelCallback.onError(AppModelErrorCode.UnexpectedFailure, "Game is null");
                }
            }

            @Override
            public void onPostExecute(int requestId, Game game) {
                finishGameInitializationAndGameCreate(game, true);
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode error, String errorDescription) {
                switch(error) {
                    case TooManyGames:
                        notifyCallbackOnError(AppModelErrorCode.TooManyGames,
                                R.string.error_message_game_create_game_count_maximum_reached);
                        break;
                    case ServiceTooManyGames:
                        notifyCallbackOnError(AppModelErrorCode.TooManyGamesInvite,
                                R.string.error_message_game_create_invitee_too_many_games);
                        break;
                    default:
                        super.onError(requestId, error, errorDescription);
                        break;
                }
            }
        };
    }

    /**
     * Shortest server form: no earlier game, no game data, not after an ad. It bypasses the block
     * and coach checks and goes straight to the self check.
     */
    public void createGameAgainstUser(long userId,
                                      GameCreateType gameCreateType,
                                      AppModelCallback<Game> callback,
                                      GameLanguage gameLanguage) throws UserNotFoundException {
        createGameAgainstUser(-1L, userId, gameCreateType, callback, gameLanguage, GameData.NO_GAME_DATA, false);
    }

    /**
     * Refuses to create a game against the current user. Otherwise it stamps the request time just
     * before the repository call so the reported time covers the server round trip.
     */
    public void createGameAgainstUser(long gameId,
                                      long userId,
                                      GameCreateType gameCreateType,
                                      AppModelCallback<Game> callback,
                                      GameLanguage gameLanguage,
                                      GameData gameData,
                                      boolean afterAd) throws UserNotFoundException {
        long selfId = mUserRepository.getUser().getUserId();
        if (selfId != userId) {
            lastRequestTime = System.currentTimeMillis();
            mGameRepository.createGameAgainstUser(gameId, userId, gameCreateType, gameLanguage, gameData, afterAd, createRemoteCallback(callback));
        } else {
            // The error is posted to the main looper, so the callback runs on the main thread
            // after this method returns, not inside the caller's stack.
            new Handler(Looper.getMainLooper()).post(() -> reportInvalidOpponent(callback));
        }
    }

    /**
     * Reports InvalidOpponent with the "can't play yourself" message.
     */
    private void reportInvalidOpponent(AppModelCallback callback) {
        callback.onError(AppModelErrorCode.InvalidOpponent,
                mApplication.getString(R.string.error_message_game_create_opponent_invalid_self));
    }

    /**
     * Account-id variant with no earlier game, no game data and not after an ad.
     */
    public void createGameAgainstUserWithMeldelixAccountId(long meldelixUserId, GameCreateType gameCreateType,
                                                        AppModelCallback<Game> callback, GameLanguage language) throws UserNotFoundException {
        createGameAgainstUserWithMeldelixAccountId(-1L, meldelixUserId, gameCreateType, callback, language, GameData.NO_GAME_DATA, false);
    }

    /**
     * Same rule as the user-id form, but the self check compares account ids instead of user ids.
     */
    public void createGameAgainstUserWithMeldelixAccountId(long gameId,
                                                        long meldelixAccountId,
                                                        GameCreateType gameCreateType,
                                                        AppModelCallback<Game> callback,
                                                        GameLanguage gameLanguage,
                                                        GameData gameData,
                                                        boolean afterAd) throws UserNotFoundException {
        long selfMeldelixAccountId = mUserRepository.getUser().getMeldelixAccountId();
        if (selfMeldelixAccountId != meldelixAccountId) {
            lastRequestTime = System.currentTimeMillis();
            mGameRepository.createGameAgainstUserWithMeldelixAccountId(gameId, meldelixAccountId, gameCreateType, gameLanguage, gameData, afterAd,
                    createRemoteCallback(callback));
        } else {
            new Handler(Looper.getMainLooper()).post(() -> reportInvalidMeldelixOpponent(callback));
        }
    }

    /**
     * Uses the same message as reportInvalidOpponent.
     */
    private void reportInvalidMeldelixOpponent(AppModelCallback callback) {
        callback.onError(AppModelErrorCode.InvalidOpponent,
                mApplication.getString(R.string.error_message_game_create_opponent_invalid_self));
    }

    /**
     * Two-step request: the friend's Facebook id is first resolved to users, then a game is
     * created against the first match. Without a current user it throws IllegalStateException
     * before anything is sent. The timing stamp comes before the lookup, so the reported time
     * includes the search as well as game creation.
     */
    public void createGameAgainstFacebookFriend(long facebookId,
                                                final GameCreateType gameCreateType,
                                                final GameLanguage gameLanguage,
                                                final AppModelCallback<Game> callback,
                                                ThreadMode mode) {
        if (!mUserCenter.hasUser()) {
            throw new IllegalStateException("A current user is required");
        }

        lastRequestTime = System.currentTimeMillis();

        // Look up the Facebook friend first, then create the game against the matched user.
        final IRemoteServiceCallback<Game> remoteCallback = createRemoteCallback(callback);

        final SimpleRemoteServiceCallback<List<User>, Game> facebookCallback =
                new SimpleRemoteServiceCallback<List<User>, Game>(mApplication, callback) {
                    @Override
                    public void onComplete(int requestId, List<User> users) {
                        // An empty lookup ends the flow with UserNotFound, and no game request is
                        // sent.
                        if (users.size() == 0) {
                            notifyCallbackOnError(AppModelErrorCode.UserNotFound,
                                    R.string.error_message_facebook_user_search_id_not_found);
                            return;
                        }
                        // Only the first returned user is used, even if several match.
                        User user = users.get(0);
                        mGameRepository.createGameAgainstUser(-1L, user.getUserId(), gameCreateType,
                                gameLanguage, GameData.NO_GAME_DATA, false, remoteCallback);
                    }

                    // Intentionally empty: the lookup result is not stored. Storing happens in
                    // remoteCallback's onPostExecute once the game exists.
                    @Override
                    public void onPostExecute(int requestId, List<User> users) {
                    }
                };
        // The search takes a list, so the single id is wrapped in a one-element list.
        List<Long> searchIds = new ArrayList<>(1);
        searchIds.add(facebookId);
        mUserRepository.getFacebookUsers(searchIds, facebookCallback);

    }

    /**
     * Rematch chosen by the old game's kind. Solo play gets a new local bot game: FastSoloMode
     * when the board mode is FAST, otherwise OfflineSoloMode. Solo progression gets a
     * FastSoloSeries game against the same coach with the old game data, which ignores
     * gameLanguage. Anything else goes to the server, with the type first converted by
     * GameCenter.getFastModeType when the board is FAST.
     */
    public void createRematchGame(long gameId,
                                  GameCreateType gameCreateType,
                                  AppModelCallback<Game> callback,
                                  ThreadMode mode,
                                  GameLanguage gameLanguage,
                                  GameBoardMode gameBoardMode) throws UserNotFoundException, GameNotFoundException {
        Game game = mGameRepository.getGame(gameId);
        if (game.isSoloPlay()) {
            createBotGame(callback, -1L, gameLanguage,
                    gameBoardMode==GameBoardMode.FAST?GameCreateType.FastSoloMode:GameCreateType.OfflineSoloMode);
        } else if (game.isSoloProgression()) {
            createBotGame(callback, -1L, GameCreateType.FastSoloSeries, game.getOpponentId(), game.getGameData());
        } else {
            if (gameBoardMode == GameBoardMode.FAST) {
                gameCreateType = mGameCenter.getFastModeType(gameCreateType);
            }
            createGameAgainstUser(gameId, game.getOpponentId(), gameCreateType, callback, gameLanguage, game.getGameData(), false);
        }
    }

    /**
     * Matchmaking against a random opponent. Without a current user it throws
     * IllegalStateException. Smart match is marked started before the request and finished in both
     * onComplete and onError. lastRequestTime is not set here, so the timing block below reports
     * only a start left by another pending request.
     */
    public void createRandomGame(AppModelCallback<Game> callback, GameCreateType gameCreateType, GameCreateSubType gameCreateSubType, GameLanguage gameLanguage) {
        if (!mUserCenter.hasUser()) {
            throw new IllegalStateException("A current user is required");
        }

        // Mark a smart match request as started before sending it.
        mSmartMatchManager.onSmartMatchRequestStarted();

        SimpleRemoteServiceCallback<Game, Game> remoteCallback = new SimpleRemoteServiceCallback<Game, Game>(mApplication, callback) {
            @Override
            public void onComplete(int requestId, Game game) {
                mSmartMatchManager.onSmartMatchRequestFinished();
                if (game != null) {
                    appModelCallback.onComplete(game);
                } else {
                    appModelCallback.onError(AppModelErrorCode.UnexpectedFailure, "Game is null");
                }
            }

            @Override
            public void onPostExecute(int requestId, Game game) {
                // Same steps as finishGameInitializationAndGameCreate with timing enabled: sync
                // opponent, store, notify, then report time.
                if (game == null) {
                    // return will happen if we call this during automated testing
                    mExceptionLogger.caughtException(TAG, new Exception("Game is unexpectedly null, probably during automated testing."));
                    return;
                }
                mGameCenter.syncOpponentUser(game);
                mGameRepository.createGame(game);
                mGameObservers.notifyObserversOnGameCreated(game);

                if (lastRequestTime != -1) {
                    long timeToNewGame = (System.currentTimeMillis() - lastRequestTime) / 1000;

                    mZTrackManager.ztCount("server_performance_tracking", "new_game_request",
                            "time_to_respond",
                            ApplicationUtils.getConnectionType(mApplication),
                            ApplicationUtils.getVersionName(mApplication), String.valueOf(timeToNewGame), null);

                    lastRequestTime = -1;
                }
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode error, String errorDescription) {
                // Marked finished before mapping the error, so every error code ends the smart
                // match request.
                mSmartMatchManager.onSmartMatchRequestFinished();
                switch(error) {
                    case TooManyGames:
                        notifyCallbackOnError(AppModelErrorCode.TooManyGames,
                                R.string.error_message_game_create_game_count_maximum_reached);
                        break;
                    case ServiceTooManyGames:
                        notifyCallbackOnError(AppModelErrorCode.TooManyGamesInvite,
                                R.string.error_message_game_create_invitee_too_many_games);
                        break;
                    default:
                        super.onError(requestId, error, errorDescription);
                        break;
                }
            }
        };
        mGameRepository.createGameAgainstRandomOpponent(gameCreateType, gameLanguage, gameCreateSubType, remoteCallback);
    }

    /**
     * Offline coach game of type OfflineSoloMode, with game data holding only the language. A
     * missing current user is reported as CoachRetired.
     */
    public void createBotGame(AppModelCallback<Game> callback, long randomSeed, GameLanguage gameLanguage) {
        createOfflineGameForCurrentUser(callback, randomSeed, GameCreateType.OfflineSoloMode, GameData.createForLanguage(gameLanguage));
    }

    /**
     * Same as the three-argument form but with the caller's create type, such as FastSoloMode.
     */
    public void createBotGame(AppModelCallback<Game> callback, long randomSeed, GameLanguage gameLanguage, GameCreateType gameCreateType) {
        createOfflineGameForCurrentUser(callback, randomSeed, gameCreateType, GameData.createForLanguage(gameLanguage));
    }

    /**
     * The onboarding game always uses seed 0, and startOfflineGame keeps any seed of 0 or more. So
     * every onboarding game gets the same seed. A device language marked UNSUPPORTED becomes
     * ENGLISH.
     */
    public void createOnboardingGame(AppModelCallback<Game> callback) {
        GameLanguage lang = LocalizationManager.getDeviceDefaultGameLanguage();
        if (lang == GameLanguage.UNSUPPORTED) {
            // Unsupported device language: fall back to English.
            lang = GameLanguage.ENGLISH;
        }
        createOfflineGameForCurrentUser(callback, 0, GameCreateType.OfflineSoloMode, GameData.createForOnboarding(lang));
    }

    /**
     * Bot game against a given coach id. A non-zero coach id skips the solo game limit and looks
     * up the coach's name. If there is no current user, nothing happens and the callback is never
     * called.
     */
    public void createBotGame(AppModelCallback<Game> callback, long randomSeed, GameCreateType gameCreateType, long coachId, GameData gameData) {
        try {
            startOfflineGame(callback, mUserCenter.getUser().getUserId(), coachId, gameCreateType, randomSeed, gameData);
        } catch (UserNotFoundException e) {
            // Without a current user no game is created.
        }
    }

    /**
     * Starts an offline game for the current user. If there is none, it reports CoachRetired with
     * the no-coach message, when a callback is given.
     */
    private void createOfflineGameForCurrentUser(AppModelCallback<Game> callback, long randomSeed, GameCreateType gameCreateType, GameData gameData) {
        try {
            createOfflineGame(callback, mUserCenter.getUser().getUserId(), gameCreateType, randomSeed, gameData);
        } catch (UserNotFoundException e) {
            if (callback != null) {
                callback.onError(AppModelErrorCode.CoachRetired, mApplication.getString(Words2Config.getNoWordsCoachError()));
            }
        }
    }

    /**
     * Passing 0 as the opponent selects the offline coach and turns on the solo game limit check
     * in startOfflineGame.
     */
    public void createOfflineGame(AppModelCallback<Game> callback, long userId, GameCreateType gameCreateType, long randomSeed, GameData gameData) {
        startOfflineGame(callback, userId, 0L, gameCreateType, randomSeed, gameData);
    }

    /**
     * Resolves the opponent's id and name on the calling thread, then builds the game in an
     * AsyncTask. The task takes a new offline id, creates and stores the game, and hands it to the
     * callback in onPostExecute. When the opponent is the default coach and the configured limit
     * is 0 or more, a first task counts active solo games and runs the create task only if the
     * count is under the limit.
     */
    private void startOfflineGame(final AppModelCallback<Game> callback,
                                  final long userId,
                                  final long opponentInteger,
                                  final GameCreateType gameCreateType,
                                  final long randomSeed,
                                  final GameData gameData) {
        // An opponent of 0 means the offline coach. Example: startOfflineGame(cb, 42, 0, ...)
        // plays against getOfflineWordsCoachId(), while a non-zero coach id is used as given.
        final long opponentId = opponentInteger != 0 ? opponentInteger : Words2Config.getOfflineWordsCoachId();

        String opponentName;
        try {
            // The default coach uses its localized name. Any other opponent is looked up, and a
            // missing user falls back to the coach name.
            opponentName = opponentInteger != 0 ? mUserCenter.getUser(opponentId).getName() : mApplication.getString(Words2Config.getWordsCoachUserName(true));
        } catch (UserNotFoundException e) {
            opponentName = mApplication.getString(Words2Config.getWordsCoachUserName(true));
        }
        final String displayName = opponentName;

        final AsyncTask<Void, Void, Game> task = new AsyncTask<Void, Void, Game>() {
            @Override
            protected Game doInBackground(Void... params) {
                Thread.currentThread().setName("Words2GameCenter_OFFLINE_MODE_GAME_CREATION");

                // Offline games take ids counting down from the last one used.
                long gameId = nextOfflineGameId();
                try {
                    // Skips ids that are already stored, logging each one it skips. getGame
                    // throwing GameNotFoundException ends the loop with a free id. Example: if the
                    // stored last id is -5, the first try is -6; if -6 exists, it logs and moves
                    // on to -7.
                    while (mGameRepository.getGame(gameId) != null) {
                        mExceptionLogger.caughtException(new Throwable("Tried to create a solo game with duplicate ID=" + gameId));
                        gameId = nextOfflineGameId();
                    }
                } catch (GameNotFoundException ignored) {
                    //no-op
                }

                // A negative seed is replaced by a random value in [0, Integer.MAX_VALUE); any
                // seed of 0 or more is used as is. Example: -1 gives a random seed, and 0 stays 0.
                long seed = randomSeed >= 0L ? randomSeed : new Random().nextInt(Integer.MAX_VALUE);
                Game game = new Game(gameId, new Date(), userId, 0L, opponentId, displayName, false, false, seed, 0,
                                     gameData, new HashMap<>(), 0, gameCreateType.zTrackString(), gameData.gameLanguage(), new ArrayList<>());
                // Fast games have their auto-pass count set to 0 and their timer started before
                // the game is stored.
                if (gameCreateType == GameCreateType.FastSoloMode) {
                    mGameRepository.updateFastModeAutoPassCountToGame(game, 0);
                    mGameAlarmManager.startFastModeTimer(game);
                }

                if(game != null) {
                    mGameCenter.syncOpponentUser(game);
                    mGameRepository.createGame(game);
                    mGameObservers.notifyObserversOnGameCreated(game);

                    // Same timing report as finishGameInitializationAndGameCreate, but not gated
                    // on a user-started flag.
                    if (lastRequestTime != -1) {
                        long timeToNewGame = (System.currentTimeMillis() - lastRequestTime) / 1000;
                        mZTrackManager.ztCount("server_performance_tracking", "new_game_request",
                                               "time_to_respond",
                                               ApplicationUtils.getConnectionType(mApplication),
                                               ApplicationUtils.getVersionName(mApplication), String.valueOf(timeToNewGame), null);
                        lastRequestTime = -1;
                    }
                }

                return game;
            }

            @Override
            protected void onPostExecute(Game data) {
                // Runs on the main thread after doInBackground. A null callback is allowed, and
                // the game stays stored either way.
                if (callback != null) {
                    callback.onComplete(data);
                }
            }
        };


        // -1 turns off the limit for named opponents. A negative configured limit also turns it
        // off for the default coach.
        final int offlineSoloPlayMaxGames = (opponentInteger == 0) ? Words2Config.getOfflineSoloPlayMaxGames() : -1;
        if (offlineSoloPlayMaxGames < 0) {
            Utils.executeOnThreadPool(task);
        } else {
            Utils.executeOnThreadPool(new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... params) {
                    Thread.currentThread().setName("Words2GameCenter_OFFLINE_MODE_CHECK_MAX_GAMES");
                    // Counts only games on the user's or the opponent's turn whose create type
                    // maps to a solo mode.
                    List<Game> currentGames = mGameRepository.getGames(true, GameDisplayState.MOVE_USER, GameDisplayState.MOVE_OPPONENT);
                    int soloGames = 0;
                    for (int i = 0, size = currentGames.size(); i < size; i++) {
                        Game currentGame = currentGames.get(i);
                        if (Words2Config.isSoloModeGame(GameCreateType.mapCreateType(currentGame.getCreateTypeString()))) {
                            soloGames++;
                        }
                    }
                    // Example: with a limit of 3 and 3 active solo games, 3 < 3 is false, so
                    // creation is refused.
                    return (soloGames < offlineSoloPlayMaxGames);
                }

                @Override
                protected void onPostExecute(Boolean canCreateNewGame) {
                    // The create task starts only from this onPostExecute, so it never runs before
                    // the count check finishes.
                    if (canCreateNewGame) {
                        Utils.executeOnThreadPool(task);
                    } else {
                        if (callback != null) {
                            // The message is formatted with the limit value.
                            callback.onError(AppModelErrorCode.TooManyOfflineGames,
                                             mApplication.getString(R.string.too_many_offline_games, offlineSoloPlayMaxGames));
                        }
                    }
                }
            });
        }
    }

    /**
     * Asks React Native to create a game against the user (the wwf3 twin's form; the answer comes
     * back through finishGameInitializationAndGameCreate). Blocked users, yourself and the coach
     * outside solo series are skipped.
     */
    public void createGameAgainstUser(long opponentId, GameCreateType gameType, GameLanguage gameLanguage) throws UserNotFoundException {
        // Unlike the callback-based forms, refusals here return silently, with no error reported.
        // The refused cases are either kind of block, and the coach outside solo series.
        if (mUserCenter.isBlockedByUser(opponentId) || BlockUsersManager.getInstance().isUserBlocked(opponentId)
                || (Words2Config.isWordsCoachId(opponentId)
                && !EnumSet.of(GameCreateType.SoloSeries, GameCreateType.FastSoloSeries).contains(gameType))) {
            return;
        }
        if (mUserRepository.getUser().getUserId() == opponentId) {
            return;
        }

        // Taken before the event is sent so the tracked response time covers the RN round trip.
        lastRequestTime = System.currentTimeMillis();
        try {
            // Sends JSON shaped as {"create_type": type, "opponent_id": id, "game": {"game_data":
            // {"game_lang": code}}}.
            final JSONObject gameDataJson = new JSONObject();
            gameDataJson.put("game_lang", gameLanguage.toLanguageCode());
            final JSONObject json = new JSONObject();
            json.put("create_type", gameType.zTrackString());
            json.put("opponent_id", opponentId);
            json.put("game", new JSONObject().put("game_data", gameDataJson));
            mApplication.getRNHelper().sendEvent("gameCreateRequested", json.toString());
        } catch (JSONException ex) {
            // A JSON build failure is rethrown unchecked, after the timing stamp has already been
            // set.
            throw new RuntimeException("Error preparing values for requesting game create on RN " + ex);
        }
    }

    /**
     * Stores the practice game (against the offline coach) that React Native has set up, under its
     * id; the promise answers false when its data can't be read, true once the game is stored.
     */
    public void syncCreatedPracticeGameFromRN(JSONObject json, final Promise promise) {
        try {
            // All reading happens inside the try. A missing key, unreadable game data or no
            // current user resolves the promise with false, and nothing is stored. is_fast_play
            // picks FastSoloMode over OfflineSoloMode.
            final long gameId = json.getLong("id");
            final GameCreateType createType = json.getBoolean("is_fast_play") ? GameCreateType.FastSoloMode : GameCreateType.OfflineSoloMode;
            final long randomSeed = json.getLong("random_seed");
            final GameData gameData = GameData.fromJson(json.getJSONObject("game_data").toString());
            final long userId = mUserCenter.getUser().getUserId();
            final long coachId = Words2Config.getOfflineWordsCoachId();
            final String coachName = mApplication.getString(Words2Config.getWordsCoachUserName(true));

            Utils.executeOnThreadPool(new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    // Uses the id and seed chosen on the React Native side instead of
                    // nextOfflineGameId and a local random seed. The opponent is always the
                    // offline coach.
                    Game game = new Game(gameId, new Date(), userId, 0L, coachId, coachName, false, false, randomSeed, 0,
                                         gameData, new HashMap<>(), 0, createType.zTrackString(), gameData.gameLanguage(), new ArrayList<>());
                    if (createType == GameCreateType.FastSoloMode) {
                        mGameRepository.updateFastModeAutoPassCountToGame(game, 0);
                        mGameAlarmManager.startFastModeTimer(game);
                    }
                    // Passes false, so no response time is reported for this game.
                    finishGameInitializationAndGameCreate(game, false);
                    // Resolved from the background thread, only after the game has been stored and
                    // observers notified.
                    promise.resolve(true);
                    return null;
                }
            });
        } catch (Exception ex) {
            promise.resolve(false);
        }
    }

    /**
     * Decrements the saved last offline id and saves it before returning. Each call therefore
     * gives a new, lower id even if no game is ever stored under it. Example: a saved -5 returns
     * -6 and saves -6.
     */
    final long nextOfflineGameId() {
        UserPreferences userPrefs = mUserCenter.getUserPreferences();
        long lastOfflineGameId = userPrefs.getLastOfflineGameId() - 1;
        userPrefs.setLastOfflineGameId(lastOfflineGameId);
        return lastOfflineGameId;
    }
}
