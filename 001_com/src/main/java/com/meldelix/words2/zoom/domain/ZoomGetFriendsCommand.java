/*
 * Builds the command text that asks for one user's friend list.
 */
package com.meldelix.words2.zoom.domain;

public class ZoomGetFriendsCommand implements ZoomCommand {

    private String mUserId;

    public ZoomGetFriendsCommand(String userId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }

    public ZoomCommandEnum getTypeOfCommand() {
        return ZoomCommandEnum.GET_FRIENDLIST;
    }

    public String getZoomCommandString() {
        // For user id "42" this yields "4 friendlist uid:42 get"; a null id is written as "null".
        return ("4 friendlist uid:" + mUserId + " get"); 
    }
}
