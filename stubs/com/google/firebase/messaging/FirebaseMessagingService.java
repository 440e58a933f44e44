/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService, the push SDK's service base (see
 * FirebaseMessaging here: push is not rebuilt). Only the members that this program's service overrides;
 * no push reaches it on this machine.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
  public void onMessageReceived(RemoteMessage message) {}

  public void onNewToken(String token) {}

  @Override
  public IBinder onBind(Intent intent) { return null; }
}
