/*
 * Immutable pair of a group id and message text, rendered as a group chat line.
 */
package com.meldelix.wfframework.zoom.commands;

import java.net.URLEncoder;

public class ZoomSendGroupMessageCommand implements ZoomCommand {

	private final String groupId;
	private final String message;

	public ZoomSendGroupMessageCommand(String groupId, String message) {
		this.groupId = groupId;
		this.message = message;
	}

	@Override
	public ZoomCommandEnum getTypeOfCommand() {
		return ZoomCommandEnum.SEND_GROUP_MESSAGE;
	}

	@Override
	public String getZoomCommandString() {
		// Only the message is URL-encoded, so "hi there" sent to group g7 becomes "4 ogrp g:g7
		// msg:hi+there", and the id goes in as is.
		return "4 ogrp g:" + groupId + " msg:" + URLEncoder.encode(message);
	}
}
