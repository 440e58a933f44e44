/*
 * Task posted by EventTracker$7 that starts the tracker's session. If starting throws anything, it
 * logs the error with two decoded strings and resets the session. Its decoder copies a slice of a
 * static char table and then applies, in fixed order, an optional mask step, a left rotation, an
 * optional reversal and a subtraction. All of this runs under SharedDecodeState.lock because the
 * loop counter is a shared static.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

public final class EventTracker$7$5 extends ExceptionReportingTask {
    private static char[] sCharTable = {};

    private static int sSeed = 1;
    private static int sStateIndex = 0;

    private EventTracker$7 owner;

    public EventTracker$7$5(EventTracker$7 owner) {
        this.owner = owner;
    }

    // Decodes an obfuscated string constant from the shared char table.
    private static String decodeString(int[] params, boolean reverse, String str) throws UnsupportedEncodingException {
        byte[] mask = (str != null) ? str.getBytes("") : null;

        synchronized (SharedDecodeState.lock) {
            // params is {offset, length, key, rotation}. It must have at least four entries, and
            // offset + length must fit inside sCharTable.
            int offset = params[0];
            int length = params[1];
            int xorKey = params[2];
            int rotateBy = params[3];

            char[] result = new char[length];
            System.arraycopy(EventTracker$7$5.sCharTable, offset, result, 0, length);

            // When a mask is given, it must be at least length bytes. Each output char is twice
            // the input char minus the previous output, plus one where the mask byte is 1. For
            // example, inputs 5 then 3 with masks 1, 0 give 11, then 6 - 11 = -5, which wraps to
            // char 65531.
            if (mask != null) {
                char[] temp = new char[length];
                SharedDecodeState.counter = 0;
                char prev = 0;
                while (SharedDecodeState.counter < length) {
                    if (mask[SharedDecodeState.counter] == 1) {
                        prev = (char) ((result[SharedDecodeState.counter] << 1) + 1 - prev);
                        temp[SharedDecodeState.counter] = prev;
                    } else {
                        prev = (char) ((result[SharedDecodeState.counter] << 1) - prev);
                        temp[SharedDecodeState.counter] = prev;
                    }
                    SharedDecodeState.counter++;
                }
                result = temp;
            }

            // Rotates left by rotateBy, which must not exceed length; for example, with length 5
            // and rotateBy 2, abcde becomes cdeab.
            if (rotateBy > 0) {
                char[] temp = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                System.arraycopy(temp, 0, result, length - rotateBy, rotateBy);
                System.arraycopy(temp, rotateBy, result, 0, length - rotateBy);
            }

            // Reversal runs after rotation, so cdeab would become baedc.
            if (reverse) {
                char[] temp = new char[length];
                SharedDecodeState.counter = 0;
                while (SharedDecodeState.counter < length) {
                    temp[SharedDecodeState.counter] = result[length - SharedDecodeState.counter - 1];
                    SharedDecodeState.counter++;
                }
                result = temp;
            }

            // Subtracts the key from each char with 16-bit wraparound; a key of zero or less skips
            // this step.
            if (xorKey > 0) {
                SharedDecodeState.counter = 0;
                while (SharedDecodeState.counter < length) {
                    result[SharedDecodeState.counter] -= params[2];
                    SharedDecodeState.counter++;
                }
            }

            return new String(result);
        }
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        int v = sStateIndex + 1;
        sSeed = v % 128;
        boolean flag = v % 2 == 0;
        // Any Throwable from startSession is caught here, so a failing start does not propagate;
        // logging and resetSession form the recovery path.
        try {
            if (!flag) {
                EventTracker.startSession(this.owner.tracker);
            } else {
                EventTracker.startSession(this.owner.tracker);
                int x = 22 / 0;
            }
        } catch (Throwable t) {
            Logger2.logError(decodeString(new int[]{}, true, "").intern(),
                    decodeString(new int[]{}, true, "").intern(), t);
            EventTracker.resetSession(this.owner.tracker);
        }
    }
}
