/*
 * Asserts that code is running on an expected thread by comparing it with Thread.currentThread().
 * On a mismatch it builds an IllegalThreadError, logs it when enableThreadLogs is set and throws
 * it when enableThreadErrors is set; with both flags off the check does nothing visible.
 * MAIN_THREAD has to be assigned before the main-thread checks are used, because while it is null
 * every check fails and the message names the expected thread as "null".
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.util.AdLog;

public class ThreadChecker {

    private static final String LOG_TAG = ThreadChecker.class.getSimpleName();
    public static Thread MAIN_THREAD;

    public static boolean enableThreadLogs;
    public static boolean enableThreadErrors;

    private static void assertFailed(Error error, String message) {
        if (error instanceof IllegalThreadError && enableThreadLogs) { AdLog.e(LOG_TAG, "ASSERT: " + message, error); }
        // Logging comes before throwing, so with both flags on the error is logged and then raised
        // to the caller.
        if (error instanceof IllegalThreadError && enableThreadErrors) { throw error; }
    }

    public static void assertOnMainThread() {
        assertOnThread(MAIN_THREAD);
    }

    public static void assertOnThread(Thread thread) {
        if (Thread.currentThread() != thread) {
            assertFailed(new IllegalThreadError(thread), "onThread " + (thread == null ? "null" : thread.getName()));
        }
    }

    /**
     * Treats the UI thread as the same thread as MAIN_THREAD.
     */
    public static void assertOnUiThread() {
        assertOnMainThread();
    }

    public static class IllegalThreadError extends Error {

        private static final long serialVersionUID = 3965061260233210476L;

        public IllegalThreadError(Thread thread) {
            super("Wrong Thread : " + Thread.currentThread().getName() + " Expected : " + (thread == null ? "null" : thread.getName()));
        }
    }
}
