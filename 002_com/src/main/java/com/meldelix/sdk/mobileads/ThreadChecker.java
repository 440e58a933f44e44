package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.util.AdLog;

public class ThreadChecker {
    // If true, log any thread asserts, otherwise don't
    public static boolean enableThreadLogs = false;
    // If true, throw exceptions when threads are wrong. Otherwise, no exceptions thrown
    public static boolean enableThreadErrors = false;

    /**
     * Stays null until assigned; while it is null, assertOnMainThread fails on every thread.
     */
    public static Thread MAIN_THREAD;

    /**
     * Extends Error rather than Exception so a thrown assert is not swallowed by ordinary catch
     * blocks.
     */
    public static class IllegalThreadError extends Error {
        private static final long serialVersionUID = 3965061260233210476L;

        public IllegalThreadError(Thread expectedThread) {
            super("Wrong Thread : " + Thread.currentThread().getName() + " Expected : "
                    + (expectedThread == null ? "null" : expectedThread.getName()));
        }
    }

    /**
     * Logging and throwing are controlled independently, and both are off by default, so asserts
     * do nothing unless a flag is enabled.
     */
    private static final String LOG_TAG = ThreadChecker.class.getSimpleName();

    /* Assert on a particular Thread */
    public static void assertOnThread(Thread expectedThread) {
        if (Thread.currentThread() != expectedThread) {
            assertFailed(new IllegalThreadError(expectedThread), "onThread " + (expectedThread == null ? "null" : expectedThread.getName()));
        }
    }

    /* Assert on the UI thread */
    public static void assertOnUiThread() {
        assertOnMainThread();
    }

    /* Assert on the Main thread */
    public static void assertOnMainThread() {
        assertOnThread(MAIN_THREAD);
    }

    /**
     * Logs first and then throws, so with both flags on, the failure is recorded before the Error
     * propagates.
     */
    private static void assertFailed(Error error, String s) {
        if ((error instanceof IllegalThreadError) && enableThreadLogs) {
            AdLog.e(LOG_TAG, "ASSERT: " + s, error);
        }

        if ((error instanceof IllegalThreadError) && enableThreadErrors) {
            throw error;
        }
    }
}
