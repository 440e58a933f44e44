/*
 * Builds the command text that leaves a group, given its id.
 */
package com.meldelix.words2.zoom.domain;

public class ZoomLeaveGroupCommand implements ZoomCommand {

    private String mGroupId;

    public ZoomLeaveGroupCommand(String groupId) {
        mGroupId = groupId;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public ZoomCommandEnum getTypeOfCommand() {
        return ZoomCommandEnum.LEAVE_GROUP;
    }

    public String getZoomCommandString() {
        // For group "7" this yields "4 ogrp g:7 leave"; it differs from the join command only in
        // its last word.
        return ("4 ogrp g:" + mGroupId + " leave");
    }
}
