package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import com.chartboost.heliumsdk.impl.CommonUtils;

public final class Log2 {

    public static void logDebug(String tag, String msg) {
        AdQualityLogger.logTrace(decodeText(null, 127 - View.MeasureSpec.getSize(0), null, "").intern() + tag, msg);
        int i2 = stateCounter + 105;
        lastState = i2 % 128;
        if ((i2 % 2 != 0 ? '9' : 'Y') != 'Y') {
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static void logError(String tag, String msg, Throwable t) {
        int i2 = stateCounter + 45;
        lastState = i2 % 128;
        char flag = i2 % 2 != 0 ? '1' : 'K';
        logWithException(tag, msg, t);
        if (flag != 'K') {
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static int oldKey = 265;
    private static char[] memTable = {};
    private static int stateCounter = 1;
    private static boolean firstXor = true;
    private static boolean secondXor = true;
    private static int lastState;

    private static void logWithException(String tag, String msg, Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        ErrorReporter.report(CommonUtils.internAndAppendSuffix(decodeText(null, 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), null, ""), sb, tag), msg, Integer.toHexString(msg.hashCode()), throwable, null, false);
        int i2 = stateCounter + 69;
        lastState = i2 % 128;
        if ((i2 % 2 != 0 ? '2' : '\r') == '2') {
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes by reading the source backwards and mapping each element through the table.
    private static String decodeText(String s, int offset, int[] intArray, String key) {
        try {
            byte[] byteKey = key != null ? key.getBytes("") : null;
            char[] chars = s != null ? s.toCharArray() : null;
            synchronized (Counters.lock) {
                char[] table = memTable;
                int xor = oldKey;
                if (firstXor) {
                    char[] out = new char[Counters.maxCounter = byteKey.length];
                    Counters.counter = 0;
                    while (Counters.counter < Counters.maxCounter) {
                        int atCounter = Counters.counter;
                        int last = Counters.maxCounter - 1;
                        int current = Counters.counter;
                        out[atCounter] = (char) (table[byteKey[last - current] + offset] - xor);
                        Counters.counter = current + 1;
                    }
                    return new String(out);
                }
                if (secondXor) {
                    char[] out = new char[Counters.maxCounter = chars.length];
                    Counters.counter = 0;
                    while (Counters.counter < Counters.maxCounter) {
                        int atCounter = Counters.counter;
                        int last = Counters.maxCounter - 1;
                        int current = Counters.counter;
                        out[atCounter] = (char) (table[chars[last - current] - offset] - xor);
                        Counters.counter = current + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[Counters.maxCounter = intArray.length];
                Counters.counter = 0;
                while (Counters.counter < Counters.maxCounter) {
                    int atCounter = Counters.counter;
                    int last = Counters.maxCounter - 1;
                    int current = Counters.counter;
                    out[atCounter] = (char) (table[intArray[last - current] - offset] - xor);
                    Counters.counter = current + 1;
                }
                key = new String(out);
            }
            return key;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

}
