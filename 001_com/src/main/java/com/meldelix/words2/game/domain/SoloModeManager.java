/*
 * Runs solo-mode games against a bot. It reads a game's next bot move time from the last move's
 * custom properties, deletes offline and fast solo games, and plays bot moves on a background
 * thread. It also builds the parameter buffer handed to the native move logic and checks the cap
 * on active solo games. Bot moves share a lock, so they run one at a time even when several
 * threads are started.
 */
package com.meldelix.words2.game.domain;
import com.meldelix.wwf3.game.domain.GameNotificationManager;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SoloModeManager {
  private static final String TAG = "SoloModeManager";

  private final ExceptionLogger exceptionLogger;
  private final GameRepository gameRepository;
  private Words2Application application;
  private Words2UserCenter userCenter;
  private final GameNotificationManager gameNotificationManager;
  private final ZTrackManager zTrackManager;
  private MoveRepository moveRepository;

  /**
   * Held for the whole of playOfflineBotMove so that concurrent scheduled moves cannot overlap on
   * the same or different games.
   */
  final Object lock = new Object();

  @Inject
  SoloModeManager(ExceptionLogger exceptionLogger, GameRepository gameRepository,
                  Words2Application application, Words2UserCenter userCenter,
                  GameNotificationManager gameNotificationManager, ZTrackManager zTrackManager,
                  MoveRepository moveRepository) {
    this.exceptionLogger = exceptionLogger;
    this.gameRepository = gameRepository;
    this.application = application;
    this.userCenter = userCenter;
    this.gameNotificationManager = gameNotificationManager;
    this.zTrackManager = zTrackManager;
    this.moveRepository = moveRepository;
  }

  /**
   * Uses the Game/Move repos to figure out when the next move should come in.
   * @param gameId The gameId to be checked.
   * @return The next move time, or -1 if it is not a solo mode game or cannot be found.
   */
  public long getSoloModeNextMoveTime(long gameId) {

    Game game = null;
    try {
      // A missing game throws GameNotFoundException, which is caught below and turned into -1.
      game = gameRepository.getGame(gameId);
      if (!Words2Config.isSoloModeGame(GameCreateType.mapCreateType(game.getCreateTypeString()))) {
        return -1;
      }

      // A game with no moves throws MoveNotFoundException and also yields -1.
      Move lastMove = moveRepository.getLastMove(gameId);
      long defaultTimeMilliseconds = -1;
      // The -1 default comes back when the property is absent or cannot be parsed.
      long nextMoveTime = getNextMoveTimeFromMove(lastMove, defaultTimeMilliseconds);
      // The stored value is compared against the current time in seconds; a larger value whose
      // division lies nearer to it is taken as milliseconds and turned into seconds, e.g.
      // 1700000000000 becomes 1700000000. A value at or below the current second, or a future
      // value already in seconds, is returned as is, and -1 means no stored next-move time.
      long nowSeconds = System.currentTimeMillis() / 1000;
      if (nextMoveTime > nowSeconds
          && Math.abs(nextMoveTime / 1000 - nowSeconds) < nextMoveTime - nowSeconds) {
        nextMoveTime /= 1000;
      }
      return nextMoveTime;
    } catch (GameNotFoundException | MoveNotFoundException e) {
      return -1;
    }
  }

  final long getNextMoveTimeFromMove(Move move, long defaultMoveTimeInMillis) {
    // The move must not be null; the value is read from its "solo_mode_next_move" property.
    String moveCustomProperties = move.getCustomProperties().get("solo_mode_next_move");

    return parseNextMoveTime(moveCustomProperties, defaultMoveTimeInMillis);
  }

  private long parseNextMoveTime(String nextMoveFromCustomProps, long defaultMoveTimeInMillis) {
    if (nextMoveFromCustomProps == null) {
      return defaultMoveTimeInMillis;
    }

    try {
      // Long.valueOf throws NumberFormatException, a subclass of IllegalArgumentException, so
      // "abc" is logged and the default is returned.
      return Long.valueOf(nextMoveFromCustomProps);
    } catch (IllegalArgumentException e) {
      exceptionLogger.caughtException(e);
    }

    return defaultMoveTimeInMillis;
  }

  public void deleteOfflineModeGames() {
    // Offline and fast solo games are handled in two separate passes; each gathers its ids into an
    // array and deletes them in one call, skipped when the list is empty.
    List<Game> games = this.gameRepository.findGamesByCreateType(GameCreateType.OfflineSoloMode.zTrackString());
    int gamesSize = games.size();

    if (gamesSize > 0) {
      long[] gameIds = new long[gamesSize];

      for (int i = 0; i < gamesSize; i++) {
        gameIds[i] = games.get(i).getGameId();
      }

      this.gameRepository.deleteGames(gameIds);
    }
    List<Game> fastPlayGames = this.gameRepository.findGamesByCreateType(GameCreateType.FastSoloMode.zTrackString());
    gamesSize = fastPlayGames.size();
    if (gamesSize > 0) {
      long[] gameIds = new long[gamesSize];

      for (int i = 0; i < gamesSize; i++) {
        gameIds[i] = fastPlayGames.get(i).getGameId();
      }

      this.gameRepository.deleteGames(gameIds);
    }
  }

  final void scheduleOfflineMove(final long gameId) {
    // Each call starts a new thread and returns at once; the lock inside playOfflineBotMove makes
    // these threads run one after another.
    new Thread(() -> {
      playOfflineBotMove(gameId);
    }).start();
  }

  public ByteBuffer buildBotParams() {
    // 28 bytes fit the seven 4-byte values written below, four ints and three floats, in the
    // platform's native byte order.
    ByteBuffer parms = ByteBuffer.allocateDirect(28).order(ByteOrder.nativeOrder());
    int maxScoreAllowed = Words2Config.getSoloPlayBotMaxAllowedScore();
    int maxDiff = Words2Config.getSoloPlayBotScoreDifferenceBound();
    float ratioBound = Words2Config.getSoloPlayBotScoreDifferentialMultiplierBound();
    int botDifficulty = userCenter.getBotDifficultyForPlayer();
    float sensitivity = Words2Config.getSoloPlayBotSensitivityMax();
    float fudgeFactor = Words2Config.getSoloPlayBotFudgeFactorMedium();
    // The write order is the layout the reader of this buffer sees, so reordering these puts
    // changes which value lands in each slot.
    parms.putInt(2);
    parms.putInt(botDifficulty);
    parms.putFloat(sensitivity);
    parms.putFloat(fudgeFactor);
    parms.putInt(maxDiff);
    parms.putFloat(ratioBound);
    parms.putInt(maxScoreAllowed);
    return parms;
  }

  private void playOfflineBotMove(long gameId) {
    synchronized (lock) {
      // Renames the worker thread so it can be told apart in thread dumps and logs.
      Thread.currentThread().setName("Words2GameCenter_OFFLINE_MODE_PLAY_MOVE");

      // Blocks until Cocos is ready, since the move is played through native callbacks.
      application.waitForCocosInit();

      try {
        Game game = this.gameRepository.getGame(gameId);

        // A finished or out-of-sync game gets no bot move.
        if (game.isGameOver() || game.isGameOutOfSync()) {
          return;
        }

        long lastPlayedMoveUserId = moveRepository.getLastPlayedMoveUserId(gameId);
        // If the opponent played the last move, it is the user's turn, so the attempt is logged
        // and dropped.
        if (game.getOpponentId() == lastPlayedMoveUserId) {
          exceptionLogger.caughtException(new Throwable("Bot Tried to play offline move on users turn for gameId " + gameId));
          return;
        }

        // The native logic plays the bot's move using the parameter buffer built above.
        GameLogicCallbacks.automateMoveForBot(gameId, buildBotParams());
        Words2Callbacks.updateMoveNotifications();

        // A local notification is raised and counted in tracking only after the move was played.
        gameNotificationManager.generateLocalNotifForSoloModeGame(gameId);
        zTrackManager.ztCount("notification",
                "game",
                "local_notif",
                "solo_play",
                "scheduled",
                GameLanguage.toLanguageAndCountryCode(
                        LocalizationManager.getDefaultLanguageForLocalUser()),
                null,
                null,
                true);
      } catch (GameNotFoundException | OutOfMemoryError e) {
        // Missing games and out-of-memory errors are logged rather than ending the worker thread
        // with an error.
        exceptionLogger.caughtException(e);
      }
    }
  }

  public boolean hasLessThanMaxSoloPlayGames() {
    // Only games waiting on the user or on the opponent are counted.
    List<Game> activeGames = gameRepository.getGames(true, GameDisplayState.MOVE_USER, GameDisplayState.MOVE_OPPONENT);
    int numSoloPlayGames = 0;

    int len = activeGames.size();
    for (int i = 0; i < len; i++) {
      if (Words2Config.isSoloModeGame(GameCreateType.mapCreateType(activeGames.get(i).getCreateTypeString()))) {
        ++numSoloPlayGames;
      }
    }

    int maxSoloGames = Words2Config.getOfflineSoloPlayMaxGames();
    // A negative maximum means no cap; with a maximum of 3, three solo games give false and two
    // give true.
    return ((numSoloPlayGames < maxSoloGames) || maxSoloGames < 0);
  }
}
