/*
 * Gson-mapped suggestion record with the JSON keys gwf_id, fb_id, ztrack and trait. Unlike
 * ReactNoTurnSuggestedFriend, the gwf id is held and read directly as a long.
 */
package com.meldelix.wfframework.datamodel;

import com.google.gson.annotations.SerializedName;

public class SuggestedFriendData {
    @SerializedName("gwf_id")
    private long mGwfId;

    @SerializedName("fb_id")
    private long mFbId;

    @SerializedName("ztrack")
    private String mZTrack;

    @SerializedName("trait")
    private String mTrait;

    public SuggestedFriendData(
        long gwfId,
        long fbId,
        String zTrack,
        String trait) {
        mGwfId = gwfId;
        mFbId = fbId;
        mZTrack = zTrack;
        mTrait = trait;
    }

    public long getGwfId() {
        return mGwfId;
    }

    public long getFbId() {
        return mFbId;
    }

    public String getZTrack() {
        return mZTrack;
    }

    public String getTrait() {
        return mTrait;
    }
}
