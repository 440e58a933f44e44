package com.meldelix.wwf3.debuggingtools;

import android.app.Application;

/**
 * Both methods are empty, so callers can invoke them with no effect in this build.
 */
public class MemoryLeakMonitor {
    /**
     * Set up monitoring for this application class. Does nothing in this build.
     * @param application The application being monitored
     */
    public void initialize(Application application) {

    }

    /**
     * Monitor a given object for memory leaks. Does nothing in this build.
     */
    public void monitorForLeak(Object object) {

    }
}
