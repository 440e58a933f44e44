/*
 * Passes every connectivity broadcast's context to the application-wide manager, which recomputes
 * and debounces the connection state itself.
 */
package com.meldelix.words2.connectivity.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.Words2Application;

/**
 * Forwards connectivity broadcasts to the application's connectivity manager.
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are never read here.
        Words2Application.getInstance().getConnectivityManager().onReceive(context);
    }
}
