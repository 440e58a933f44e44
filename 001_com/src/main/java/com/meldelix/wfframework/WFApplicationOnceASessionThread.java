/*
 * Runs the application's once-a-session report on a separate thread. The thread names itself and
 * drops to minimum priority inside run, so both settings take effect only after start is called.
 */
package com.meldelix.wfframework;

/**
 * Background thread that reports the once-a-session data.
 */
final class WFApplicationOnceASessionThread extends Thread {
    /**
     * Set once in the constructor and never changed.
     */
    final WFApplication application;

    WFApplicationOnceASessionThread(WFApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        setName("zTrackOnceASessionThread");
        // Lowest priority so the report does not compete with the UI thread.
        setPriority(Thread.MIN_PRIORITY);
        application.reportOnceASessionData();
    }
}
