/*
 * An event that carries one caller-supplied value of type T alongside its type.
 */
package com.meldelix.words2.base.eventbus;
import com.meldelix.wwf3.base.eventbus.Event;

public class ParametizedEvent<T> extends Event {

  private T a;

  public ParametizedEvent(Type aType, T aT) {
    super(aType);
    a = aT;
  }

  public T getParamObject() {
    return a;
  }
}
