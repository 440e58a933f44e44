/*
 * Holds a group name and renders the command that creates a public group. The name "chess" yields
 * "4 ogrp create mode:public name:chess".
 */
package com.meldelix.wfframework.zoom.commands;

public class ZoomCreateGroupCommand implements ZoomCommand {

	private String groupName;

	public ZoomCreateGroupCommand(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupName() {
		return groupName;
	}

	@Override
	public ZoomCommandEnum getTypeOfCommand() {
		return ZoomCommandEnum.CREATE_GROUP;
	}

	@Override
	public String getZoomCommandString() {
		return "4 ogrp create mode:public name:" + groupName;
	}

}
