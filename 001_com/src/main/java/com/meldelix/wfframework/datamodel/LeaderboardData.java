/*
 * Immutable holder for one leaderboard result: leader and division JSON arrays, a size and the
 * reset time. Fields are set once in the constructor, and the arrays and Date are kept as passed,
 * so later changes by the caller show through the getters.
 */
package com.meldelix.wfframework.datamodel;

import java.util.Date;

import org.json.JSONArray;

public class LeaderboardData {
    private final JSONArray mLeaders;
    private final JSONArray mDivisions;
    private final int  mSize;
    private final Date mResetAt;

    public LeaderboardData(JSONArray pLeaders, JSONArray pDivisions, int pSize, Date pResetAt) {
        mLeaders   = pLeaders;
        mDivisions = pDivisions;
        mSize      = pSize;
        mResetAt   = pResetAt;
    }

    public JSONArray getLeaders() {
        return mLeaders;
    }

    public JSONArray getDivisions() {
        return mDivisions;
    }

    public int getSize() {
        return mSize;
    }
    
    public Date getResetAt() {
        return mResetAt;
    }
}
