/*
 * Starts game creation against another player by sending a JSON request to the React Native layer,
 * then completes creation when handed a finished Game. createGameAgainstUser filters out blocked
 * users, the coach outside solo series, and the player themself, stamps requestStartTime and emits
 * the gameCreateRequested event. finishGameInitializationAndGameCreate stores the game, notifies
 * observers and, for user-initiated games, reports how long the response took before clearing the
 * stamp. syncCreatedPracticeGameFromRN reads a practice game set up in React Native and passes its
 * creation, together with the caller's promise, to a background runnable.
 */
package com.meldelix.wwf3.game.domain;

import com.chartboost.heliumsdk.impl.GameCreateRunnable;
import com.facebook.react.bridge.Promise;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.wwf3.common.utils.ApplicationUtils;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.wwf3.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameRepository;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserRepository;
import com.meldelix.wwf3.user.domain.Words2UserCenter;

import java.util.EnumSet;
import java.util.HashSet;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class GameCreateManager {
  /**
   * Milliseconds when the last create request was sent, or -1 when no request is being timed; a
   * newer request overwrites an older one, so only the latest is measured.
   */
  public long requestStartTime = -1L;

  public GameRepository gameRepository;
  public UserRepository userRepository;
  public Words2Application application;
  public Words2UserCenter userCenter;
  public GameCenter gameCenter;
  public ZTrackManager trackManager;
  public ExceptionLogger exceptionLogger;
  public GameObservers gameObservers;
  public GameAlarmManager gameAlarmManager;
  public RNHelper rnHelper;

  @Inject
  public GameCreateManager(GameRepository gameRepository,
                           UserRepository userRepository,
                           Words2Application application,
                           Words2UserCenter userCenter,
                           GameCenter gameCenter,
                           ZTrackManager trackManager,
                           ExceptionLogger exceptionLogger,
                           GameObservers gameObservers,
                           GameAlarmManager gameAlarmManager,
                           RNHelper rnHelper) {
    this.gameRepository = gameRepository;
    this.userRepository = userRepository;
    this.application = application;
    this.userCenter = userCenter;
    this.gameCenter = gameCenter;
    this.trackManager = trackManager;
    this.exceptionLogger = exceptionLogger;
    this.gameObservers = gameObservers;
    this.gameAlarmManager = gameAlarmManager;
    this.rnHelper = rnHelper;
  }

  //Requests to create a game against a user.
  public void createGameAgainstUser(long opponentId, GameCreateType gameType, GameLanguage gameLanguage) throws UserNotFoundException {

    // Skip blocked users, and the words coach unless this is a solo series game.
    if (userCenter.isBlockedByUser(opponentId) || BlockUsersManager.getInstance().isUserBlocked(opponentId)
            || (Words2Config.isWordsCoachId(opponentId)
            && !EnumSet.of(GameCreateType.SoloSeries, GameCreateType.FastSoloSeries).contains(gameType))) {
      return;
    }

    // Playing against oneself is refused silently, the same way as the blocked cases above.
    if (userRepository.getUser().getUserId() == opponentId) {
      return;
    }

    // Stamped before the payload is built, and read back by finishGameInitializationAndGameCreate
    // to time the response.
    requestStartTime = System.currentTimeMillis();
    try {

      final JSONObject gameDataJson = new JSONObject();
      gameDataJson.put("game_lang", gameLanguage.toLanguageCode());

      final JSONObject gameJson = new JSONObject()
              .put("game_data", gameDataJson);

      // Payload shape: create_type, opponent_id and game.game_data.game_lang, for example
      // {"opponent_id":42, "game":{"game_data":{"game_lang":...}}, "create_type":...}.
      final JSONObject json = new JSONObject();
      json.put("create_type", gameType.zTrackString());
      json.put("opponent_id", opponentId);
      json.put("game", gameJson);
      rnHelper.sendEvent("gameCreateRequested", json.toString());
    } catch (JSONException ex) {
      // JSON errors are rethrown unchecked, so the only checked exception callers see is the
      // declared UserNotFoundException; requestStartTime stays set in this case.
      throw new RuntimeException("Error preparing values for requesting game create on RN " + ex);
    }
  }

  public void finishGameInitializationAndGameCreate(Game game, boolean isGameCreatedExplicitlyByUser) {
    // A null game is logged and dropped without touching the repository, the observers or the
    // timing.
    if (game == null) {
      exceptionLogger.caughtException("GameCreateManager", new Exception("Game is unexpectedly null, probably during automated testing."));
      return;
    }

    // Both updates are issued before any observer is notified.
    gameCenter.updateGameInBackground(game);
    gameRepository.createGame(game);

    // Iterating a copy lets an observer register or unregister during onGameCreated without
    // altering the set being looped over.
    HashSet<IGameCenterObserver> copiedObservers = gameObservers.copyObservers();
    for (IGameCenterObserver observer : copiedObservers) {
      observer.onGameCreated(game);
    }

    if (isGameCreatedExplicitlyByUser && requestStartTime != -1) {
      // Elapsed whole seconds, truncated by integer division: a response 2,750 ms after the
      // request gives 2.
      long responseTimeTaken = (System.currentTimeMillis() - requestStartTime) / 1000;
      trackManager.ztCount("server_performance_tracking",
              "new_game_request",
              "time_to_respond",
              ApplicationUtils.getConnectionType(application),
              ApplicationUtils.getVersionName(application),
              String.valueOf(responseTimeTaken),
              null);

      // Reset so that a later game arriving without a fresh request is not timed against this
      // stale start.
      requestStartTime = -1;
    }
  }

  // Creates the practice game that RN has set up; resolves the promise with false if the data can't be read.
  public void syncCreatedPracticeGameFromRN(JSONObject json, Promise promise) {
    try {
      // Any missing or mistyped key throws here and ends in promise.resolve(false) below.
      long gameId = json.getLong("id");
      boolean isFastPlay = json.getBoolean("is_fast_play");
      long randomSeed = json.getLong("random_seed");
      JSONObject gameDataJson = json.getJSONObject("game_data");

      long defaultUserId = userCenter.getUser().getUserId();
      long coachId = Words2Config.getOfflineWordsCoachId();
      String coachName = application.getString(Words2Config.getWordsCoachUserName(true));
      // Fast play maps to FastSoloMode and anything else to OfflineSoloMode; the opponent is
      // always the offline coach.
      GameCreateType createType = isFastPlay ? GameCreateType.FastSoloMode : GameCreateType.OfflineSoloMode;
      GameData gameData = GameData.fromJson(gameDataJson.toString());

      // The game itself is created on a background thread.
      UIUtils.runOnBackgroundThread(new GameCreateRunnable(this, gameId, defaultUserId, coachId, coachName, randomSeed, gameData, createType, promise));
    } catch (Exception ex) {
      // Only failures while reading the JSON or scheduling the runnable land here; errors raised
      // later inside the background runnable are not caught by this block.
      promise.resolve(false);
    }
  }

}
