package com.meldelix.wfframework.zoom;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;

/**
 * ZoomGroupMessageEvent represents an incoming group message event.
 */
public class ZoomGroupMessageEvent extends Event {
	/**
	 * This is the group Id in which the message was originated
	 */
	public final String groupId;
	/**
	 * This is the actual message received from the group
	 */
	public final String message;

	/**
	 * Every instance carries the fixed type ZOOM_CLIENT_GROUP_MESSAGE; both fields are stored as
	 * given.
	 */
	public ZoomGroupMessageEvent(String groupId, String message) {
		super(Event.Type.ZOOM_CLIENT_GROUP_MESSAGE);
		this.groupId = groupId;
		this.message = message;
	}
}
