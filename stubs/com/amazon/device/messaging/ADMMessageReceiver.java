/*
 * Stand-in for com.amazon.device.messaging.ADMMessageReceiver of Amazon Device Messaging, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.messaging;

public abstract class ADMMessageReceiver extends android.content.BroadcastReceiver {
  public ADMMessageReceiver() {}
  public ADMMessageReceiver(Object p0) {}
  /** The manifest registers the receiver; no ADM message reaches this machine. */
  @Override
  public void onReceive(android.content.Context context, android.content.Intent intent) {}
}
