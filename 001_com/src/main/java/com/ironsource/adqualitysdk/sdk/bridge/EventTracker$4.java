/*
 * Uncaught-exception handler that first reports the throwable through ErrorReporter with three
 * decoded strings, then asks the tracker to persist its state. Only after that does it pass the
 * same thread and throwable to the handler that EventTracker holds as the default. Reporting and
 * persisting come first because the delegated handler normally ends the process.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class EventTracker$4 implements Thread.UncaughtExceptionHandler {
    private static long sKey = 6774393983127688997L;
    private static int sSeed = 0;
    private static int sStateIndex = 1;

    private EventTracker tracker;

    public EventTracker$4(EventTracker tracker) {
        this.tracker = tracker;
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decodeString(String str, int length) {
        char[] chars = (str != null) ? str.toCharArray() : null;

        synchronized (CharUtil.lock) {
            char[] data = CharUtil.permuteChars(sKey, chars, length);
            CharUtil.secondIndex = 4;
            while (CharUtil.secondIndex < data.length) {
                CharUtil.firstIndex = CharUtil.secondIndex - 4;
                data[CharUtil.secondIndex] = (char) (data[CharUtil.secondIndex] ^ data[CharUtil.secondIndex % 4] ^ CharUtil.firstIndex * sKey);
                CharUtil.secondIndex++;
            }
            return new String(data, 4, data.length - 4);
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        int v = sStateIndex + 85;
        sSeed = v % 128;
        if (v % 2 == 0) {
            ;
        }
        // Each length argument works out to 1 whenever the ViewConfiguration value is below 65536,
        // because the shift then yields 0 (1 - 0 or 0 + 1).
        ErrorReporter.report(
                decodeString("", 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                decodeString("", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                decodeString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern(),
                throwable);
        // Persisting happens before delegation, so the tracker's state is saved while the process
        // is still running.
        this.tracker.persistState();
        // Delegating last keeps the previous handler's crash behaviour on top of this handler's
        // own work.
        Thread.UncaughtExceptionHandler fallbackHandler = EventTracker.getDefaultHandler(this.tracker);
        fallbackHandler.uncaughtException(thread, throwable);
        int w = sStateIndex + 107;
        sSeed = w % 128;
        if (w % 2 != 0)
            throw null;
    }
}
