package com.meldelix.wfframework.datamodel;

/**
 * A user shown as a suggested friend, together with the category it is displayed under.
 */
public class SuggestedFriend {
    private final User mUser;
    private final SuggestedFriend$SuggestedFriendCategory mDisplayState;

    public SuggestedFriend(
        User user,
        SuggestedFriend$SuggestedFriendCategory displayState) {
        mUser = user;
        mDisplayState = displayState;
    }

    public User getUser() {
        return mUser;
    }

    public SuggestedFriend$SuggestedFriendCategory getDisplayState() {
        return mDisplayState;
    }
}
