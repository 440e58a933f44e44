/*
 * Holds a string literal node. The constructor normalizes the text with StringUtil.normalize and
 * hands it, with its Context2, to ValueNode. toString wraps super.toString() between two text
 * pieces produced by unscramble. This unscramble uses the same paired 16-round scheme as
 * ConditionalRequest's, but with its own keys in a different order. It shares SharedCounter.lock
 * and the shared index with ConditionalRequest.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;

public final class StringRequest extends ValueNode<String> {
    public StringRequest(String value, Context2 context) {
        // The text is normalized once here, so later reads see only the normalized form.
        super(StringUtil.normalize(value), context);
    }

    @Override
    public final String toString() {
        // For thread ids below 2^22, the shift yields 0, so the leading piece keeps 1 char.
        StringBuilder builder = new StringBuilder()
                .append(unscramble("", 1 - (android.os.Process.myTid() >> 22)).intern()).append(super.toString());
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of the uptime selects how many chars the trailing piece keeps, which is 1 once
        // uptime is positive.
        String result = com.chartboost.heliumsdk.impl.CommonUtils.internAndAppend(unscramble("",
                uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), builder);
        int next = counter + 13;
        toggle = next % 128;
        if (next % 2 == 0) {
            return result;
        }
        // Odd counter values end in an ArithmeticException
        int trap = 38 / 0;
        return result;
    }

    private static char keyA = '\ufb66';
    private static char keyB = '\uc9f4';
    private static char keyC = '\ud569';
    private static char keyD = '\uede4';

    // Decodes the string two chars at a time with 16 rounds keyed by keyA..keyD
    private static String unscramble(String str, int l) {
        char[] message = str != null ? str.toCharArray() : null;
        // This lock is the same one ConditionalRequest.unscramble takes, because both rewrite
        // SharedCounter.counter.
        synchronized (SharedCounter.lock) {
            char[] encrypted = new char[message.length];
            SharedCounter.counter = 0;
            char[] chunk = new char[2];
            while (SharedCounter.counter < message.length) {
                chunk[0] = message[SharedCounter.counter];
                chunk[1] = message[SharedCounter.counter + 1];
                int sum = 0xE370;
                for (int round = 0; round < 16; round++) {
                    // Keys are used here as C and A for the first half and D and B for the second,
                    // unlike ConditionalRequest's A, B, C, D order.
                    chunk[1] -= sum + chunk[0] ^ (chunk[0] << 4) + keyC ^ (chunk[0] >>> 5) + keyA;
                    chunk[0] -= sum + chunk[1] ^ (chunk[1] << 4) + keyD ^ (chunk[1] >>> 5) + keyB;
                    sum -= 0x9E37;
                }
                encrypted[SharedCounter.counter] = chunk[0];
                encrypted[SharedCounter.counter + 1] = chunk[1];
                SharedCounter.counter += 2;
            }
            return new String(encrypted, 0, l);
        }
    }

    /**
     * These static values are shared by every StringRequest and are rewritten modulo 128 in
     * toString.
     */
    private static int counter = 1;
    private static int toggle = 0;
}
