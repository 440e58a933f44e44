/*
 * Holds the fixed list of statistic key names for serialization code, as one string array.
 */
package com.meldelix.words2.serialization;

public interface SerializerConstants {

	/**
	 * Thirty-nine keys, many paired as a plain and a LastMonth version. An interface field is
	 * implicitly public, static and final, and lookups against these keys match only on exact
	 * spelling and case.
	 */
	public static final String[] statKeys = {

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
  		  "totalMoves",
  		  "bestWinStreak",
  		  "currentGameBonusTiles",
  		  "lastGameBonusTiles",
  		  "currentGameScoreAgainst",
  		  "lastGameScoreAgainst",
  		  "moveScoreGraph",
  		  "moveScoreGraphLastMonth"


    };
}
