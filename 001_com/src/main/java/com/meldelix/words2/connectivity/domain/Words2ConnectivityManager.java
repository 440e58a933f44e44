package com.meldelix.words2.connectivity.domain;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.jni.Words2Callbacks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * A single instance holds the debounced connection state and notifies the event bus, weakly held
 * listeners and native code after each settled change.
 */
@Singleton
public class Words2ConnectivityManager implements EventBus.IEventHandler {

    public interface ConnectionChangedListener {
        void onDisconnected();
        void onConnected();
    }

    //List of weakly bound listeners for connectivity updates
    private ArrayList<WeakReference<ConnectionChangedListener>> listeners =
        new ArrayList<WeakReference<ConnectionChangedListener>>();

    //App context
    private Context appContext;

    //Main thread handler wrapper
    private Handler handler = new Handler(Looper.getMainLooper());

    //Last requested connection state
    private boolean connected = false;

    //Have listeners been notified at least once
    private boolean hasNotified = false;

    //Has an update been scheduled at least once
    private boolean updatePosted = false;

    //Event bus to dispatch events from
    private EventBus eventBus;

    /**
     * Callback to call on the main thread once we've finished debouncing.
     * This can be cancelled if another call comes in during the debounce window.
     */
    private Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            // Locks the manager so the state read here cannot interleave with a
            // scheduleConnectionUpdate call from another thread.
            synchronized (Words2ConnectivityManager.this) {
                notifyConnectionChanged(connected);
                hasNotified = true;
            }
        }
    };

    @Inject
    public Words2ConnectivityManager(@Named("application_context") Context context, EventBus eventBus) {
        appContext = context;
        this.eventBus = eventBus;
        // Seeds the state before listeners exist; the first notification fires one second later on
        // the main thread.
        onReceive(context); // to seed the initial state
        this.eventBus.registerEvent(Event.Type.APP_FOREGROUNDED, this);
    }

    public synchronized void onReceive(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = (cm != null)? cm.getActiveNetworkInfo() : null;
        if (activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
            scheduleConnectionUpdate(true);
        } else if (CurrentDevice.hasActiveNetwork(context)) {
            scheduleConnectionUpdate(true);
        } else {
            scheduleConnectionUpdate(false);
        }
    }

    public synchronized void addConnectivityListener(ConnectionChangedListener listener) {
        addConnectivityListener(listener, true);
    }

    public synchronized void addConnectivityListener(ConnectionChangedListener listener, boolean reportCurrentState) {
        WeakReference<ConnectionChangedListener> weakRef = new WeakReference<ConnectionChangedListener>(listener);
        listeners.add(weakRef);

        // go ahead and notify the listener of the current state if applicable
        if (reportCurrentState && hasNotified) {
            if (isConnected()) {
                listener.onConnected();
            } else {
                listener.onDisconnected();
            }
        }
    }

    public synchronized void removeConnectivityListener(ConnectionChangedListener listener) {
        for(Iterator<WeakReference<ConnectionChangedListener>> it = listeners.iterator(); it.hasNext();) {
            WeakReference<ConnectionChangedListener> weakRef = it.next();
            // Also purges cleared references while searching, so removal doubles as cleanup.
            if (weakRef.get() == null || weakRef.get() == listener) {
                it.remove(); // Remove items whose Weak reference is cleared
            }
        }
    }

    public synchronized boolean isConnected() {
        return this.connected;
    }

    private synchronized void scheduleConnectionUpdate(boolean connected) {
        // A repeat of the pending state is dropped, but only after the first post, so the
        // constructor's seeding call always schedules one notification even when the state is
        // false.
        if (updatePosted && this.connected == connected) {
            return;
        }
        this.connected = connected;
        handler.removeCallbacks(notifyRunnable);
        // Each new state cancels the pending callback and restarts the one-second wait, so rapid
        // flips (true, false, true within 1000 ms) yield a single notification with the last
        // value.
        handler.postDelayed(notifyRunnable, 1000); // this brief window is to debounce the OS network state
        updatePosted = true;
    }

    private synchronized void notifyConnectionChanged(boolean connected) {

        if (connected) {
            eventBus.dispatchEvent(new Event(Event.Type.APP_CONNECTED));
        } else {
            eventBus.dispatchEvent(new Event(Event.Type.APP_DISCONNECTED));
        }

        // Listeners run in registration order; live references are compacted to the front in one
        // pass and the stale tail is cut off below.
        int len = listeners.size();
        int outIndex = 0;
        for(int i = 0; i < len; ++i) {
            WeakReference<ConnectionChangedListener> weakRef = listeners.get(i);
            ConnectionChangedListener listener = weakRef.get();
            if (listener == null) {
                continue;
            }
            if (connected) {
                listener.onConnected();
            } else {
                listener.onDisconnected();
            }
            // and compact live references to the front
            listeners.set(outIndex, weakRef);
            outIndex++;
        }

        // Clears from outIndex to the old length; with 5 entries and 2 cleared, entries 3 and 4
        // are removed.
        listeners.subList(outIndex, len).clear();

        //Notify Jni of the change
        Words2Callbacks.onNetworkConnectivityChanged(connected);
    }

    @Override
    public void onEventDispatched(Event event) {
        // Foregrounding re-reads the state, since broadcasts may have been missed while in the
        // background.
        if (event.getEventType() == Event.Type.APP_FOREGROUNDED) {
            // re-check the network state when the app comes to the foreground
            onReceive(appContext);
        }
    }
}
