/*
 * Base for background work that must not throw: subclasses put their logic in execute, and run
 * calls it, catching any Throwable and routing it to reportError. reportError decodes its fixed
 * text pieces with decodeString, which holds CharUtil.lock while it uses the shared CharUtil
 * indices. It then sends the failure to ErrorReporter and logs it through Logger2.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ExceptionReportingTask implements Runnable {
    private static int errorState = 1;
    private static long errorKey = -8241389467311715525L;
    private static int errorCount;

    /**
     * Runs the input through CharUtil.permuteChars, then, from index 4 on, XORs each char with the
     * char at index % 4 and with (index - 4) times errorKey truncated to a char; the first four
     * chars serve only as that repeating key and are left out of the returned string.
     */
    private static String decodeString(String input, int seed) {
        char[] data = (char[]) (input != null ? input.toCharArray() : input);
        // The lock is needed because the loop counters live in static CharUtil fields that other
        // decoders share.
        synchronized (CharUtil.lock) {
            char[] decoded = CharUtil.permuteChars(errorKey, data, seed);
            CharUtil.secondIndex = 4;
            while (true) {
                int i = CharUtil.secondIndex;
                if (i < decoded.length) {
                    CharUtil.firstIndex = i - 4;
                    decoded[CharUtil.secondIndex] = (char) ((i - 4) * errorKey ^ 
                            (decoded[CharUtil.secondIndex] ^ decoded[CharUtil.secondIndex % 4]));
                    CharUtil.secondIndex++;
                } else {
                    int len = decoded.length - 4;
                    return new String(decoded, 4, len);
                }
            }
        }
    }

    @Override
    public final void run() {
        int tmp = errorState + 55;
        errorCount = tmp % 128;
        boolean ok = tmp % 2 != 0;
        try {
            execute();
        } catch (Throwable t) {
            // Failures are reported, never propagated to the caller's thread.
            try {
                reportError(t);
            } catch (Throwable ignored) {
            }
            return;
        }
        int next = errorState + 65;
        errorCount = next % 128;
        boolean done = next % 2 != 0;
    }

    public void reportError(Throwable t) {
        // The seed expressions built from Color, KeyEvent, View and Drawable calls on zero
        // arguments each reduce to 1.
        String encType = decodeString("", Color.alpha(0) + 1).intern();
        String encMsg1 = decodeString("", 1 - Color.red(0)).intern();
        String encMsg2 = decodeString("", 1 - KeyEvent.getDeadChar(0, 0)).intern();
        String encSuffix = decodeString("", (ViewConfiguration.getScrollBarSize() >> 8) + 1).intern();
        String encTag2 = decodeString("", 1 - View.combineMeasuredStates(0, 0)).intern();
        String encLog = decodeString("", (ViewConfiguration.getEdgeSlop() >> 16) + 1).intern();
        String encThrow = decodeString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern();
        String encThrowTag = decodeString("", 1 - Drawable.resolveOpacity(0, 0)).intern();

        // getClass gives the concrete subclass, so both the report title and message name the task
        // that actually failed.
        String title = encMsg1 + getClass().getName();
        String msg = encMsg2 + getClass().getName() + encSuffix;
        ErrorReporter.report(encType, title, msg, t);
        Logger2.logInfo(encTag2, encLog + getClass().getName());
        Logger2.logThrowable(encThrow, encThrowTag, t);

        int c = errorState + 77;
        errorCount = c % 128;
        byte b = c % 2 == 0 ? (byte) 1 : (byte) 0;
        if (b == 0) {
            b = (byte) (40 / 0);
        }
    }

    public abstract void execute() throws Exception;
}
