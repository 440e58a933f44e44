package com.meldelix.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton for easy access to plugin events
 */
public enum Events {
    INSTANCE;

    protected enum EventType {
        SESSION_CHANGED,
        SESSION_EXPIRED,
        NETWORK_AVAILABLE,
        EXTERNAL_STORAGE_AVAILABLE
    }

    private static final String LOG_TAG = "Events";

    // Event type and details codes for JNI callbacks
    private static final int JNI_EVENT_SESSION_CHANGED = 0;
    private static final int JNI_EVENT_SESSION_CHANGED_TYPE_INVALID = 0;
    private static final int JNI_EVENT_SESSION_CHANGED_TYPE_LOGIN_ANONYMOUS = 1;
    private static final int JNI_EVENT_SESSION_CHANGED_TYPE_LOGIN_SOCIAL = 2;
    private static final int JNI_EVENT_SESSION_EXPIRY = 1;
    private static final int JNI_EVENT_SESSION_EXPIRY_TYPE_EXPIRED = 0;

    private List<EventListener> mListeners = new ArrayList<EventListener>();

    private boolean mIsInitialized = false;

    private BroadcastReceiver mBroadcastReceiver = new EventBroadcastReceiver();
    
    /**
     * Listeners run while the Events lock is held, so a listener that adds or removes listeners
     * through another thread would block until this returns.
     */
    public synchronized void sendNotification(Events.EventType type, Object object) {
        for(EventListener listener : new ArrayList<EventListener>(mListeners)) {
            listener.onEventReceived(type, object);
        }

        try {
            // Forward the event to JNI for the core code to take note
            int eventType = 0;
            int eventTypeDetails = 0;

            switch(type) {
                case SESSION_CHANGED:
                    eventType = JNI_EVENT_SESSION_CHANGED;

                    Session userSession = (Session)object;

                    if(userSession == null) {
                        eventTypeDetails = JNI_EVENT_SESSION_CHANGED_TYPE_INVALID;
                    } else if(userSession.isAnonymous()) {
                        eventTypeDetails = JNI_EVENT_SESSION_CHANGED_TYPE_LOGIN_ANONYMOUS;
                    } else {
                        eventTypeDetails = JNI_EVENT_SESSION_CHANGED_TYPE_LOGIN_SOCIAL;
                    }

                    break;
                case SESSION_EXPIRED:
                    eventType = JNI_EVENT_SESSION_EXPIRY;
                    eventTypeDetails = JNI_EVENT_SESSION_EXPIRY_TYPE_EXPIRED;
                    break;
                default:
                    // The native core has no codes for other event types
                    return;
            }

            sendJNINotification(eventType, eventTypeDetails);
        } catch(UnsatisfiedLinkError e) {
            // The native library is not available, so only Java listeners are notified
            String msg = "UnsatisfiedLinkError, native Meldelix API event listeners will not receive EventType notifications: " + e.toString();
            
            MeldelixLogger.log(4, LOG_TAG, msg);
        }
    }
    
    /**
     * Post an event object to the bridge so that the listener method can receive it
     * @param eventType
     *      The type of event that has occurred
     * @param eventTypeDetails
     *      Any further or additional details about the event
     */
    private native void sendJNINotification(int eventType, int eventTypeDetails);

