/*
 * Provides one lazily created monitor object that holds a process, a worker thread and an atomic
 * running flag, plus value classes describing garbage-collection results. destroyProcess works
 * under a lock: it destroys the process, clears the flag and then waits for the thread to finish.
 * GarbageCollectionOutput extends GCBlockedTime with freed amount, free percentage, heap size and
 * two text fields.
 */
package com.meldelix.core.util.perfmon;

import com.meldelix.toybox.utils.DLog;

import java.util.concurrent.atomic.AtomicBoolean;

public class PerfMonGcMonitor {
    public static class GCBlockedTime {
        public GCBlockedTime(String targetName, int blocked) {
            blockedTime = blocked;
            name = targetName;
        }

        public final int blockedTime;
        public final String name;
    }

    public static class GarbageCollectionOutput extends GCBlockedTime {
        public GarbageCollectionOutput(
                String targetName, int bytesFreed, int percentFree, String bytesAllocated, String bytesExternalAllocated, int blocked, int heapSize) {
            super(targetName, blocked);

            this.freedAmount = bytesFreed;
            this.percentFree = percentFree;
            this.freedAmountText = bytesAllocated;
            this.heapText = bytesExternalAllocated;
            this.totalHeap = heapSize;
            // gcName repeats the name already passed to the superclass.
            this.gcName = targetName;
        }

        public final String gcName;
        public final int freedAmount;
        public final int percentFree;
        public final String freedAmountText;
        public final String heapText;
        public final int totalHeap;
    }

    private static PerfMonGcMonitor instance;
    private Process process;
    private Thread gcThread;
    /**
     * Read by isRunning without taking the lock; destroyProcess sets it to false.
     */
    private final AtomicBoolean running = new AtomicBoolean();
    private final Object lock = new Object();

    /**
     * synchronized makes the null check and the creation atomic, so concurrent first calls share
     * one instance.
     */
    public static synchronized PerfMonGcMonitor getInstance() {
        if (instance == null) {
            instance = new PerfMonGcMonitor();
        }
        return instance;
    }

    private PerfMonGcMonitor() {
        restartProcess();
    }

    public boolean isRunning() {
        return running.get();
    }

    public void restartProcess() {
    }

    public void destroyProcess() {
        synchronized (lock) {
            DLog.d(PerfMonBase.LOG_GROUP, PerfMonBase.LOG_TAG, "Stop GC Monitor");

            if (process != null) {
                process.destroy();
            }
            // The flag is cleared before the join, so isRunning already reports false while the
            // thread is awaited. Holding the lock makes a second destroyProcess wait for the first
            // to finish.
            running.set(false);

            if (gcThread != null) {
                try {
                    gcThread.join();
                } catch (InterruptedException e) {
                    DLog.d(PerfMonBase.LOG_GROUP, PerfMonBase.LOG_TAG, e.toString());
                }
            }
        }
    }
}
