package com.ironsource.adqualitysdk.sdk.bridge;

public final class CharUtil {

    public static int firstIndex;
    public static int secondIndex;
    public static final Object lock = new Object();

    // Moves up to four chars whose mask bit equals expectedBit to the front, the rest follow in order.
    public static char[] permuteChars(long mask, char[] chars, int expectedBit) {
        char[] result = new char[chars.length];
        int firstIdx = 0;
        int secondIdx = 4;

        for (int i = 0; i < chars.length; i++) {
            long currentBit = (mask >>> i) & 1;

            if (currentBit == expectedBit && firstIdx < 4 || secondIdx >= result.length) {
                result[firstIdx++] = chars[i];
            } else {
                result[secondIdx++] = chars[i];
            }
        }

        return result;
    }
    public static int index;
    public static int offset;
}
