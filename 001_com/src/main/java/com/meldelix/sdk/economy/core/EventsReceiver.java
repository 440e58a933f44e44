package com.meldelix.sdk.economy.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Fires when connectivity or external storage changes, and tells the events hub about it.
 */
final class EventsReceiver extends BroadcastReceiver
{
  final Events events;

  EventsReceiver(Events events)
  {
    this.events = events;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    // An intent without an action matches none of these branches, since equalsIgnoreCase(null) is
    // false.
    if (ConnectivityManager.CONNECTIVITY_ACTION.equalsIgnoreCase(action))
    {
      if (context != null)
      {
        NetworkInfo ni = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // When there is no active network, this reports false rather than skipping the
        // notification.
        this.events.sendNotification(Events.EventType.NETWORK_AVAILABLE, (ni != null) && ni.isConnected());
      }
    }
    else if (Intent.ACTION_MEDIA_MOUNTED.equalsIgnoreCase(action)
        || Intent.ACTION_MEDIA_BAD_REMOVAL.equalsIgnoreCase(action)
        || Intent.ACTION_MEDIA_EJECT.equalsIgnoreCase(action)
        || Intent.ACTION_MEDIA_UNMOUNTED.equalsIgnoreCase(action)
        || Intent.ACTION_MEDIA_REMOVED.equalsIgnoreCase(action))
    {
      // Only a mount reports storage as available.
      this.events.sendNotification(Events.EventType.EXTERNAL_STORAGE_AVAILABLE, Intent.ACTION_MEDIA_MOUNTED.equalsIgnoreCase(action));
    }
  }
}
