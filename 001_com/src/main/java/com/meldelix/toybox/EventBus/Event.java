package com.meldelix.toybox.EventBus;

/**
 * Base event carrying only its type. Subclasses can add a payload.
 */
public class Event {

  private final Event$Type eventType;

  public Event(Event$Type eventType) {
    this.eventType = eventType;
  }

  public final Event$Type getEventType() {
    return this.eventType;
  }
}
