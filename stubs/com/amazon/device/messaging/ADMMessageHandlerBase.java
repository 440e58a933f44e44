/*
 * Stand-in for com.amazon.device.messaging.ADMMessageHandlerBase of Amazon Device Messaging, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.messaging;

public abstract class ADMMessageHandlerBase {
  public ADMMessageHandlerBase() {}
  public ADMMessageHandlerBase(String p0) {}
  public abstract void onMessage(android.content.Intent p0);
  public abstract void onRegistered(String p0);
  public abstract void onRegistrationError(String p0);
  public abstract void onUnregistered(String p0);
}
