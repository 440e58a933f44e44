package com.meldelix.wfframework.zoom.commands;

public class ZoomPresenceChangeCommand implements ZoomCommand {

	private boolean notifyFriends;

	public ZoomPresenceChangeCommand(boolean notifyFriends) {
		this.notifyFriends = notifyFriends;
	}

	public boolean shouldNotifyFriends() {
		return this.notifyFriends;
	}

	@Override
	public ZoomCommandEnum getTypeOfCommand() {
		return ZoomCommandEnum.CHANGE_PRESENCE_PREFERENCE;
	}

	/**
	 * true is sent as "4 hide 1" and false as "4 hide 0". The wire keyword is hide, whatever the
	 * field name says.
	 */
	@Override
	public String getZoomCommandString() {
		return "4 hide " + (notifyFriends? 1 : 0 );
	}
}
