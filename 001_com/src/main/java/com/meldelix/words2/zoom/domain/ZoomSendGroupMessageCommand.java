/*
 * Builds the command text that posts a message to a group, URL-encoding the message so its spaces
 * can't split the command.
 */
package com.meldelix.words2.zoom.domain;

import java.net.URLEncoder;

public class ZoomSendGroupMessageCommand implements ZoomCommand {
    private final String mGroup;
    private final String mMessage;

    public ZoomSendGroupMessageCommand(String group, String message) {
        mGroup = group;
        mMessage = message;
    }

    @Override
    public ZoomCommandEnum getTypeOfCommand() {
        return ZoomCommandEnum.SEND_GROUP_MESSAGE;
    }

    @Override
    public String getZoomCommandString() {
        // Message "hi there" to group "7" yields "4 ogrp g:7 msg:hi+there"; only the message is
        // encoded.
        return ("4 ogrp g:" + mGroup + " msg:" + URLEncoder.encode(mMessage));
    }
}
