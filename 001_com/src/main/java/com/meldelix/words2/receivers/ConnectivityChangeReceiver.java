/*
 * Broadcast receiver that passes each received broadcast's context to the application's
 * connectivity manager; the intent's contents are not read.
 */
package com.meldelix.words2.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wwf3.Words2Application;

public class ConnectivityChangeReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Words2Application.getInstance().getConnectivityManager().onReceive(context);
    }
}
