/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging, the push SDK's token holder. The served
 * library needs a Firebase project set up on the device (FirebaseApp, with its keys), which this program
 * has not, and throws on every call without it. Push is not rebuilt: no token is issued here, so
 * getToken fails as on a device without the push service, and the caller's own failure path runs.
 * Only the members that this program calls.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;

public class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  public static FirebaseMessaging getInstance() { return INSTANCE; }

  public Task<String> getToken() { return Tasks.forException(new IOException("No push service here")); }

  public Task<Void> deleteToken() { return Tasks.forResult(null); }
}
