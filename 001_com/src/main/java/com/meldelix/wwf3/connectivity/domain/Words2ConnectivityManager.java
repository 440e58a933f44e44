package com.meldelix.wwf3.connectivity.domain;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.CurrentDevice;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class Words2ConnectivityManager implements EventBus.IEventHandler
{
  public Context mAppContext;
  public ArrayList<WeakReference<ConnectionChangedListener>> listeners = new ArrayList<WeakReference<ConnectionChangedListener>>();
  public EventBus eventBus;
  public Handler handler = new Handler(Looper.getMainLooper());
  public boolean connected = false;
  public boolean dispatched = false;
  public boolean statePosted= false;

  public interface ConnectionChangedListener {
    public void onConnected();
    public void onDisconnected();
  }

  public Runnable notifyTask = new Runnable() {
    @Override
    public void run() {
      synchronized (Words2ConnectivityManager.this) {
        notifyConnectionState(Words2ConnectivityManager.this, connected);
        dispatched = true;
      }
    }
  };

  /**
   * Static so the posted task can call it with the outer instance. It dispatches the bus event
   * first, then notifies live listeners and compacts the list in place.
   */
  public static void notifyConnectionState(Words2ConnectivityManager that, boolean connectionState)
  {
    synchronized (that) {

      if (connectionState) {
        that.eventBus.dispatchEvent(new Event(Event.Type.APP_CONNECTED));
      } else {
        that.eventBus.dispatchEvent(new Event(Event.Type.APP_DISCONNECTED));
      }

      // Callbacks run over a copy, so listeners may add or remove themselves while being notified.
      ArrayList<WeakReference<ConnectionChangedListener>> snapshot = new ArrayList<WeakReference<ConnectionChangedListener>>(that.listeners);
      int originalSize = snapshot.size();
      for (int i = 0; i < originalSize; i++)
      {
        WeakReference<ConnectionChangedListener> rc = snapshot.get(i);
        ConnectionChangedListener onetime = rc.get();
        if (onetime != null) {
          if (connectionState) {
            onetime.onConnected();
          } else {
            onetime.onDisconnected();
          }
        }
      }
      // Prunes the references whose listeners were collected from the live list, keeping the
      // order of the others.
      Iterator<WeakReference<ConnectionChangedListener>> iter = that.listeners.iterator();
      while (iter.hasNext())
      {
        if (iter.next().get() == null)
        {
          iter.remove();
        }
      }
    }
  }

  /**
   * Runs one check at construction, so a state is always pending. It then re-checks whenever the
   * app comes to the foreground.
   */
  @Inject
  public Words2ConnectivityManager(@Named("application_context") Context context, EventBus eventBus)
  {
    super();

    mAppContext = context;
    this.eventBus = eventBus;
    // initially forcefully set connectivity
    onReceive(mAppContext);

    this.eventBus.registerEvent(Event.Type.APP_FOREGROUNDED, this);
  }

  // add a connectivity listener using default of notifying
  // the connectivity status on subscription.
  public synchronized void addConnectivityListener (ConnectionChangedListener ccl)
  {
    addConnectivityListener(ccl, true);
  }

  // Schedule a change to be posted after a delay of 1 second. A newer change arriving
  // within the delay replaces the pending one.
  public final synchronized void postConnectionState(boolean connected) {
    // Skips reposting an unchanged state once one has been posted, so repeated broadcasts don't
    // restart the one-second delay.
    if (!statePosted || this.connected != connected) {
      this.connected = connected;
      // Removing the pending task first keeps only one notification queued, carrying the latest
      // value.
      this.handler.removeCallbacks(notifyTask);
      this.handler.postDelayed(notifyTask, 1 * 1000);
      statePosted = true;
    }
  }

  // return if we are connected or not.
  public synchronized boolean isConnected ()
  {
    return this.connected;
  }

  // add a connectivity listener, default notify the subscriber of connectivity state
  public synchronized void addConnectivityListener (ConnectionChangedListener ccl, boolean notify)
  {
    WeakReference<ConnectionChangedListener> rc = new WeakReference<ConnectionChangedListener>(ccl);
    listeners.add(rc);
    // A new listener is told the state only after the first delayed dispatch has run, so it never
    // sees the value that is still pending.
    if (notify && this.dispatched)
    {
      if (isConnected())
      {
        ccl.onConnected();
      } else {
        ccl.onDisconnected();
      }
    }
  }

  public synchronized void removeConnectivityListener (ConnectionChangedListener ccl)
  {
    Iterator<WeakReference<ConnectionChangedListener>> iter = listeners.iterator();
    while (iter.hasNext())
    {
      WeakReference<ConnectionChangedListener> rc = iter.next();
      // Also prunes references whose listeners have been collected, and removes every entry for
      // the same listener.
      if (rc.get() == null || rc.get() == ccl)
      {
        iter.remove();
      }
    }
  }

  @Override
  public void onEventDispatched(Event event) {
    if (event.getEventType() == Event.Type.APP_FOREGROUNDED) {
      this.onReceive(mAppContext);
    }
  }

  public synchronized void onReceive(Context context)
  {
    ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo netInfo = null;
    if (conMan != null)
    {
      netInfo = conMan.getActiveNetworkInfo();
    }

    // Any failure to read a connected state falls back to the device check before reporting
    // disconnected.
    if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED)
    {
      postConnectionState(true);
    }
      // If we get a weird case who the device does not return an
      // activated network, ask the device if it has network state.
    else if (CurrentDevice.hasActiveNetwork(context))
    {
      postConnectionState(true);
    }
    else
    {
      postConnectionState(false);
    }
  }
}
