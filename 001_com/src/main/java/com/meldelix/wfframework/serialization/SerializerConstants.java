/*
 * Shares a single array of statistic field names through a constant interface, available to any
 * class that implements or references it.
 */
package com.meldelix.wfframework.serialization;

public interface SerializerConstants {
  /**
   * Interface fields are implicitly public static final, but that fixes only the reference; the
   * array elements stay writable, so code must not change them. Many entries pair an all-time name
   * with a LastMonth variant that follows it, for example topMove and topMoveLastMonth.
   */
  String[] statNames = new String[] {
          "winLossCount",
          "gamesPlayed",
          "averageGameScore",
          "highestGameScore",
          "lowestGameScore",
          "currentWinStreak",
          "uniqueWordsCount",
          "distanceOfTiles",
          "playedAll7TilesCount",
          "unique2LetterWordsCount",
          "unique3LetterWordsCount",
          "uniqueScarceWordsCount",
          "longestWord",
          "longestWordLastMonth",
          "topMove",
          "topMoveLastMonth",
          "thirtyPointWordCount",
          "thirtyPointWordCountLastMonth",
          "fiftyPointWordCount",
          "fiftyPointWordCountLastMonth",
          "hundredPointWordCount",
          "hundredPointWordCountLastMonth",
          "dlPlayed",
          "tlPlayed",
          "dwPlayed",
          "twPlayed",
          "dlPlayedLastMonth",
          "tlPlayedLastMonth",
          "dwPlayedLastMonth",
          "twPlayedLastMonth",
          "totalScore",
          "bestWinStreak",
          "currentGameBonusTiles",
          "lastGameBonusTiles",
          "currentGameScoreAgainst",
          "lastGameScoreAgainst",
          "moveScoreGraph",
          "moveScoreGraphLastMonth"
  };
}
