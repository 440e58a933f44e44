/*
 * Stateless command whose string is always "4 ping", tagged HEART_BEAT.
 */
package com.meldelix.wfframework.zoom.commands;

public class ZoomHeartBeatCommand implements ZoomCommand {

	@Override
	public ZoomCommandEnum getTypeOfCommand() {
		return ZoomCommandEnum.HEART_BEAT;
	}

	@Override
	public String getZoomCommandString() {
		return new String("4 ping");
	}

}
