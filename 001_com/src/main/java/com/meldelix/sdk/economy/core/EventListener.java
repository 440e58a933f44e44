package com.meldelix.sdk.economy.core;

/**
 * Told about the economy core's events.
 */
public interface EventListener {

    /**
     * eventData is an Object, so a listener must check or cast it according to eventType.
     */
    void onEventReceived(Events.EventType eventType, Object eventData);
}
