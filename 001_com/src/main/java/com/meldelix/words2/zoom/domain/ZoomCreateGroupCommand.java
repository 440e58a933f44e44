/*
 * Renders a group-create request as a text command for the socket.
 */
package com.meldelix.words2.zoom.domain;

public class ZoomCreateGroupCommand implements ZoomCommand {

    private String mGroupName;

    public ZoomCreateGroupCommand(final String groupName) {
        mGroupName = groupName;
    }

    public String getGroupName() {
        return mGroupName;
    }

    @Override
    public ZoomCommandEnum getTypeOfCommand() {
        return ZoomCommandEnum.CREATE_GROUP;
    }

    @Override
    public String getZoomCommandString() {
        // The name is inserted unencoded, so "chess" gives "4 ogrp create mode:public name:chess".
        return "4 ogrp create mode:public name:" + mGroupName;
    }
}
