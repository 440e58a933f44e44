/*
 * Lazily creates one shared manager whose queue methods only log that event tracking is disabled,
 * so no TrackingEvent is stored or sent.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.model.TrackingEvent;
import com.meldelix.sdk.economy.util.EconomyLog;

public class EconomyEventManager {
    private static EconomyEventManager instance = null;
    private final Object lock = new Object();
    
    /**
     * The synchronized modifier keeps concurrent first calls from creating two instances.
     */
    public static synchronized EconomyEventManager getInstance() {
        if (instance == null) {
            instance = new EconomyEventManager();
        }
        return instance;
    }
    
    public void sendEventQueue() {
        EconomyLog.i("EconomyEventManager", "Event Tracking not enbaled. Not sending queue");
    }
    
    /**
     * The event argument is ignored; only the log line is written.
     */
    public void addToEventQueue(TrackingEvent trackingEvent) {
        EconomyLog.i("EconomyEventManager", "Event Tracking not enbaled. Not adding event queue");
    }
}
