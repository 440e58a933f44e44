/*
 * Serves configuration values to callers: two boolean flags read from the JSON object the base
 * class holds, plus lists and integers passed through from the settings object the base class
 * returns. The constructor hands its SourceConfig to applyConfig before any getter can be called.
 * Each getter writes at least one of the two static counters, and several of them return or throw
 * depending on the parity of the updated value. Key strings for the flags come from decodeString,
 * which rebuilds text from the static char table while holding a lock that ContextTaskCallback
 * also takes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

public final class ConfigReader extends SettingsBase {

    // Rolling counters that drive the opaque branch checks below
    private static int sequenceA = 1;
    private static int sequenceB;
    /**
     * Source table for decodeString; each call copies the slice chosen by params[0] and params[1],
     * so those must stay within its length or arraycopy throws.
     */
    private static char[] encodedChars = {};

    public ConfigReader(SourceConfig sourceConfig) {
        super();
        super.applyConfig(sourceConfig);
    }

    public final boolean isCachingEnabled() {
        // Worked example: with sequenceB at 0, step is 63 and sequenceA becomes 63, then next is
        // 72, which is even, so the flag is returned; in general next has the same parity as the
        // incoming sequenceB.
        int step = sequenceB + 63;
        sequenceA = step % 128;
        // optBoolean falls back to true when the key is missing or its value can't be read as a
        // boolean, and intern makes equal keys share one String instance.
        boolean enabled = getJsonObject().optBoolean(decodeString(new int[]{}, false, "").intern(), true);
        int next = sequenceA + 9;
        sequenceB = next % 128;
        if (next % 2 == 0) {
            return enabled;
        }
        // throw null raises a NullPointerException, so on an odd next the caller gets that
        // exception instead of the flag.
        throw null;
    }

    public final boolean isTrackingEnabled() {
        int step = sequenceA + 119;
        sequenceB = step % 128;
        JSONObject json;
        String key;
        // Both branches read the same JSON object; they differ only in the reverse flag passed to
        // decodeString, which is chosen by the parity of step.
        if (step % 2 != 0) {
            json = getJsonObject();
            key = decodeString(new int[]{}, false, "");
        } else {
            json = getJsonObject();
            key = decodeString(new int[]{}, true, "");
        }
        return json.optBoolean(key.intern(), true);
    }

    public final List<String> getPageUrls() {
        int step = sequenceA + 105;
        sequenceB = step % 128;
        List<String> urls;
        if (step % 2 == 0) {
            urls = getSettings().getPageUrls();
        } else {
            urls = getSettings().getPageUrls();
            // deliberately throws ArithmeticException
            int fault = 93 / 0;
        }
        // next is built from sequenceA, which this method never writes, so it uses whatever value
        // another getter last left there.
        int next = sequenceA + 59;
        sequenceB = next % 128;
        return urls;
    }

    public final List<String> getBlockedHosts() {
        int step = sequenceB + 75;
        sequenceA = step % 128;
        // On a single thread an odd step makes sequenceA odd, so next = sequenceA + 63 is even and
        // the list is returned; for example, step 75 gives sequenceA 75 and next 138.
        if (step % 2 != 0) {
            List<String> hosts = getSettings().getBlockedHosts();
            int next = sequenceA + 63;
            sequenceB = next % 128;
            if (next % 2 == 0) {
                return hosts;
            }
            throw null;
        }
        getSettings().getBlockedHosts();
        throw null;
    }

    public final int getRetryCount() {
        int step = sequenceA + 23;
        sequenceB = step % 128;
        // Returns when step is even, which means when sequenceA is odd; with the initial sequenceA
        // of 1, step is 24 and the count is returned.
        if (step % 2 == 0) {
            return getSettings().getRetryCount();
        }
        getSettings().getRetryCount();
        throw null;
    }

    public final int getTimeoutSeconds() {
        int step = sequenceA + 43;
        sequenceB = step % 128;
        // The timeout is returned on every path; the counter updates around it do not change the
        // result.
        int timeout = getSettings().getTimeoutSeconds();
        int next = sequenceB + 17;
        sequenceA = next % 128;
        return timeout;
    }

    /**
     * Copies length chars starting at offset from encodedChars. If input is non-null, each char c
     * becomes 2c, or 2c+1 when the matching input byte is 1, minus the previously decoded char.
     * The result is then rotated left by rotation, optionally reversed, and has shift subtracted
     * from every char. params must hold four ints. Any throwable is passed on unchanged through
     * rethrow.
     */
    private static String decodeString(int[] params, boolean reverse, String input) {
        try {
            byte[] values = input != null ? input.getBytes("") : null;
            String result;
            // The lock guards SharedDecodeState.counter, which both loops use as their index and
            // which the same routine in ContextTaskCallback also writes.
            synchronized (SharedDecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(encodedChars, offset, chars, 0, length);
                if (values != null) {
                    char[] decoded = new char[length];
                    SharedDecodeState.counter = 0;
                    char previous = '\0';
                    while (SharedDecodeState.counter < length) {
                        int idx = SharedDecodeState.counter;
                        if (values[idx] == 1) {
                            // Example: a table char of 50 with previous 0 and byte 1 gives 101,
                            // and the next position then subtracts 101.
                            decoded[idx] = (char) ((chars[idx] << 1) + 1 - previous);
                        } else {
                            decoded[idx] = (char) ((chars[idx] << 1) - previous);
                        }
                        previous = decoded[idx];
                        SharedDecodeState.counter = idx + 1;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    // Left rotation: with "abcde" and rotation 2, the first two chars land at the
                    // tail and the rest move to the front, giving "cdeab".
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedDecodeState.counter = 0;
                    while (SharedDecodeState.counter < length) {
                        int idx = SharedDecodeState.counter;
                        reversed[idx] = chars[length - idx - 1];
                        SharedDecodeState.counter = idx + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    SharedDecodeState.counter = 0;
                    while (SharedDecodeState.counter < length) {
                        int idx = SharedDecodeState.counter;
                        // params[2] is the same value as shift, so every char drops by shift.
                        chars[idx] -= params[2];
                        SharedDecodeState.counter = idx + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape undeclared; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
