/*
 * Holds one user's game statistics as plain mutable fields with getters and setters, and stores
 * them as a JSON string under the key "stats" in a SharedPreferences file named per user and game
 * code. saveJSON writes whatever JSONObject it is given and ignores this instance's fields.
 * getFromJSON reads that string back and passes it to the application's serializer, returning null
 * when nothing is stored or when parsing fails. Both methods name the file through
 * getStatsSharedPreferencesFile, so a save and a later load for the same pair reach the same file.
 */
package com.meldelix.words2.datamodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.Words2Application;

import org.json.JSONObject;

/**
 * No setter validates or relates its value to any other, so keeping the counters consistent, such
 * as wins plus losses plus ties against games, is up to the caller.
 */
public class Words2UserStats {
    private int numWins;
    private int numLosses;
    private int numTies;
    private int numGames;
    /**
     * Stored independently of numWinningStreak; nothing here keeps the current streak at or below
     * the recorded one.
     */
    private int numCurrentWinningStreak;
    private int numWinningStreak;
    private int highestScoringGame;
    private int lowestScoringGame;
    private int numAbove30;
    private int numAbove50;
    private int numAbove100;
    private int numDL;
    private int numTL;
    private int numDW;
    private int numTW;
    private int numBingo;
    private int highestScoreForMove;
    private int totalGameScore;
    /**
     * Both String fields stay null until set; the int fields start at 0.
     */
    private String longestWord;
    private String highestScoringWord;
    /**
     * Held apart from highestScoringWord, so setting one leaves the other unchanged.
     */
    private int highestScoringWordPoints;

    /**
     * Only returns the value last set; nothing in this class sums game scores.
     */
    public int getTotalGameScore() {
        return totalGameScore;
    }

    public void setTotalGameScore(final int totalGameScore) {
        this.totalGameScore = totalGameScore;
    }

    public int getHighestScoreForMove() {
        return highestScoreForMove;
    }

    public void setHighestScoreForMove(final int highestScoreForMove) {
        this.highestScoreForMove = highestScoreForMove;
    }

    public int getNumAbove30() {
        return numAbove30;
    }

    public void setNumAbove30(final int numAbove30) {
        this.numAbove30 = numAbove30;
    }

    public int getNumAbove50() {
        return numAbove50;
    }

    public void setNumAbove50(final int numAbove50) {
        this.numAbove50 = numAbove50;
    }

    public int getNumAbove100() {
        return numAbove100;
    }

    public void setNumAbove100(final int numAbove100) {
        this.numAbove100 = numAbove100;
    }

    public int getHighestScoringGame() {
        return highestScoringGame;
    }

    public void setHighestScoringGame(final int highestScoringGame) {
        this.highestScoringGame = highestScoringGame;
    }

    public int getLowestScoringGame() {
        return lowestScoringGame;
    }

    public void setLowestScoringGame(final int lowestScoringGame) {
        this.lowestScoringGame = lowestScoringGame;
    }

    public int getNumWinningStreak() {
        return numWinningStreak;
    }

    public void setNumWinningStreak(final int numWinningStreak) {
        this.numWinningStreak = numWinningStreak;
    }

    public int getNumCurrentWinningStreak() { return numCurrentWinningStreak; }

    public void setNumCurrentWinningStreak(final int numCurrentWinningStreak) {
        this.numCurrentWinningStreak = numCurrentWinningStreak;
    }

    public int getNumWins() {
        return numWins;
    }

    public void setNumWins(final int numWins) {
        this.numWins = numWins;
    }

    public int getNumLosses() {
        return numLosses;
    }

    public void setNumLosses(final int numLosses) {
        this.numLosses = numLosses;
    }

    public int getNumGames() {
        return numGames;
    }

    public void setNumGames(final int numGames) {
        this.numGames = numGames;
    }

    public int getNumTies() {
        return numTies;
    }

    public void setNumTies(final int numTies) {
        this.numTies = numTies;
    }

    public int getNumDL() {
        return numDL;
    }

    public void setNumDL(final int numDL) {
        this.numDL = numDL;
    }

    public int getNumTL() {
        return numTL;
    }

    public void setNumTL(final int numTL) {
        this.numTL = numTL;
    }

    public int getNumDW() {
        return numDW;
    }

    public void setNumDW(final int numDW) {
        this.numDW = numDW;
    }

    public int getNumTW() {
        return numTW;
    }

    public void setNumTW(final int numTW) {
        this.numTW = numTW;
    }

    public int getHighestScoringWordPoints() {
        return highestScoringWordPoints;
    }

    public void setHighestScoringWordPoints(final int highestScoringWordPoints) {
        this.highestScoringWordPoints = highestScoringWordPoints;
    }

    public String getHighestScoringWord() {
        return highestScoringWord;
    }

    public void setHighestScoringWord(final String highestScoringWord) {
        this.highestScoringWord = highestScoringWord;
    }

    public String getLongestWord() {
        return longestWord;
    }

    public void setLongestWord(final String longestWord) {
        this.longestWord = longestWord;
    }

    public int getNumBingo() {
        return numBingo;
    }

    public void setNumBingo(final int numBingo) {
        this.numBingo = numBingo;
    }

    /**
     * Saves the user stats to SharedPrefs
     * @param jsonObject the JSON object to save. It should contain the passed in user's stats
     * @param gameCode the game code
     * @param userId the user ID
     */
    public void saveJSON(JSONObject jsonObject, String gameCode, long userId) {
        // The name is derived, not stored, so the load must be called with the same userId and
        // gameCode to find this entry.
        String preferenceFile = getStatsSharedPreferencesFile(userId, gameCode);
        // The file is private to the app; each user and game code pair gets its own
        // preferences file.
        SharedPreferences prefs = Words2Application.getInstance().getSharedPreferences(preferenceFile, Context.MODE_PRIVATE);
        // Each save replaces the earlier "stats" string in this file and does not merge with it.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("stats", jsonObject.toString());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a load in the same process right after sees the new string even before the disk write
        // ends.
        editor.apply();
    }

    /**
     * Attempts to locate a user stats entry on disk and if it exists - construct it
     * @param gameCode the game code
     * @param userId the user ID
     * @return returns a {@link Words2UserStats} object if found, null otherwise
     */
    public Words2UserStats getFromJSON(String gameCode, long userId) {

        // Load the stats
        String preferenceFile = getStatsSharedPreferencesFile(userId, gameCode);
        SharedPreferences prefs = Words2Application.getInstance().getSharedPreferences(preferenceFile, Context.MODE_PRIVATE);
        // The null default tells a missing entry apart from a stored string.
        String jsonString = prefs.getString("stats", null);

        if (jsonString != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // The result is built by the serializer, so this instance's own fields are neither
                // read nor changed. Any exception, whether from malformed JSON or from parseStats,
                // is swallowed and the method falls through to null.
                return Words2Application.getInstance().getSerializer().parseStats(jsonObject);
            } catch (Exception e) {
                // nothing for now - this is ok.
            }
        }

        return null;
    }

    public String getStatsSharedPreferencesFile(long userId, String gameCode) {
        // Joins the id and the code with an underscore, for example userId 42 and gameCode "abc"
        // give "42_abc". A null gameCode becomes the text "null", giving "42_null".
        return userId + "_" + gameCode;
    }
}
