/*
 * Holds a direct chat message and the friend id it goes to, and renders the "4 ochat" command.
 */
package com.meldelix.wfframework.zoom.commands;

import java.net.URLEncoder;

public class ZoomSendMessageCommand implements ZoomCommand {

	private String message;
	private Long friendId;

	public ZoomSendMessageCommand(String message, Long friendId) {
		this.message = message;
		this.friendId = friendId;
	}

	public String getMessage() {
		return message;
	}

	public Long getFriendId() {
		return friendId;
	}

	@Override
	public ZoomCommandEnum getTypeOfCommand() {
		return ZoomCommandEnum.SEND_MESSAGE;
	}

	@Override
	public String getZoomCommandString() {
		// The friend id is written as decimal text and the message is URL-encoded, so friend 42
		// with "hi there" gives "4 ochat to:42 msg:hi+there".
		return "4 ochat to:" + friendId + " msg:" + URLEncoder.encode(message);
	}

}
