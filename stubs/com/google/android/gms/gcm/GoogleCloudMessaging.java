/*
 * Stand-in for com.google.android.gms.gcm.GoogleCloudMessaging of Google Play services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
  public static final String MESSAGE_TYPE_DELETED = "deleted";
  public static final String MESSAGE_TYPE_MESSAGE = "message";
  public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";
  public GoogleCloudMessaging() {}
  public static com.google.android.gms.gcm.GoogleCloudMessaging getInstance(android.content.Context p0) { return new com.google.android.gms.gcm.GoogleCloudMessaging(); }
  public String getMessageType(android.content.Intent p0) { return ""; }
  public Object unregister() { return null; }
}
