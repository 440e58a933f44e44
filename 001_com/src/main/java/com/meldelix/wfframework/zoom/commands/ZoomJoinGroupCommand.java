/*
 * Holds a group id and renders the join command. Id "g7" gives "4 ogrp g:g7 join", the same shape
 * as the leave command.
 */
package com.meldelix.wfframework.zoom.commands;

public class ZoomJoinGroupCommand implements ZoomCommand {

	private String groupId;

	public ZoomJoinGroupCommand(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupId() {
		return groupId;
	}

	@Override
	public ZoomCommandEnum getTypeOfCommand() {
		return ZoomCommandEnum.JOIN_GROUP;
	}

	@Override
	public String getZoomCommandString() {
		return "4 ogrp g:" + groupId + " join";
	}
}
