/*
 * Requests a user's friend list. User id "u1" is rendered as "4 friendlist uid:u1 get", with the
 * id inserted as is.
 */
package com.meldelix.wfframework.zoom.commands;

public class ZoomGetFriendsCommand implements ZoomCommand {

	private String userId;

	public ZoomGetFriendsCommand( String userId ) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	@Override
	public ZoomCommandEnum getTypeOfCommand() {
		return ZoomCommandEnum.GET_FRIENDLIST;
	}

	@Override
	public String getZoomCommandString() {
		return "4 friendlist uid:" + userId + " get";
	}
}
