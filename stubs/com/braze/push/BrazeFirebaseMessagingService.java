/*
 * Stand-in for com.braze.push.BrazeFirebaseMessagingService of Braze SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.braze.push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class BrazeFirebaseMessagingService {
  public BrazeFirebaseMessagingService() {}

  /** No Braze service here, so no message is Braze's: the app's own handlers take every push. */
  public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
    return false;
  }
}
