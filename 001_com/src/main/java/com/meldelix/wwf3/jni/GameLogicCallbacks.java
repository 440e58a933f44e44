/*
 * Hands the current Java game state to native game logic and exposes native dictionary and
 * letter-scoring queries. Each public bridge method takes a local player id, looks up that game's
 * data through the application's game data factory, turns it into a string and passes it to the
 * matching private native routine. All four bridge methods hold the same lock, so their lookup,
 * serialization and native call run one at a time. The directly declared native queries are not
 * guarded by that lock. A whole-game simulation returns its scores as a MoveSimulationResult.
 */
package com.meldelix.wwf3.jni;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.ui.Words2GameData;

import java.nio.ByteBuffer;

public class GameLogicCallbacks
{
  private static final String LOG_TAG = "GameLogicCallbacks";
  /**
   * Lock shared by automateMoveForBot, automatePassMoveForPlayer, automateResignMoveForPlayer and
   * simulateEntireGame. Two requests therefore cannot interleave their game data reads with each
   * other's native work.
   */
  private static final Object SYNC_ROOT = new Object();

  /***************************************
   *
   * ----------------------------- Native functions ------------------------------
   *
   ***************************************/
  public static native void InitGameBoardLoc();
  public static native String getAlphabetsSummary();
  public static native String getLetterScoresAsString(String word);
  public static native void setWordListOverrides(String wordListOverrides, String wordListExceptionOverrides);
  public static native boolean isValidWord(String word);
  public static native boolean isDictionaryEnabled();
  public static native void setDictionaryEnabled(boolean enabled);

  /**
   * Receives the serialized game string together with the caller's ByteBuffer, which is handed
   * over unchanged from automateMoveForBot.
   */
  private static native void internalAutomateBotMove(String gameData, ByteBuffer exchangeBuffer);

  private static native void internalAutomatePlayerPassMove(String gameData);

  private static native void internalAutomatePlayerResignMove(String gameData);

  private static native MoveSimulationResult simulateEntireGameInternal(String gameData);

  /***************************************
   *
   * ----------------------------- JNI bridge methods ------------------------------
   *
   ***************************************/

  public static void automateMoveForBot(long localPlayerId, ByteBuffer exchangeBuffer)
  {
    // The lookup and the native call sit inside one critical section, so the string sent to native
    // code comes from a single consistent read.
    synchronized (SYNC_ROOT) {
      Words2GameData gameData = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), localPlayerId);
      String gameDataStr = gameData.getGameDataString();
      internalAutomateBotMove(gameDataStr, exchangeBuffer);
    }
  }

  public static void automatePassMoveForPlayer(long localPlayerId)
  {
    synchronized (SYNC_ROOT) {
      Words2GameData gameData = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), localPlayerId);
      String gameDataStr = gameData.getGameDataString();
      internalAutomatePlayerPassMove(gameDataStr);
    }
  }

  public static void automateResignMoveForPlayer(long localPlayerId)
  {
    synchronized (SYNC_ROOT) {
      Words2GameData gameData = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), localPlayerId);
      String gameDataStr = gameData.getGameDataString();
      internalAutomatePlayerResignMove(gameDataStr);
    }
  }

  public static MoveSimulationResult simulateEntireGame(long localPlayerId)
  {
    synchronized (SYNC_ROOT) {
      Words2GameData gameData = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), localPlayerId);
      String gameDataStr = gameData.getGameDataString();
      // Returning from inside the synchronized block releases the lock only after the native
      // simulation has produced its result.
      return simulateEntireGameInternal(gameDataStr);
    }
  }

  /**
   * Mutable holder with public fields for the simulation's scores and final word. The
   * constructor's lastWordScore argument is stored as lastPlayedScore.
   */
  public static class MoveSimulationResult {
    public int currentUserScore;
    public int opponentScore;
    public int lastPlayedScore;
    public String lastWord;

    public MoveSimulationResult(int userScore, int opponentScore, int lastWordScore, String lastWord) {
      this.currentUserScore = userScore;
      this.opponentScore = opponentScore;
      this.lastPlayedScore = lastWordScore;
      this.lastWord = lastWord;
    }

    @Override
    public String toString() {
      StringBuilder resultBuilder = new StringBuilder();
      // For example, scores 120, 95 and 18 with the word "QUIZ" produce "[120,95,18,QUIZ]". A null
      // lastWord is appended as the text "null".
      resultBuilder.append("[").append(currentUserScore).append(",").append(opponentScore).append(","). append(lastPlayedScore).append(",");
      resultBuilder.append(lastWord).append("]");
      return resultBuilder.toString();
    }
  }
}
