/*
 * Passes one economy startup result on to a list of secondary listeners. The list is guarded by
 * synchronizing on it. On success or error, each non-null listener is called once in the order
 * added, and the list is then cleared, so each registration hears a single result. Errors are
 * first counted in analytics, even when no listener is waiting.
 */
package com.meldelix.words2.economy;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.listener.StartupListener;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

import java.util.ArrayList;

public class StartupListenerImpl implements StartupListener {

    private ArrayList<StartupListener> listeners;

    public StartupListenerImpl() {
        this.listeners = new ArrayList<>();
    }

    @Override
    public void onSuccess() {
        synchronized (this.listeners) {
            // The size is read once, and callbacks run while the lock is held. A listener added
            // from inside a callback on this thread is therefore not called and is removed by the
            // clear below.
            int size = this.listeners.size();
            for (int i = 0; i < size; ++i) {
                // addSecondaryListener accepts null, so null entries are skipped here.
                if (this.listeners.get(i) == null) {
                    continue;
                }
                StartupListener listener = listeners.get(i);
                if (listener != null) {
                    listener.onSuccess();
                }
            }
            // Clearing makes every registration one-shot; a listener must be added again to hear a
            // later startup result.
            this.listeners.clear();
        }
    }

    @Override
    public void onError(EconomyErrorCode errorCode, String errorMessage) {
        // Counted before the listeners are called and outside the lock.
        Words2ZTrackHelper.getInstance().countMecoFailedToStart(errorCode.toString());
        synchronized (this.listeners) {
            int size = this.listeners.size();
            for (int i = 0; i < size; ++i) {
                if (this.listeners.get(i) == null) {
                    continue;
                }
                StartupListener listener = listeners.get(i);
                if (listener != null) {
                    listener.onError(errorCode, errorMessage);
                }
            }
            this.listeners.clear();
        }
    }

    public void addSecondaryListener(StartupListener startupListener) {
        synchronized (this.listeners) {
            this.listeners.add(startupListener);
        }
    }
}
