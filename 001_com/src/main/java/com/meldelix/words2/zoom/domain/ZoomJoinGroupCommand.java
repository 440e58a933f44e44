/*
 * Builds the command text that joins a group, given its id.
 */
package com.meldelix.words2.zoom.domain;

public class ZoomJoinGroupCommand implements ZoomCommand {

    private String mGroupId;

    public ZoomJoinGroupCommand(String groupId) {
        mGroupId = groupId;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public ZoomCommandEnum getTypeOfCommand() {
        return ZoomCommandEnum.JOIN_GROUP;
    }

    public String getZoomCommandString() {
        // For group "7" this yields "4 ogrp g:7 join"; the id is inserted exactly as given.
        return ("4 ogrp g:" + mGroupId + " join");
    }
}
