package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class CharMixStringDecoder extends DecoderBase {
    private static long seed;
    private static int lastIndex;
    private static int cursor;
    private static int position;
    private static char mixKey = 0xF8D1;

    static {
        cursor = 1;
    }

    public CharMixStringDecoder(Expression2 left, Expression2 right, Context2 context) {
        super(left, right, context);
    }

    private static String decodeChars(int shift, String encoded, String stateText, char firstKey, String carryText) {
        char[] carryChars = carryText != null ? carryText.toCharArray() : null;
        char[] stateChars = stateText != null ? stateText.toCharArray() : null;
        char[] input = encoded != null ? encoded.toCharArray() : null;
        synchronized (CharState.lock) {
            char[] state = stateChars.clone();
            char[] carries = carryChars.clone();
            state[0] = (char) (firstKey ^ state[0]);
            carries[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            CharState.position = 0;

            while (true) {
                int index = CharState.position;
                if (index >= length) {
                    return new String(output);
                }
                int carryIndex = (index + 2) % 4;
                int targetIndex = (index + 3) % 4;
                char next = CharState.cursor = (char) ((state[index % 4] * 32718 + carries[carryIndex]) % 65535);
                carries[targetIndex] = (char) ((state[targetIndex] * 32718 + carries[carryIndex]) / 65535);
                state[targetIndex] = next;
                int current = CharState.position;
                output[current] = (char) (input[current] ^ state[targetIndex] ^ seed ^ position ^ mixKey);
                CharState.position = current + 1;
            }
        }
    }

    @Override
    public final String getSymbol() {
        int tempVar = lastIndex + 9;
        cursor = tempVar % 128;

        String symbol = decodeChars(
                -1696210192 - (android.os.Process.myTid() >> 22),
                "",
                "",
                (char) (62350 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                "\u0000\u0000\u0000\u0000"
        ).intern();

        tempVar = cursor + 123;
        lastIndex = tempVar % 128;
        if (tempVar % 2 != 0) {
            throw null;
        }
        return symbol;
    }

    @Override
    public final boolean matchesSign(int comparison) {
        boolean result = true;
        if (comparison < 0) {
            int previous = lastIndex;
            int tempVar = previous + 55;
            cursor = tempVar % 128;
            if (tempVar % 2 == 0) {
                result = false;
            }
            previous += 59;
            cursor = previous % 128;
            if (previous % 2 != 0) {
                return result;
            }
            throw null;
        }

        return false;
    }
}
