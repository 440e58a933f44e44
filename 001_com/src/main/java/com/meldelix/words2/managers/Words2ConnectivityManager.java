package com.meldelix.words2.managers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.utils.CurrentDevice;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class Words2ConnectivityManager implements EventBus.IEventHandler {
    /**
     * Listener interface for connectivity changes.
     */
    public interface ConnectionChangedListener {
        void onConnected();

        void onDisconnected();
    }

    private Context context;
    private EventBus eventBus;
    /**
     * Weak references let registered listeners be collected; cleared entries are pruned in
     * notifyConnectionChanged and removeConnectivityListener.
     */
    private ArrayList<WeakReference<ConnectionChangedListener>> listeners = new ArrayList<>();
    /**
     * Posting through the main looper makes notifyTask, and so every listener callback, run on the
     * UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    boolean connected = false;
    boolean initialized = false;
    private boolean scheduled = false;
    private Runnable notifyTask = new Runnable() {
        @Override
        public void run() {
            // Locks the same monitor as the synchronized methods, so connected cannot change
            // between reading it and setting initialized.
            synchronized (Words2ConnectivityManager.this) {
                notifyConnectionChanged(connected);
                // Set only after the first delivery, so listeners added earlier wait for that
                // delivery instead of being called twice.
                initialized = true;
            }
        }
    };

    @Inject
    public Words2ConnectivityManager(@Named("application_context") Context context, EventBus eventBus) {
        this.context = context;
        this.eventBus = eventBus;
        // Samples the state at once, which schedules the first notification one second after
        // construction.
        onReceive(context, null);

        this.eventBus.registerEvent(Event.Type.APP_FOREGROUNDED, this);
    }

    public synchronized void onReceive(Context c, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;

        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            setConnected(true);
        } else {
            // A null intent, as from the constructor or a foreground event, counts as no
            // information about lost connectivity.
            boolean noConnectivity = intent != null && intent.getExtras() != null && intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

            if (!noConnectivity) {
                if (networkInfo != null) {
                    // A network that exists but is not yet CONNECTED, with no lost-connectivity
                    // flag, leaves the current state unchanged.
                    return;
                }
                if (CurrentDevice.hasActiveNetwork(c)) {
                    setConnected(true);
                    return;
                }
            }
            setConnected(false);
        }
    }

    /**
     * Adds a connectivity change listener.
     *
     * @param listener Connectivity change listener.
     */
    public synchronized void addConnectivityListener(ConnectionChangedListener listener) {
        WeakReference<ConnectionChangedListener> weakRef = new WeakReference<ConnectionChangedListener>(listener);
        listeners.add(weakRef);

        // If the connectivity state has already been delivered once, notify this listener immediately of the
        // current connectivity state.
        if (initialized) {
            if (isConnected()) {
                listener.onConnected();
            } else {
                listener.onDisconnected();
            }
        }
    }

    /**
     * Removes a connectivity change listener.
     *
     * @param listener Connectivity change listener.
     */
    public synchronized void removeConnectivityListener(ConnectionChangedListener listener) {
        for (Iterator<WeakReference<ConnectionChangedListener>> it = listeners.iterator(); it.hasNext(); ) {
            WeakReference<ConnectionChangedListener> weakRef = it.next();
            if (weakRef.get() == null || weakRef.get() == listener) {
                it.remove();
            }
        }
    }

    /**
     * @return True if the device is connected to a network; False otherwise.
     */
    public synchronized boolean isConnected() {
        return connected;
    }

    /**
     * Sets the current connection state.
     * <p/>
     * This method will deliver an actual connection state change after a 1 second delay to prevent abnormally frequent connectivity change.
     *
     * @param do_connected True if the device is connected to a network; False otherwise.
     */
    private synchronized void setConnected(boolean do_connected) {
        // Reschedules on the first call or on a real change; repeating the same state is ignored.
        // Each change restarts the delay: changes at 0 ms and 600 ms give one delivery at 1600 ms
        // carrying the later state.
        if (!scheduled || connected != do_connected) {
            connected = do_connected;
            handler.removeCallbacks(notifyTask);
            handler.postDelayed(notifyTask, 1000L);
            scheduled = true;
        }
    }

    final synchronized void notifyConnectionChanged(boolean connected) {
        if (connected) {
            eventBus.dispatchEvent(new Event(Event.Type.APP_CONNECTED));
        } else {
            eventBus.dispatchEvent(new Event(Event.Type.APP_DISCONNECTED));
        }

        // Callbacks run over a copy, so listeners may add or remove themselves while being notified.
        ArrayList<WeakReference<ConnectionChangedListener>> snapshot = new ArrayList<>(listeners);
        int size = snapshot.size();
        for (int i = 0; i < size; ++i) {
            WeakReference<ConnectionChangedListener> weakRef = snapshot.get(i);
            ConnectionChangedListener listener = weakRef.get();
            if (listener != null) {
                if (connected) {
                    listener.onConnected();
                } else {
                    listener.onDisconnected();
                }
            }
        }

        // Prunes cleared entries from the live list. For example, [A, cleared, B] becomes [A, B].
        for (Iterator<WeakReference<ConnectionChangedListener>> it = listeners.iterator(); it.hasNext(); ) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        // Query for Network connectivity anytime the app is foregrounded
        if (event.getEventType() == Event.Type.APP_FOREGROUNDED) {
            onReceive(context, null);
        }
    }
}
