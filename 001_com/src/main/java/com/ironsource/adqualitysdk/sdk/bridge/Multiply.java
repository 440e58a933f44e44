/*
 * Implements multiplication for numeric binary expressions. Doubles win over longs, and longs win
 * over ints. The symbol is rebuilt from one char with a key-and-index XOR, and static counters
 * kept in the range 0–127 change on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

public final class Multiply extends NumericBinaryExpression {

    private static int stateIndex = 1;

    private static int rotationIndex;

    private static long seed = 3272245287750945530L;

    public Multiply(Expression2 left, Expression2 right, Context2 context) {
        super(left, right, context);
    }

    private static String decodeLabel(String text, int key) {
        text = text != null ? new String(text.toCharArray()) : null;
        // EncodeState.key and index are static fields shared with other classes, so the lock must
        // cover the whole loop.
        synchronized (EncodeState.lock) {
            EncodeState.key = key;
            char[] buffer = new char[text.length()];

            for (EncodeState.index = 0; EncodeState.index < text.length(); ++EncodeState.index) {
                // The char is XORed with key times index and then with the seed, and the casts
                // keep the low 16 bits.
                buffer[EncodeState.index] = (char) ((int) ((long) (text.charAt(EncodeState.index) ^ EncodeState.key * EncodeState.index) ^ seed));
            }

            return new String(buffer);
        }
    }

    @Override
    public final String getSymbol() {
        int idx = rotationIndex + 81;
        stateIndex = idx % 128;
        // With a dead char of 0, the first branch passes 63809 as the key.
        String symbol = (idx % 2 != 0 ? decodeLabel("\u4ad0", KeyEvent.getDeadChar(0, 0) + 63809)
                : decodeLabel("\u4ad0", 63809 % KeyEvent.getDeadChar(0, 1))).intern();
        idx = rotationIndex + 27;
        stateIndex = idx % 128;
        return symbol;
    }

    @Override
    public final Number apply(Number a, Number b) {
        int step = rotationIndex + 93;
        stateIndex = step % 128;
        if (!(a instanceof Double) && !(b instanceof Double)) {
            if (!(a instanceof Long) && !(b instanceof Long)) {
                int intValue = a.intValue();
                // Int multiplication wraps silently on overflow, so 65536 * 65536 gives 0.
                return b.intValue() * intValue;
            }

            long longValue = a.longValue();
            // Long multiplication also wraps instead of throwing.
            Long result = b.longValue() * longValue;
            step = stateIndex + 7;
            rotationIndex = step % 128;
            if (step % 2 != 0) {
                throw null;
            } else {
                return result;
            }
        }

        double doubleValue = a.doubleValue();
        // This is reached when either operand is a Double, so Integer 3 times Double 0.5 gives
        // 1.5.
        return b.doubleValue() * doubleValue;
    }
}