    /**
     * Sets an event listener to receive network and storage event updates
     * @param listener
     *      Listener to handle EventType events
     */
    public synchronized void addListener(EventListener listener) {
        if (listener == null) {
            MeldelixLogger.log(5, LOG_TAG, "Cannot add a null Meldelix event listener");
        } else if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * Removes a previously set event listener
     * @param listener
     *      The listener to remove
     */
    public synchronized void removeListener(EventListener listener) {
        if(listener == null) {
            MeldelixLogger.log(5, LOG_TAG, "Attempt to remove a null Meldelix event listener is invalid, and will be ignored");
        } else {
            mListeners.remove(listener);
        }
    }

    /**
     * Removes all network event listeners from the queue
     */
    public synchronized void removeAllListeners() {
        mListeners.clear();
    }

    /**
     * Determines the availability of external storage
     * @return  true if available, false if not
     */
    public boolean isExternalStorageAvailable() {
        return PathSpec.StorageType.EXTERNAL.isAvailable();
    }

    /**
     * Determines the ability to use external storage (reading and writing)
     * @return  true if writable, false if not
     */
    public boolean isExternalStorageWritable() {
        return PathSpec.StorageType.EXTERNAL.isWritable();
    }

    /**
     * Determines the availability of network connectivity
     * @param context
     *      The current Android context
     * @return true if available, false if not
     */
    public boolean isNetworkAvailable(Context context) {
        boolean result = false;

        if(context == null) {
            MeldelixLogger.log(5, LOG_TAG, "Network availability check will return false, supplied context is null");
        } else {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // If the ConnectivityManager is missing this throws a NullPointerException; no active
            // network counts as unavailable.
            NetworkInfo ni = cm.getActiveNetworkInfo();

            if((ni != null) && ni.isConnected()) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Registers the broadcast receiver for network and media events on the application context
     * @param context
     *      The current Android context
     */
    protected synchronized void registerReceiver(Context context) {
        if(!mIsInitialized && context != null) {
            Context AppContext = context.getApplicationContext();
            IntentFilter networkFilter = new IntentFilter();

            networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

            IntentFilter mediaFilter = new IntentFilter();

            mediaFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            mediaFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
            mediaFilter.addAction(Intent.ACTION_MEDIA_EJECT);
            mediaFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
            mediaFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
            // Media broadcasts carry a file: data URI, and a filter without this scheme would not
            // match them, which is why the two filters are separate.
            mediaFilter.addDataScheme("file");

            AppContext.registerReceiver(mBroadcastReceiver, networkFilter);
            AppContext.registerReceiver(mBroadcastReceiver, mediaFilter);

            // Registration uses the application context so that unregisterReceiver can match it
            // from any context of the same app.
            mIsInitialized = true;
        }
    }

    protected synchronized void unregisterReceiver(Context context) {
        if(mIsInitialized && context != null) {
            Context AppContext = context.getApplicationContext();

            // One unregister call removes the receiver from both filters.
            AppContext.unregisterReceiver(mBroadcastReceiver);
            mIsInitialized = false;
        }
    }

    /**
     * <code>BroadcastReceiver</code> that will fire when relevant events are broadcast by the
     * Android or other event handling subsystems.
     *
     */
    private class EventBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if(action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if(context != null) {
                    ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo ni = cm.getActiveNetworkInfo();

                    if((ni != null) && ni.isConnected()) {
                        Events.INSTANCE.sendNotification(EventType.NETWORK_AVAILABLE, true);
                    } else {
                        Events.INSTANCE.sendNotification(EventType.NETWORK_AVAILABLE, false);
                    }
                }
            } else if(action.equalsIgnoreCase(Intent.ACTION_MEDIA_MOUNTED)
                || action.equalsIgnoreCase(Intent.ACTION_MEDIA_BAD_REMOVAL)
                || action.equalsIgnoreCase(Intent.ACTION_MEDIA_EJECT)
                || action.equalsIgnoreCase(Intent.ACTION_MEDIA_UNMOUNTED)
                || action.equalsIgnoreCase(Intent.ACTION_MEDIA_REMOVED)) {
                // Only a mount reports storage as available; all the other media actions report it
                // as unavailable.
                if(action.equalsIgnoreCase(Intent.ACTION_MEDIA_MOUNTED)) {
                    Events.INSTANCE.sendNotification(EventType.EXTERNAL_STORAGE_AVAILABLE, true);
                } else {
                    Events.INSTANCE.sendNotification(EventType.EXTERNAL_STORAGE_AVAILABLE, false);
                }
            }
        }
    }
}
