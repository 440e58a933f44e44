/*
 * Immutable head-to-head record of wins, losses, ties and average scores against one named
 * opponent. The played-game total is derived from these values, not stored.
 */
package com.meldelix.wfframework.datamodel;

public class WFRivalryStats
{
    private final int mTies;
    
    private final int mWins;
    
    private final int mLosses;
    
    private final int mAvgOpponentScore;
    
    private final int mAvgUserScore;
    
    private final String mName;
    
    public WFRivalryStats(int ties, int wins, int losses, int avgOpponentScore, int avgUserScore, String name)
    {
        mTies = ties;
        mWins = wins;
        mLosses = losses;
        mAvgOpponentScore = avgOpponentScore;
        mAvgUserScore = avgUserScore;
        mName = name;
    }
    
    public int getTies()
    {
        return mTies;
    }

    public int getWins()
    {
        return mWins;
    }

    public int getLosses()
    {
        return mLosses;
    }

    public int getAvgOpponentScore()
    {
        return mAvgOpponentScore;
    }

    public int getAvgUserScore()
    {
        return mAvgUserScore;
    }

    public String getName()
    {
        return mName;
    }
    
    /**
     * The total is the sum of the three outcome counts. For example, 3 wins, 1 tie and 2 losses
     * give 6.
     */
    public int getPlayedGames()
    {
        return mWins + mTies + mLosses;
    }
}
