/*
 * Forwards each connectivity broadcast to the application's shared Words2ConnectivityManager,
 * which re-reads the network state and posts any change after a one-second delay.
 */
package com.meldelix.wwf3.connectivity.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wwf3.Words2Application;

public class ConnectivityChangeReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    Words2ConnectivityManager connectivityManager = Words2Application.getInstance().getConnectivityManager();
    connectivityManager.onReceive(context);
  }
}
