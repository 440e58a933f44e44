/*
 * Runs as a background task, created when an activity pauses, that logs one decoded label through
 * the tracker's logger and then records a tracked event carrying the paused activity's info.
 * String constants are decoded by a 16-round Feistel-style routine. That routine works on static
 * cipher state shared through CipherState, so every decode is serialized under CipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewConfiguration;

public final class EventTracker$1$2 extends ExceptionReportingTask {
    private static int sWordA = 0;
    private static int sWordB = 1;

    /**
     * Round-key template. Each decode works on a clone, so whatever mix does to the keys stays
     * within that one call.
     */
    private static int[] sKeys = {};
    private EventTracker$1 owner;
    private Activity activity;

    public EventTracker$1$2(EventTracker$1 owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    // Decodes an obfuscated string constant packed as pairs of ints (16 rounds per block).
    private static String decodeInts(int[] keys, int length) {
        // CipherState's index, left and right fields are static and shared, so the whole decode
        // runs under its lock. Without it, two threads would overwrite each other's block state
        // mid-round.
        synchronized (CipherState.lock) {
            char[] chars = new char[4];
            // The output holds two chars per input int. keys must have an even length, because
            // each block reads the int at index and the one at index + 1.
            char[] result = new char[keys.length << 1];
            int[] roundKeys = EventTracker$1$2.sKeys.clone();
            CipherState.index = 0;

            while (CipherState.index < keys.length) {
                // Each int is split into its high and low 16-bit halves, and the halves are
                // rejoined into left and right, so one block is exactly two ints.
                chars[0] = (char) (keys[CipherState.index] >> 16);
                chars[1] = (char) keys[CipherState.index];
                chars[2] = (char) (keys[CipherState.index + 1] >> 16);
                chars[3] = (char) keys[CipherState.index + 1];

                CipherState.left = (chars[0] << 16) + chars[1];
                CipherState.right = (chars[2] << 16) + chars[3];

                CipherState.mix(roundKeys);

                int i = 0;
                // Sixteen rounds: left is XORed with round key i, right becomes transform(left)
                // XOR right, and then the halves swap.
                while (i < 16) {
                    CipherState.left ^= roundKeys[i];
                    CipherState.right = CipherState.transform(CipherState.left) ^ CipherState.right;
                    int tmp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = tmp;
                    i++;
                }

                // This swap undoes the last round's swap. Right then takes the old left XOR key
                // 16, and left is XORed with key 17.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;

                CipherState.right = swap ^ roundKeys[16];
                CipherState.left ^= roundKeys[17];

                chars[0] = (char) (CipherState.left >>> 16);
                chars[1] = (char) CipherState.left;
                chars[2] = (char) (CipherState.right >>> 16);
                chars[3] = (char) CipherState.right;

                CipherState.mix(roundKeys);
                // The block at int index i fills chars 2i to 2i+3; for example, index 2 writes
                // result[4] through result[7].
                result[CipherState.index << 1] = chars[0];
                result[(CipherState.index << 1) + 1] = chars[1];
                result[(CipherState.index << 1) + 2] = chars[2];
                result[(CipherState.index << 1) + 3] = chars[3];
                CipherState.index += 2;
            }
            // Only the first length chars are kept; the rest of the last block is dropped.
            return new String(result, 0, length);
        }
    }

    @Override
    public final void execute() {
        int v = sWordB + 83;
        sWordA = v % 128;
        if (v % 2 == 0) {
            ;
        }
        // makeMeasureSpec(0, 0) returns 0, so the length passed here is 10.
        EventTracker.getLogger(this.owner.tracker)
                .onEvent(decodeInts(new int[]{}, 10 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
        // For any key repeat timeout below 65536 ms, the right shift gives 0, so this length is
        // also 10. The event payload is getActivityInfo's JSON for the paused activity.
        this.owner.tracker.trackEvent(decodeInts(new int[]{}, 10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), com.ironsource.adqualitysdk.sdk.bridge.EventTracker$1.getActivityInfo(this.activity));
        int w = sWordB + 21;
        sWordA = w % 128;
        if (w % 2 == 0) {
            return;
        }
    }
}
