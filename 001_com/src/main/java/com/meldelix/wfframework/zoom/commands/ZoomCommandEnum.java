package com.meldelix.wfframework.zoom.commands;

/**
 * Types of commands sent to the Zoom server.
 */
public enum ZoomCommandEnum {
	/**
	 * Each command class returns exactly one of these from getTypeOfCommand.
	 */
	START_SESSION,
	SEND_MESSAGE,
	CREATE_GROUP,
	JOIN_GROUP,
	LEAVE_GROUP,
	CHANGE_PRESENCE_PREFERENCE,
	ADD_FRIENDLIST,
	SET_FRIENDLIST,
	GET_FRIENDLIST,
	HEART_BEAT,
	SEND_GROUP_MESSAGE
	;
}
