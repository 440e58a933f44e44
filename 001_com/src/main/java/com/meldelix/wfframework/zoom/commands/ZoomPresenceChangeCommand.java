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
	 * true is sent as "4 hide 0" and false as "4 hide 1". The wire keyword is hide, so the flag
	 * is sent inverted.
	 */
	@Override
	public String getZoomCommandString() {
		return "4 hide " + (notifyFriends? 0 : 1 );
	}
}
