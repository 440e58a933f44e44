/*
 * A process-wide singleton that passes events to registered Java listeners and, for session
 * events, to native code. sendNotification calls every listener first, then maps SESSION_CHANGED
 * and SESSION_EXPIRED to an event code and a session state for sendJNINotification. Other event
 * types reach only the Java listeners. registerReceiver and unregisterReceiver manage one
 * BroadcastReceiver for connectivity and media changes, and a flag keeps it registered at most
 * once.
 */
package com.meldelix.sdk.economy.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.ArrayList;
import java.util.List;

public enum Events
{
  INSTANCE;

  /** The core's events, as the other copy of this class (com.meldelix.sdk.Events) names them. */
  public enum EventType {
    SESSION_CHANGED,
    SESSION_EXPIRED,
    NETWORK_AVAILABLE,
    EXTERNAL_STORAGE_AVAILABLE
  }
  
  private List<EventListener> listeners = new ArrayList<EventListener>();
  /**
   * Prevents double registration, and lets unregisterReceiver act only after a registration has
   * happened.
   */
  private boolean receiverRegistered = false;
  private BroadcastReceiver receiver = new EventsReceiver(this);
  
  private Events() {}
  
  public final synchronized void sendNotification(Events.EventType eventType, Object data)
  {
    int eventCode = 0;
    // Iterates over a copy so a listener can add or remove listeners from its callback. The lock
    // is reentrant, so without the copy the list could change during the loop.
    for (EventListener listener : new ArrayList<EventListener>(this.listeners)) {
      listener.onEventReceived(eventType, data);
    }
    try
    {
      // Native codes: event 1 = session expired; session state 1 = anonymous, 2 = non-anonymous.
      int sessionState;
      switch (eventType)
      {
      case SESSION_CHANGED:
        {
          Session session = (Session)data;
          if (session != null) {
            sessionState = session.isAnonymous() ? 1 : 2;
          } else {
            // A null session is sent as state 0, and SESSION_CHANGED always uses event code 0.
            sessionState = 0;
          }
          break;
        }
      case SESSION_EXPIRED:
        sessionState = 0;
        eventCode = 1;
        break;
      default:
        // The native core has no codes for other events
        return;
      }
      sendJNINotification(eventCode, sessionState);
    }
    catch (UnsatisfiedLinkError e)
    {
      // If the native library is missing, only the native notification is lost, because the Java
      // listeners have already been called.
      EconomyLog.i("Events", "UnsatisfiedLinkError, native Acme API event listeners will not receive EventType notifications: " + e.toString());
    }
  }
  
  public final synchronized void addListener(EventListener listener)
  {
    if (listener == null) {
      EconomyLog.w("Events", "Cannot add a null Acme event listener");
    } else if (!this.listeners.contains(listener)) {
      this.listeners.add(listener);
    }
  }
  
  public final synchronized void removeListener(EventListener listener)
  {
    if (listener == null) {
      EconomyLog.w("Events", "Attempt to remove a null Acme event listener is invalid, and will be ignored");
    } else {
      this.listeners.remove(listener);
    }
  }
  
  public final synchronized void removeAllListeners()
  {
    this.listeners.clear();
  }
  
  public final boolean isExternalStorageAvailable()
  {
    return PathSpec.StorageType.EXTERNAL.isAvailable();
  }
  
  public final boolean isExternalStorageWritable()
  {
    return PathSpec.StorageType.EXTERNAL.isWritable();
  }
  
  public final boolean isNetworkAvailable(Context context)
  {
    if (context == null)
    {
      EconomyLog.w("Events", "Network availability check will return false, supplied context is null");
    }
    else
    {
      // Returns true only when there is an active network that is connected; a null context gives
      // false.
      NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
      if ((activeNetworkInfo != null) && (activeNetworkInfo.isConnected())) {
        return true;
      }
    }
    return false;
  }
  
  protected final synchronized void registerReceiver(Context context)
  {
    if ((!this.receiverRegistered) && (context != null))
    {
      // Registers on the application context, so the registration does not depend on the lifetime
      // of the context passed in.
      Context applicationContext = context.getApplicationContext();
      IntentFilter connectivityFilter = new IntentFilter();
      connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
      IntentFilter mediaFilter = new IntentFilter();
      mediaFilter.addAction("android.intent.action.MEDIA_MOUNTED");
      mediaFilter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
      mediaFilter.addAction("android.intent.action.MEDIA_EJECT");
      mediaFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
      mediaFilter.addAction("android.intent.action.MEDIA_REMOVED");
      // Media broadcasts carry a file URI as data, so without this scheme the media filter would
      // not match them.
      mediaFilter.addDataScheme("file");
      applicationContext.registerReceiver(this.receiver, connectivityFilter);
      applicationContext.registerReceiver(this.receiver, mediaFilter);
      this.receiverRegistered = true;
    }
  }
  
  protected final synchronized void unregisterReceiver(Context context)
  {
    if ((this.receiverRegistered) && (context != null))
    {
      // A single unregister call removes the receiver from both filters it was registered with.
      context.getApplicationContext().unregisterReceiver(this.receiver);
      this.receiverRegistered = false;
    }
  }
  
  private native void sendJNINotification(int eventCode, int sessionState);
}
