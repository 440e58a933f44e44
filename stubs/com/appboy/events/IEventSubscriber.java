/*
 * Stand-in for com.appboy.events.IEventSubscriber of Braze (Appboy) SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.appboy.events;

public interface IEventSubscriber<T> {
  void trigger(Object p0);
  void trigger(com.braze.events.SdkDataWipeEvent p0);
}
