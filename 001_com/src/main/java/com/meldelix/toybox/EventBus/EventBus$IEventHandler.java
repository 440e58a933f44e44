package com.meldelix.toybox.EventBus;

/**
 * Receives events on the EventBus worker thread.
 */
public interface EventBus$IEventHandler {
  void onEventDispatched(Event event);
}
