/*
 * An event that carries one typed payload, fixed at construction, alongside its type.
 */
package com.meldelix.toybox.EventBus;

public class ParametizedEvent<T> extends Event {

  private T paramObject;

  public ParametizedEvent(Event.Type eventType, T paramObject) {
    super(eventType);
    this.paramObject = paramObject;
  }

  public T getParamObject() {
    return this.paramObject;
  }
}
