/*
 * Holds one user's game statistics as public fields, tied to a user by a server id. It also turns
 * the two stored move-score graph strings into fixed five-bucket float arrays for display. Every
 * field starts at zero or an empty string until it is assigned.
 */
package com.meldelix.wfframework.datamodel;

import android.text.TextUtils;

import com.meldelix.wfframework.WFApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class UserStats extends ModelObject {

    /**
     * Sets the same field that getServerId reads, so the id given to the constructor can be
     * replaced later.
     */
    public void setServerId(long id) {
        mnUserId = id;
    }
    @Override
    public long getServerId() {
        return mnUserId;
    }
    
    
    /**
     * Stays 0 when the no-argument constructor is used and setServerId is never called.
     */
    private long mnUserId = 0;

    public int numWins = 0;
    public int numLosses = 0;
    public int numTies = 0;
    public int numGames = 0;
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
    /**
     * Expected to hold JSON object text with numeric keys "bucket1" to "bucket5"; the empty
     * default decodes to five zeros.
     */
    public String moveScoreGraph = "";
    public String moveScoreGraphLastMonth = "";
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
     * Default constructor
     */
    public UserStats() {
        /* Nothing to initialize */
    }
    
    /**
     * Constructor: set the server id to identify the user
     * @param userId
     * the ID of the user to generate stats for
     */
    public UserStats(long userId) {
        
        this.mnUserId = userId;
        
    }
    
    public float[] getMoveScoreGraph() {
        return getMoveScoreGraph(moveScoreGraph);
    }
    
    public float[] getMoveScoreGraphLastMonth() {
        return getMoveScoreGraph(moveScoreGraphLastMonth);
    }
    
    /**
     * Shared by both public graph getters, so this month's and last month's graphs decode the same
     * way. For example, {"bucket1":2.5,"bucket3":7} gives [2.5, 0, 7, 0, 0].
     */
    private static float[] getMoveScoreGraph(String moveScoreGraph) {
        // The result always has exactly five entries, and they start at zero, so callers never
        // need a length or null check.
        float[] bucketScores = new float[5];
        
        if (!TextUtils.isEmpty(moveScoreGraph)) {
            try {
                JSONObject graphScores = new JSONObject(moveScoreGraph);
                for (int i=0; i<5; ++i) {
                    // optDouble falls back to 0.0 when a bucket key is missing or is not a number,
                    // so a partial object still fills all five slots.
                    bucketScores[i] = (float) graphScores.optDouble("bucket" + (i+1), 0.0);
                }
            }
            catch (JSONException e) {
                // Only the JSONObject constructor can throw here, so unparsable text is reported
                // and the all-zero array is returned.
                WFApplication.getInstance().caughtException(e);
            }
        }
        
        return bucketScores;
    }
}
