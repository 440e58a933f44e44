/*
 * Stand-in for com.braze.push.BrazeFirebaseMessagingService of Braze SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.braze.push;

public class BrazeFirebaseMessagingService {
  public BrazeFirebaseMessagingService() {}
  /** Whether Braze took the push to show it: Braze is not here, so it takes none and the app handles each. */
  public static boolean handleBrazeRemoteMessage(android.content.Context context, com.google.firebase.messaging.RemoteMessage message) {
    return false;
  }
}
