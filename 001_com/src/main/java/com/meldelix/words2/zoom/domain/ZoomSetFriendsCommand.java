/*
 * Builds the command text that sets a user's friend list to the given ids, which are joined into
 * one field.
 */
package com.meldelix.words2.zoom.domain;

import android.text.TextUtils;

import java.util.List;

public class ZoomSetFriendsCommand implements ZoomCommand{

    private List<Long> mFriendIds;
    private String mUserId;

    public ZoomSetFriendsCommand(String userId, List<Long> friendIds) {
        mFriendIds = friendIds;
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }

    public List<Long> getFriendId() {
        return mFriendIds;
    }

    public ZoomCommandEnum getTypeOfCommand() {
        return ZoomCommandEnum.SET_FRIENDLIST;
    }

    public String getZoomCommandString() {
        // This line joins mFriendIds into a comma seperated list
        final String friendIdList = TextUtils.join(",", mFriendIds);
        // User "9" with ids [3, 5] yields "4 friendlist uid:9 set:3,5"; an empty list leaves
        // nothing after "set:".
        final String returnValue = "4 friendlist uid:" + mUserId + " set:" + friendIdList;
        return returnValue;
    }

}
