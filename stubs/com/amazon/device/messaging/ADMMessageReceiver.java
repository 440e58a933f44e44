/*
 * Stand-in for com.amazon.device.messaging.ADMMessageReceiver of Amazon Device Messaging, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.messaging;

public abstract class ADMMessageReceiver {
  public ADMMessageReceiver() {}
  public ADMMessageReceiver(Object p0) {}
}
