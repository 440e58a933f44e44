package com.meldelix.words2.debuggingtools;

import android.app.Application;

import com.squareup.leakcanary.RefWatcher;

//This class is used to monitor for memory leaks in the app.
public class MemoryLeakMonitor {
    /**
     * refWatcher is never assigned here, so it stays null and monitorForLeak does nothing.
     */
    private RefWatcher refWatcher;

    public void initialize(Application application) {
    }

    public void monitorForLeak(Object object) {
        // Guarded so callers may pass objects even when no watcher exists.
        if (refWatcher != null) {
            refWatcher.watch(object);
        }
    }
}
