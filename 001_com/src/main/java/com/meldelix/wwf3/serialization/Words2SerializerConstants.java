/*
 * Holds the JSON key names that Words2Serializer.parseBigData reads from a stats entry. Keys
 * indented one level are looked up inside the object named by the unindented key above them.
 * Several nested keys are shared: score is read inside every score-bearing object, and the four
 * ratio keys dlPlayed through twPlayed are read both at the top level and inside the two
 * bonus-tile objects.
 */
package com.meldelix.wwf3.serialization;

public class Words2SerializerConstants {

    //these are the field keys read by parseBigData() inside Words2Serializer.java

    //stats fields
    public static final String winLossCount = "winLossCount";
        /**
         * These three counts are read only from inside the winLossCount object, never from the top
         * level.
         */
        public static final String winCount = "winCount";
        public static final String lossCount = "lossCount";
        public static final String tieCount = "tieCount";
    public static final String averageGameScore = "averageGameScore";
    public static final String currentWinStreak = "currentWinStreak";
    public static final String bestWinStreak = "bestWinStreak";
    public static final String highestGameScore = "highestGameScore";
        public static final String score = "score";
    public static final String lowestGameScore = "lowestGameScore";
    public static final String uniqueWordsCount = "uniqueWordsCount";
    public static final String distanceOfTiles = "distanceOfTiles";
    public static final String playedAll7TilesCount = "playedAll7TilesCount";
    public static final String unique2LetterWordsCount = "unique2LetterWordsCount";
    public static final String unique3LetterWordsCount = "unique3LetterWordsCount";
    public static final String uniqueScarceWordsCount = "uniqueScarceWordsCount";
    public static final String moveScoreGraph = "moveScoreGraph";
        /**
         * Read inside both moveScoreGraph and moveScoreGraphLastMonth; its value becomes the
         * average move score.
         */
        public static final String bucket5 = "bucket5";
    public static final String longestWord = "longestWord";
        public static final String word = "word";
        //score is already declared inside "highestGameScore"
    public static final String topMove = "topMove";
        /**
         * Names an array of words inside topMove and topMoveLastMonth; only the longest of them is
         * kept.
         */
        public static final String wordsInMove = "wordsInMove";
        //score is already declared
    public static final String gamesPlayed = "gamesPlayed";

    public static final String moveScoreGraphLastMonth = "moveScoreGraphLastMonth";
    public static final String longestWordLastMonth = "longestWordLastMonth";
    public static final String topMoveLastMonth = "topMoveLastMonth";
    public static final String thirtyPointWordCount = "thirtyPointWordCount";
    public static final String thirtyPointWordCountLastMonth = "thirtyPointWordCountLastMonth";
    public static final String fiftyPointWordCount = "fiftyPointWordCount";
    public static final String fiftyPointWordCountLastMonth = "fiftyPointWordCountLastMonth";
    public static final String hundredPointWordCount = "hundredPointWordCount";
    public static final String hundredPointWordCountLastMonth = "hundredPointWordCountLastMonth";

    /**
     * Ratio values that the serializer clamps to the range 0 to 1 and stores as whole percents.
     */
    public static final String dlPlayed = "dlPlayed";
    public static final String tlPlayed = "tlPlayed";
    public static final String dwPlayed = "dwPlayed";
    public static final String twPlayed = "twPlayed";

    public static final String dlPlayedLastMonth = "dlPlayedLastMonth";
    public static final String tlPlayedLastMonth = "tlPlayedLastMonth";
    public static final String dwPlayedLastMonth = "dwPlayedLastMonth";
    public static final String twPlayedLastMonth = "twPlayedLastMonth";

    public static final String totalScore = "totalScore";
    public static final String totalMoves = "totalMoves";

    public static final String currentGameScoreAgainst = "currentGameScoreAgainst";
    public static final String lastGameScoreAgainst = "lastGameScoreAgainst";
        /**
         * Read next to score inside currentGameScoreAgainst and lastGameScoreAgainst to give the
         * opponent's side.
         */
        public static final String oppScore = "oppScore";

    /**
     * Objects holding the four ratio keys above for a single game; their values land in the
     * percentCurrentGame and percentLastGame fields.
     */
    public static final String currentGameBonusTiles = "currentGameBonusTiles";
    public static final String lastGameBonusTiles = "lastGameBonusTiles";


}
