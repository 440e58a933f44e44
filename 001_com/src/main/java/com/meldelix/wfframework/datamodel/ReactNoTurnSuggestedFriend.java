/*
 * Gson-mapped suggested friend. The gwf id is kept as a string for JSON, while the constructor and
 * getter convert it to and from a long. The played-games count is -1 until setPlayedGames is
 * called.
 */
package com.meldelix.wfframework.datamodel;

import com.google.gson.annotations.SerializedName;

public class ReactNoTurnSuggestedFriend {
    /**
     * A deserialized value that isn't a decimal long makes getGwfId throw NumberFormatException
     * when Long.parseLong runs.
     */
    @SerializedName("gwf_id")
    private String mGwfId;
    @SerializedName("fb_id")
    private long mFbId;
    @SerializedName("name")
    private String mName;
    @SerializedName("trait")
    private String mTrait;
    @SerializedName("profile_pic")
    private String mProfilePicUrl;
    @SerializedName("played_games")
    private int mPlayedGames;

    public ReactNoTurnSuggestedFriend(long gwfId, long fbId, String name, String trait, String profilePicUrl) {
        mGwfId = Long.toString(gwfId);
        mFbId = fbId;
        mName = name;
        mTrait = trait;
        mProfilePicUrl = profilePicUrl;
        // -1 marks an unknown count until setPlayedGames supplies one; Gson-built instances take
        // the JSON value instead.
        mPlayedGames = -1;
    }

    public long getGwfId() {
        return Long.parseLong(mGwfId);
    }

    public long getFbId() {
        return mFbId;
    }

    public String getName() {
        return mName;
    }

    public String getTrait() {
        return mTrait;
    }

    public String getProfilePicUrl() {
        return mProfilePicUrl;
    }

    public void setPlayedGames(int playedGames) {
        mPlayedGames = playedGames;
    }

    public int getPlayedGames() {
        return mPlayedGames;
    }

    public String toString() {
        return getName();
    }
}
