/*
 * Initializes the library once per process. It can register a local-broadcast receiver that
 * forwards event intents to an EventListener. It then sends an initialize_library event, marks the
 * library initialized and returns the receiver.
 */
package com.meldelix.sdk.cna;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class MeldelixCNA {
    private static boolean initialized = false;
    private static EventListener eventListener = null;
    private static String version = "1.0";

    public MeldelixCNA() {
    }

    public static String getVersion() {
        return version;
    }

    public static BroadcastReceiver initialize(@NonNull Context context) {
        return initialize(context, null);
    }

    public static BroadcastReceiver initialize(@NonNull Context context, EventListener eventListener) {
        // Later calls return null and change nothing, including the stored listener.
        if (initialized) {
            return null;
        } else {
            BroadcastReceiver receiver = null;
            MeldelixCNA.eventListener = eventListener;
            if (eventListener != null) {
                receiver = new BroadcastReceiver() {
                    public final void onReceive(Context context, Intent intent) {
                        // Reads the static listener, so it forwards to whichever listener the
                        // first successful initialize stored.
                        MeldelixCNA.eventListener.onCNAEventReceived(context, intent);
                    }
                };
                String[] actions = MeldelixCNAEvent.getEventActions();

                // Registers the same receiver once for each of the first five event actions, so
                // the actions array needs at least five entries. Only local, in-process broadcasts
                // arrive.
                for(int i = 0; i < 5; ++i) {
                    String action = actions[i];
                    IntentFilter filter = new IntentFilter(action);
                    LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
                }
            }

            // Sent after registration, so the listener can receive it if its action is among those
            // registered.
            MeldelixCNAEvent.create("initialize_library", "success").send(context);
            initialized = true;
            // Null when no listener was given; otherwise the caller holds it and must unregister
            // it through LocalBroadcastManager.
            return receiver;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public interface EventListener {
        void onCNAEventReceived(Context context, Intent intent);
    }
}
