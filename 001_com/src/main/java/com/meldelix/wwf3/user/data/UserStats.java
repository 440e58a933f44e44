package com.meldelix.wwf3.user.data;

import android.text.TextUtils;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.ModelObject;

import org.json.JSONException;
import org.json.JSONObject;

public class UserStats extends ModelObject {
  /**
   * 0 means no server id has been assigned yet.
   */
  public long serverId = 0L;

  public String moveScoreJson = "";

  public String moveScoreJsonLastMonth = "";

  public int numWins = 0;
  public int numLosses = 0;
  public int numTies = 0;
  public int numGames = 0;
  public int totalMoves = 0;
  public double averageGameScore = 0.0;
  public int highestGameScore = 0;
  public int lowestGameScore = 0;
  public int currentWinStreak = 0;
  public int bestWinStreak = 0;
  public int uniqueWordsCount = 0;
  public int distanceOfTiles = 0;
  public int playedAll7TilesCount = 0;
  public int unique2LetterWordsCount = 0;
  public int unique3LetterWordsCount = 0;
  public int uniqueJQXZWordsCount = 0;
  public double averageMoveScore = 0.0;
  public double averageMoveScoreLastMonth = 0.0;
  public double previousAverageWordScore = 0.0;
  public String longestWord = "";
  public int longestWordScore = 0;
  public String longestWordLastMonth = "";
  public int longestWordLastMonthScore = 0;
  public String topWord = "";
  public int topWordScore = 0;
  public String topWordLastMonth = "";
  public int topWordLastMonthScore = 0;
  public int numAbove30 = 0;
  public int numAbove30LastMonth = 0;
  public int numAbove50 = 0;
  public int numAbove50LastMonth = 0;
  public int numAbove100 = 0;
  public int numAbove100LastMonth = 0;

  public int percentDL = 0;
  public int percentTL = 0;
  public int percentDW = 0;
  public int percentTW = 0;

  public int percentDLLastMonth = 0;
  public int percentTLLastMonth = 0;
  public int percentDWLastMonth = 0;
  public int percentTWLastMonth = 0;

  public int totalScoreAllTime = 0;

  public int currentGameUserScore = 0;
  public int currentGameOpponentScore = 0;
  public int percentCurrentGameDLPlayed = 0;
  public int percentCurrentGameDWPlayed = 0;
  public int percentCurrentGameTLPlayed = 0;
  public int percentCurrentGameTWPlayed = 0;

  public int lastGameUserScore = 0;
  public int lastGameOpponentScore = 0;
  public int percentLastGameDLPlayed = 0;
  public int percentLastGameDWPlayed = 0;
  public int percentLastGameTLPlayed = 0;
  public int percentLastGameTWPlayed = 0;

  /**
   * Always returns exactly five values; missing buckets read as 0, e.g. {"bucket1":2,"bucket3":5}
   * gives [2,0,5,0,0].
   */
  public static float[] parseMoveScoreBuckets(String json) {
    float[] result = new float[5];
    // Fall back to empty buckets in cases when the JSON has not yet arrived or is otherwise
    // faulty, preventing a crash in the application
    if (!TextUtils.isEmpty(json)) {
      try {
        JSONObject root = new JSONObject(json);
        for (int x = 0; x < 5; x++) {
          // Bucket keys are 1-based but we want a 0-based array so loop from
          // 0 and add 1 when we need to pull from the buckets
          result[x] = (float)root.optDouble("bucket" + (x + 1), 0.0);
        }
      } catch (JSONException e) {
        // Log the caught exception, but proceed to send an empty array of buckets that will allow
        // the app to continue
        WFApplication.getInstance().caughtException(e);
      }
    }
    return result;
  }

  public float[] getMoveScoreGraph() { return UserStats.parseMoveScoreBuckets(this.moveScoreJson); }

  public float[] getMoveScoreGraphLastMonth() { return parseMoveScoreBuckets(this.moveScoreJsonLastMonth); }

  public UserStats() {
  }

  public UserStats(long serverId) {
    this.serverId = serverId;
  }

  @Override
  public long serverId() {
    return this.serverId;
  }

  public void setServerId(long serverId) {
    this.serverId = serverId;
  }
}
