package com.meldelix.wwf3.game.domain;

import com.chartboost.heliumsdk.impl.OfflineMovePlayTask;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.game.data.GameCreateType;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.data.GameRepository;
import com.meldelix.wwf3.move.data.Move;
import com.meldelix.wwf3.move.data.MoveNotFoundException;
import com.meldelix.wwf3.move.data.MoveRepository;
import com.meldelix.wwf3.user.domain.Words2UserCenter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SoloModeManager {
  public final Object lock = new Object();
  public final ExceptionLogger exceptionLogger;
  public Words2Application application;
  public MoveRepository moveRepository;
  public Words2UserCenter userCenter;
  public final GameRepository gameRepository;
  public final ZTrackManager zTrackManager;
  public final GameNotificationManager gameNotificationManager;

  @Inject public SoloModeManager(
      ExceptionLogger exceptionLogger,
      GameRepository gameRepository,
      Words2Application application,
      Words2UserCenter userCenter,
      GameNotificationManager gameNotificationManager,
      ZTrackManager zTrackManager,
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
   * The layout is fixed: version 2, then rank, sensitivity, fudge factor, variance, variance
   * percentage and max score, each 4 bytes, 7 × 4 = 28, in native byte order. A reader must use
   * the same order and types.
   */
  public final ByteBuffer createSoloPlayBotBuffer() {
    // 7 values of 4 bytes each
    final ByteBuffer directBuffer = ByteBuffer.allocateDirect(28)
        .order(ByteOrder.nativeOrder());

    final int maximumWordsValue = Words2Config.getSoloPlayBotMaxAllowedScore();
    final int variance = Words2Config.getSoloPlayBotScoreDifferenceBound();
    final float maximumScoreVariancePercentage = Words2Config.getSoloPlayBotScoreDifferentialMultiplierBound();

    int currentBotDifficultyPlayerRank = userCenter.getBotDifficultyForPlayer();

    float sensitivity = Words2Config.getSoloPlayBotSensitivityMax();
    float fudgeFactor = Words2Config.getSoloPlayBotFudgeFactorMedium();

    // buffer version
    directBuffer.putInt(2);
    // The ints and floats are interleaved, so reordering these puts breaks the layout.
    directBuffer.putInt(currentBotDifficultyPlayerRank);
    directBuffer.putFloat(sensitivity);
    directBuffer.putFloat(fudgeFactor);
    directBuffer.putInt(variance);
    directBuffer.putFloat(maximumScoreVariancePercentage);
    directBuffer.putInt(maximumWordsValue);
    // The position is left at 28 and the buffer is not flipped; a reader has to read by absolute
    // index or rewind first.
    return directBuffer;
  }

  /**
   * Get the status of the next move override
   * @param lastMove Object that represents last move
   * @param defaultValue Default Value for the override
   * @return long variable
   */
  public long getNextMoveOverride(Move lastMove, long defaultValue)
  {
    // Falls back to defaultValue when the property is absent or cannot be parsed.
    long nextMove = defaultValue;

    String s = lastMove.getCustomProperties().get("solo_mode_next_move");
    if (s != null)
    {
      try
      {
        // NumberFormatException extends IllegalArgumentException, so a non-numeric value is logged
        // and the default is kept.
        nextMove = Long.valueOf(s);
      }
      catch (IllegalArgumentException e)
      {
        exceptionLogger.caughtException(e);
      }
    }
    return nextMove;
  }

  /**
   * Runs the solo mode move task for the game on a background thread
   * @param gameId id of the game
   */
  public void refreshNextMoveInBackground(final long gameId) {
    // Returns at once; the work runs on a background thread.
    UIUtils.runOnBackgroundThread(new OfflineMovePlayTask(this, gameId));
  }

  /**
   * Get all the solo mode games with FastSoloMode, OfflineSoloMode create types and delete it using
   * their GameId.
   */
  public void deleteOfflineModeGames()
  {
    // Deletes OfflineSoloMode games, then FastSoloMode games, with at most one batch delete each;
    // an empty list skips the call.
    List<Game> nextGames = gameRepository.findGamesByCreateType(GameCreateType.OfflineSoloMode.zTrackString());

    int arrayLength = nextGames.size();
    if (arrayLength > 0)
    {
      long[] l = new long[arrayLength];
      for (int i = 0; i < arrayLength; ++i)
      {
        l[i] = nextGames.get(i).getGameId();
      }
      gameRepository.deleteGames(l);
    }

    List<Game> nextFastGames = gameRepository.findGamesByCreateType(GameCreateType.FastSoloMode.zTrackString());

    int fastGamesLength = nextFastGames.size();
    if (fastGamesLength > 0)
    {
      long[] l = new long[fastGamesLength];
      for (int i = 0; i < fastGamesLength; ++i)
      {
        l[i] = nextFastGames.get(i).getGameId();
      }
      gameRepository.deleteGames(l);
    }
  }

  /**
   * Returns the next move time of a solo mode game
   * @param gameId id of the game
   * @return the next move time, or -1 if there is none or the game or move is not found
   */
  public long getSoloModeNextMoveTime(long gameId)
  {
    Game game;
    Move move;
    // -1 is the result for a missing game or move, a non-solo game, or no override.
    long nextMoveTimeFromCurrentTime = -1;
    try
    {
      game = gameRepository.getGame(gameId);
      GameCreateType gameCreateType = GameCreateType.mapCreateType(game.getCreateTypeString());
      if (Words2Config.isSoloModeGame(gameCreateType))
      {
        move = moveRepository.getLastMove(gameId);
        // The override is taken as is; it is divided by 1000 only when it exceeds the current
        // epoch seconds and the divided value lies nearer to them. For example, 1700000000000
        // becomes 1700000000.
        nextMoveTimeFromCurrentTime = getNextMoveOverride(move, nextMoveTimeFromCurrentTime);
        long nowSeconds = System.currentTimeMillis() / 1000;
        if (nextMoveTimeFromCurrentTime > nowSeconds
            && Math.abs(nextMoveTimeFromCurrentTime / 1000 - nowSeconds)
                < nextMoveTimeFromCurrentTime - nowSeconds)
        {
          nextMoveTimeFromCurrentTime /= 1000;
        }
      }
    }
    catch (GameNotFoundException | MoveNotFoundException e)
    {
    }
    return nextMoveTimeFromCurrentTime;
  }
}
