/*
 * Holds a group id and renders the leave command. Id "g7" gives "4 ogrp g:g7 leave", matching the
 * join command's layout.
 */
package com.meldelix.wfframework.zoom.commands;

public class ZoomLeaveGroupCommand implements ZoomCommand {

	private String groupId;

	public ZoomLeaveGroupCommand(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupId() {
		return groupId;
	}

	@Override
	public ZoomCommandEnum getTypeOfCommand() {
		return ZoomCommandEnum.LEAVE_GROUP;
	}

	@Override
	public String getZoomCommandString() {
		return "4 ogrp g:" + groupId + " leave";
	}
}
