/*
 * Stand-in for com.braze.events.InAppMessageEvent of Braze SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.braze.events;

public class InAppMessageEvent {
  public InAppMessageEvent() {}
  /**
   * Null here, whereas Braze gives the event's message.
   */
  public Object getInAppMessage() { return null; }
}
