/*
 * Wraps a User with the category that explains the suggestion. Each category carries a tracking
 * family string returned by getZTrackFamily.
 */
package com.meldelix.wfframework.datamodel;

public class SuggestedFriend {
    private final User mUser;
    private final SuggestedFriend.SuggestedFriendCategory mDisplayState;

    public SuggestedFriend(
        User user,
        SuggestedFriend.SuggestedFriendCategory displayState) {
        mUser = user;
        mDisplayState = displayState;
    }

    public User getUser() {
        return mUser;
    }

    public SuggestedFriend.SuggestedFriendCategory getDisplayState() {
        return mDisplayState;
    }

    /**
     * NewUser and NewPlayer map to different strings ("new" and "new_user"), and None maps to the
     * empty string.
     */
    public enum SuggestedFriendCategory {
        NewUser("new"),
        LowEngagement("low"),
        HighEngagement("high"),
        RecentOpponent("recent_opponent"),
        RecentPlayer("recent_player"),
        NewPlayer("new_user"),
        InactiveUser("inactive_user"),
        None("");

        SuggestedFriendCategory(String zTrackFamily) {
            mZTrackFamily = zTrackFamily;
        }

        public final String getZTrackFamily() {
            return mZTrackFamily;
        }

        private final String mZTrackFamily;
    }
}
