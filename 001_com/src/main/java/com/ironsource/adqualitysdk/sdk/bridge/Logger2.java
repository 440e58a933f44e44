/*
 * Routes log calls from many public entry points into writeLogInternal, the only method here that
 * calls Log.e, or into logDebugInternal, logVerboseInternal and logInfoInternal, which build
 * strings but write nothing. Each path asks SdkConfig whether logging is enabled. If it is, the
 * tag is built from tag. Otherwise, when level checking applies and the configured
 * ISAdQualityLogLevel allows the level, it is built from callerTag. Tags come from buildMessage,
 * which joins a string produced by decodeString with the caller's tag. Almost every method also
 * advances the shared counters sequenceIndex and nextSequenceIndex modulo 128, and their parity
 * picks which branch runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class Logger2 {

    public static void logTrace(String tag, String message) {
        // Counter step used throughout: add a fixed odd constant to one counter and store the
        // remainder mod 128 in the other. For example, with sequenceIndex 0 this gives 67, stored
        // as nextSequenceIndex, which is odd.
        int seq = sequenceIndex + 67;
        nextSequenceIndex = seq % 128;
        boolean even = seq % 2 == 0;
        // Goes through the error path with no throwable and level checking on, so with logging
        // disabled it writes only when the ERROR level is allowed.
        logError(tag, message, null);
        if (even) {
            int crash = 92 / 0;
        }
        int next = sequenceIndex + 37;
        nextSequenceIndex = next % 128;
        int mod2 = next % 2;
    }

    public static void logVerbose(String tag, String message) {
        int v = sequenceIndex + 111;
        nextSequenceIndex = v % 128;
        boolean z = v % 2 == 0;
        // Passes tag as both the enabled-case tag and the fallback tag.
        logVerboseInternal(tag, tag, message);
        if (!z) {
            return;
        }
        throw null;
    }

    // Only the tag is built here; nothing is written to the log.
    private static void logVerboseInternal(String tag, String callerTag, String message) {
        int seq = nextSequenceIndex + 109;
        sequenceIndex = seq % 128;
        if (seq % 2 == 0) {
            if (isLoggingEnabled()) {
                buildMessage(tag);
                return;
            }
            // Unlike the other internals, this path has no caller flag: whenever logging is
            // disabled it checks the VERBOSE level.
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
                buildMessage(callerTag);
            }
            int next = sequenceIndex + 29;
            nextSequenceIndex = next % 128;
            int mod2 = next % 2;
            return;
        }
        isLoggingEnabled();
        throw null;
    }

    public static void logDebug(String tag, String message) {
        int seq = sequenceIndex + 83;
        nextSequenceIndex = seq % 128;
        boolean even = seq % 2 == 0;
        // With a null extra, logDebugInternal skips its concatenation step and runs with level
        // checking off, so nothing is built while logging is disabled.
        logObjectOnly(tag, message, (Object) null);
        if (even) {
            throw null;
        }
        int next = sequenceIndex + 31;
        nextSequenceIndex = next % 128;
        int mod2 = next % 2;
    }

    public static void logObjectOnly(String tag, String message, Object extra) {
        int seq = nextSequenceIndex + 97;
        sequenceIndex = seq % 128;
        logDebugInternal(tag, tag, message, extra, false);
    }

    public static void logErrorChecked(String tag, String message, boolean checkLevel) {
        int seq = sequenceIndex + 43;
        nextSequenceIndex = seq % 128;
        int mod2 = seq % 2;
        // Uses tag for both the enabled and fallback tag and passes no throwable.
        logErrorWithCallerTag(tag, tag, message, checkLevel);
        int next = sequenceIndex + 61;
        nextSequenceIndex = next % 128;
        if (next % 2 == 0) {
            int crash = 87 / 0;
        }
    }

    public static void logNotice(String tag, String message) {
        int seq = sequenceIndex + 103;
        nextSequenceIndex = seq % 128;
        int mod2 = seq % 2;
        // Reaches logDebugInternal with level checking on, so a disabled logger still builds the
        // tag when DEBUG is allowed.
        logWithObject(tag, tag, message, null);
        int next = sequenceIndex + 39;
        nextSequenceIndex = next % 128;
        boolean even = next % 2 == 0;
        if (even) {
            throw null;
        }
    }

    public static void logInfo(String tag, String message) {
        int seq = sequenceIndex + 5;
        nextSequenceIndex = seq % 128;
        boolean odd = seq % 2 != 0;
        // Despite the name, this goes through writeLogInternal with level checking off, so it
        // writes only while logging is enabled.
        logThrowable(tag, message, null);
        if (!odd) {
            throw null;
        }
    }

    private static void logWithObject(String tag, String method, String message, Object extra) {
        int seq = nextSequenceIndex + 15;
        sequenceIndex = seq % 128;
        int mod2 = seq % 2;
        // Differs from logObjectOnly only in forcing checkLevel to true and letting the caller
        // pick the fallback tag.
        logDebugInternal(tag, method, message, extra, true);
        int next = nextSequenceIndex + 39;
        sequenceIndex = next % 128;
        int nextMod2 = next % 2;
    }

    public static void logError(String tag, String message, Throwable th) {
        int seq = sequenceIndex + 69;
        nextSequenceIndex = seq % 128;
        boolean odd = seq % 2 != 0;
        // With checkLevel true, a disabled logger still writes the message under callerTag if
        // ERROR is allowed.
        writeLogInternal(tag, tag, message, th, true);
        int next = sequenceIndex + 17;
        nextSequenceIndex = next % 128;
        int mod2 = next % 2;
    }

    private static void writeLogInternal(String tag, String callerTag, String message, Throwable th, boolean checkLevel) {
        boolean enabled = isLoggingEnabled();
        // disabledGate becomes nonzero exactly when logging is disabled, which selects the
        // fallback branch below.
        int disabledGate = 0;
        if (!enabled) {
            disabledGate = 35;
        }
        if (disabledGate != 0) {
            // Fallback: both the caller's flag and an ERROR-level check must pass, and the tag is
            // built from callerTag instead of tag.
            if (checkLevel && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
                int ind3 = sequenceIndex + 49;
                nextSequenceIndex = ind3 % 128;
                int mod2 = ind3 % 2;
                Log.e(buildMessage(callerTag), message, th);
            }
            return;
        }
        int seq = sequenceIndex + 47;
        nextSequenceIndex = seq % 128;
        boolean odd = seq % 2 != 0;
        // Enabled case: writes without looking at checkLevel or the configured level.
        Log.e(buildMessage(tag), message, th);
        int ind2 = sequenceIndex + 49;
        nextSequenceIndex = ind2 % 128;
        if (ind2 % 2 != 0) {
            return;
        }
        throw null;
    }

    public static void logThrowable(String tag, String message, Throwable th) {
        int seq = sequenceIndex + 117;
        nextSequenceIndex = seq % 128;
        int mod2 = seq % 2;
        // Same as logError but with level checking off, so nothing is written while logging is
        // disabled.
        writeLogInternal(tag, tag, message, th, false);
        int next = sequenceIndex + 111;
        nextSequenceIndex = next % 128;
        int nextMod2 = next % 2;
    }

    private static boolean isLoggingEnabled() {
        int seq = nextSequenceIndex + 27;
        sequenceIndex = seq % 128;
        int mod2 = seq % 2;
        // Reads the enable flag from the SdkConfig singleton on every call.
        boolean enabled = SdkConfig.getInstance().isLoggingEnabled();
        int next = sequenceIndex + 71;
        nextSequenceIndex = next % 128;
        int nextMod2 = next % 2;
        return enabled;
    }

    private static ISAdQualityLogLevel getLogLevel() {
        int seq = nextSequenceIndex + 91;
        sequenceIndex = seq % 128;
        int mod2 = seq % 2;
        // Read fresh from SdkConfig on each call; callers use it only through shouldPrintLog.
        ISAdQualityLogLevel logLevel = SdkConfig.getInstance().getLogLevel();
        int next = sequenceIndex + 49;
        nextSequenceIndex = next % 128;
        boolean even = next % 2 == 0;
        if (even) {
            int crash = 96 / 0;
            return logLevel;
        }
        return logLevel;
    }

    // Only the tag is built here; nothing is written to the log.
    private static void logInfoInternal(String tag, String callerTag, String message, boolean checkLevel) {
        int seq = nextSequenceIndex + 119;
        sequenceIndex = seq % 128;
        // Mirrors logVerboseInternal, but the fallback is gated on checkLevel and the INFO level.
        if (seq % 2 == 0) {
            if (isLoggingEnabled()) {
                buildMessage(tag);
                int next = sequenceIndex + 13;
                nextSequenceIndex = next % 128;
                int mod2 = next % 2;
                return;
            }
            // With logging disabled and checkLevel false, nothing is built.
            if (checkLevel) {
                int next = sequenceIndex + 69;
                nextSequenceIndex = next % 128;
                if (next % 2 == 0) {
                    boolean shouldPrint = getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO);
                    int crash = 42 / 0;
                    if (!shouldPrint) {
                        return;
                    }
                } else if (!getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
                    return;
                }
                buildMessage(callerTag);
            }
            return;
        }
        isLoggingEnabled();
        throw null;
    }

    public static void logInfoLevel(String tag, String message) {
        int seq = nextSequenceIndex + 65;
        sequenceIndex = seq % 128;
        // Level checking on, so the INFO fallback applies while logging is disabled.
        logInfoInternal(tag, tag, message, true);
    }

    public static void logInfoQuiet(String tag, String message) {
        int seq = sequenceIndex + 117;
        nextSequenceIndex = seq % 128;
        // Level checking off, so nothing happens while logging is disabled.
        logInfoInternal(tag, tag, message, false);
    }

    public static void logThrowableChecked(String tag, String message, Throwable th, boolean checkLevel) {
        int seq = sequenceIndex + 103;
        nextSequenceIndex = seq % 128;
        int mod2 = seq % 2;
        // Exposes writeLogInternal directly, with the caller's flag and the same tag in both
        // roles.
        writeLogInternal(tag, tag, message, th, checkLevel);
        int next = sequenceIndex + 37;
        nextSequenceIndex = next % 128;
        int nextMod2 = next % 2;
    }

    public static void logErrorWithCallerTag(String tag, String callerTag, String message, boolean checkLevel) {
        int seq = nextSequenceIndex + 75;
        sequenceIndex = seq % 128;
        boolean odd = seq % 2 != 0;
        // The only public entry that lets callerTag differ from tag on the error path; it never
        // passes a throwable.
        writeLogInternal(tag, callerTag, message, null, checkLevel);
        if (!odd) {
            return;
        }
        throw null;
    }

    public static void logDebugWithObject(String tag, String message, Object extra) {
        int seq = nextSequenceIndex + 63;
        sequenceIndex = seq % 128;
        boolean even = seq % 2 == 0;
        logWithObject(tag, tag, message, extra);
        if (even) {
            return;
        }
        throw null;
    }

    // Only the message and tag are built here; nothing is written to the log.
    public static void logDebugInternal(String tag, String callerTag, String message, Object extra, boolean checkLevel) {
        int seq = nextSequenceIndex + 83;
        sequenceIndex = seq % 128;
        int mod2 = seq % 2;
        // When extra is present, the message is joined with a one-character decoded string and
        // extra.toString(). makeMeasureSpec(0, 0) is 0, so the length argument is 1 - 0 = 1,
        // keeping one of the four decoded chars.
        if (extra != null) {
            com.chartboost.heliumsdk.impl.CommonUtils.newBuilderWith(message)
                    .append(decodeString(new int[]{844099298, -1322500446}, 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())
                    .append(extra.toString()).toString();
            int next = sequenceIndex + 43;
            nextSequenceIndex = next % 128;
            int nextMod2 = next % 2;
        }
        // Same enabled-then-fallback choice as writeLogInternal, but the fallback checks DEBUG.
        if (!isLoggingEnabled()) {
            if (checkLevel) {
                int next = nextSequenceIndex + 15;
                sequenceIndex = next % 128;
                int nextMod2 = next % 2;
                if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                    int after = sequenceIndex + 109;
                    nextSequenceIndex = after % 128;
                    boolean even = after % 2 == 0;
                    buildMessage(callerTag);
                    if (even) {
                        throw null;
                    }
                }
            }
            return;
        }
        int next = nextSequenceIndex + 65;
        sequenceIndex = next % 128;
        int nextMod2 = next % 2;
        buildMessage(tag);
    }

    // Decodes pairs of ints with a 16-round Feistel cipher keyed by encodedTable.
    private static String decodeString(int[] encoded, int length) {
        // CipherState's fields are static and shared, so the lock keeps concurrent decodes from
        // mixing their halves and index.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            // Works on a clone, so anything done to key during decoding stays out of encodedTable.
            int[] key = (int[]) Logger2.encodedTable.clone();
            CipherState.index = 0;
            while (true) {
                int pos = CipherState.index;
                if (pos >= encoded.length) {
                    // Returns only the first length chars. The buffer holds two chars per input
                    // int, so 12 ints give 24 chars.
                    return new String(output, 0, length);
                }
                // Each pair of ints is split into four 16-bit chars and regrouped as two 32-bit
                // halves: left from encoded[pos] and right from encoded[pos + 1].
                block[0] = (char) (encoded[pos] >> 16);
                block[1] = (char) encoded[pos];
                block[2] = (char) (encoded[pos + 1] >> 16);
                pos++;
                block[3] = (char) encoded[pos];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.prepareKey(key);
                // In each of the sixteen rounds, left is XORed with the round key and mixed
                // through roundFunction into right, then the halves swap.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.roundFunction(CipherState.left ^= key[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Undoes the last swap, then XORs key[16] into right and key[17] into left, the
                // two entries past the sixteen round keys.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ key[16];
                CipherState.left ^= key[17];
                int leftValue = CipherState.left;
                block[0] = (char) (leftValue >>> 16);
                block[1] = (char) leftValue;
                int rightValue = CipherState.right;
                block[2] = (char) (rightValue >>> 16);
                block[3] = (char) rightValue;
                CipherState.prepareKey(key);
                // index counts ints consumed, so the char offset is twice it. Each pair writes
                // four chars and advances index by 2.
                int outPos = CipherState.index;
                output[outPos << 1] = block[0];
                output[(outPos << 1) + 1] = block[1];
                output[(outPos << 1) + 2] = block[2];
                output[(outPos << 1) + 3] = block[3];
                CipherState.index = outPos + 2;
            }
        }
    }

    private static String buildMessage(String tag) {
        StringBuilder builder = new StringBuilder();
        // Passes a decoded string, an empty StringBuilder and tag to
        // CommonUtils.internAndAppendSuffix. getEdgeSlop() >> 16 is 0 for any slop below 65536, so
        // 22 of the 24 chars decoded from 12 ints are kept.
        String result = com.chartboost.heliumsdk.impl.CommonUtils.internAndAppendSuffix(decodeString(new int[]{-1057978938, 37391221, -632930766, -1934947097,
                -77526778, 1544890517, 201079025, -432713091, -1078583596, -1880637242, 1293853424, -341555429},
                (ViewConfiguration.getEdgeSlop() >> 16) + 22), builder, tag);
        int seq = nextSequenceIndex + 27;
        sequenceIndex = seq % 128;
        if (seq % 2 == 0) {
            return result;
        }
        throw null;
    }


    /**
     * Paired with nextSequenceIndex: each step reads one counter and writes the other, and every
     * write is a remainder mod 128, so it lies in 0..127.
     */
    private static int sequenceIndex;

    /**
     * Starts at 1 while sequenceIndex starts at 0.
     */
    private static int nextSequenceIndex = 1;
    /**
     * Key table for decodeString, read through a clone: entries 0 to 15 are round keys, and
     * entries 16 and 17 are the final XOR values.
     */
    private static int[] encodedTable = {
        1077820218,
        428508945,
        -1644783690,
        -1990170135,
        -1987524381,
        -2049532998,
        -296001528,
        2026099870,
        -967896460,
        1882676084,
        -135621814,
        -1467758523,
        903310815,
        2030300852,
        -482157545,
        -182575350,
        -339881199,
        1524887603
    };

}
