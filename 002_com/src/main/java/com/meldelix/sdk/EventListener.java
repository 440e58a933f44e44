package com.meldelix.sdk;

/**
 * Interface to receive notifications about network and storage events that occur
 */
public interface EventListener {
	/**
	 * Notifies the listener if an event has been received, and if so what the event is, and
	 * additional data that can be provided as a result of the event
	 * @param eventType
	 *      The type of event that took place
	 * @param eventData
	 *      The data that is associated with the event type, if any (for example, for the
	 *      EXTERNAL_STORAGE_AVAILABLE event, this object can be expected to be of type boolean)
	 */
	public void onEventReceived(Events.EventType eventType, Object eventData);
}
