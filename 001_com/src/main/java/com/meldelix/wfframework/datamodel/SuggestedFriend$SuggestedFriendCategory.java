package com.meldelix.wfframework.datamodel;

public enum SuggestedFriend$SuggestedFriendCategory {
    NewUser("new"),
    LowEngagement("low"),
    HighEngagement("high"),
    RecentOpponent("recent_opponent"),
    RecentPlayer("recent_player"),
    NewPlayer("new_user"),
    InactiveUser("inactive_user"),
    None("");

    /**
     * Each category carries the family string used for tracking; None uses an empty string.
     */
    SuggestedFriend$SuggestedFriendCategory(String zTrackFamily) {
        mZTrackFamily = zTrackFamily;
    }

    public final String getZTrackFamily() {
        return mZTrackFamily;
    }

    private final String mZTrackFamily;
}
