/*
 * Holds a user id and a list of friend ids, and renders them as a text friend-list add command for
 * the socket.
 */
package com.meldelix.words2.zoom.domain;

import android.text.TextUtils;

import java.util.List;

public class ZoomAddFriendsCommand implements ZoomCommand {
    /**
     * Kept by reference, so later changes to the caller's list show up in the command string.
     */
    private List<Long> mFriendIds;
    private String mUserId;

    public ZoomAddFriendsCommand(final String userId, final List<Long> friendIds) {
        mFriendIds = friendIds;
        mUserId = userId;

    }

    public String getUserId() {
        return mUserId;
    }

    public List<Long> getFriendId() {
        return mFriendIds;
    }

    @Override
    public ZoomCommandEnum getTypeOfCommand() {
        return ZoomCommandEnum.ADD_FRIENDLIST;
    }

    @Override
    public String getZoomCommandString() {
        // For userId "7" and ids [3, 5] this gives "4 friendlist uid:7 add:3,5"; an empty list
        // leaves nothing after "add:".
        final String friendIdString = TextUtils.join(",", mFriendIds);
        return "4 friendlist uid:" + mUserId + " add:" + friendIdString;
    }
}
