/*
 * Implements subtraction for numeric binary expressions with the same double, long and int
 * promotion as its siblings. The symbol comes from a private routine that runs sixteen rounds of
 * add, shift and XOR mixing over each char pair using four 16-bit keys. Static counters kept in
 * the range 0–127 change as it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class Subtract extends NumericBinaryExpression {

    private static int rotationIndex = 1;

    private static int stateIndex;

    /**
     * The four 16-bit keys, used in pairs for the two halves of each round.
     */
    private static char keyA = '\u2434';

    private static char keyB = '\ue4a4';

    private static char keyC = '\ue860';

    private static char keyD = '\ub1a8';

    public Subtract(Expression2 left, Expression2 right, Context2 context) {
        super(left, right, context);
    }

    private static String decodeSymbol(String text, int len) {
        char[] src = text != null ? text.toCharArray() : null;
        // SharedCounter.counter is static and shared, so the lock must cover the whole loop.
        synchronized (SharedCounter.lock) {
            char[] dest = new char[src.length];

            // The input is handled two chars at a time, so an odd length would read past the end
            // of src.
            for (SharedCounter.counter = 0; SharedCounter.counter < src.length; SharedCounter.counter += 2) {
                char[] pair = new char[]{src[SharedCounter.counter], src[SharedCounter.counter + 1]};
                int sum = 58224;
                int delta = 0x9E37;

                for (int i = 0; i < 16; ++i) {
                    // Each round subtracts a mix of the other half from the current half. The mix
                    // combines that half plus sum, the half shifted left 4 plus one key, and the
                    // half shifted right 5 plus another key. The char cast keeps the result in 16
                    // bits.
                    pair[1] = (char) (pair[1] - ((pair[0] + sum) ^ ((pair[0] << 4) + keyD) ^ ((pair[0] >>> 5) + keyA)));
                    pair[0] = (char) (pair[0] - ((pair[1] + sum) ^ ((pair[1] << 4) + keyC) ^ ((pair[1] >>> 5) + keyB)));
                    // sum starts at 58224 and drops by 0x9E37 each round. It may go negative, but
                    // only its low bits reach the char results.
                    sum -= delta;
                }

                dest[SharedCounter.counter] = pair[0];
                dest[SharedCounter.counter + 1] = pair[1];
            }

            // Only the first len chars are returned. A len of 0 gives an empty string, and a
            // negative len throws.
            return new String(dest, 0, len);
        }
    }

    @Override
    public final String getSymbol() {
        byte state;
        long timeout;

        int temp = rotationIndex + 67;
        stateIndex = temp % 128;
        if (temp % 2 != 0) {
            timeout = ViewConfiguration.getZoomControlsTimeout();
            state = 1;
        } else {
            timeout = ViewConfiguration.getZoomControlsTimeout();
            state = 0;
        }

        // The length is the sign of the zoom timeout minus state. A timeout above 1 ms gives 1 in
        // either branch.
        return decodeSymbol("\u9000\u29cc", timeout < state ? -1 : (timeout == state ? 0 : 1)).intern();
    }

    @Override
    public final Number apply(Number a, Number b) {
        int temp = rotationIndex + 17;
        stateIndex = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        } else {
            if (!(a instanceof Double)) {
                temp = rotationIndex + 91;
                stateIndex = temp % 128;
                if (!(b instanceof Double)) {
                    if (!(a instanceof Long)) {
                        temp = stateIndex + 57;
                        rotationIndex = temp % 128;
                        if (temp % 2 == 0) {
                            throw null;
                        }

                        if (!(b instanceof Long)) {
                            // Int subtraction wraps, so Integer.MIN_VALUE minus 1 gives
                            // Integer.MAX_VALUE.
                            return a.intValue() - b.intValue();
                        }
                    }

                    // This is reached when either operand is a Long and neither is a Double. It
                    // wraps the same way at the long limits.
                    Long result = a.longValue() - b.longValue();
                    temp = stateIndex + 15;
                    rotationIndex = temp % 128;
                    if (temp % 2 == 0) {
                        // Deliberately raises an ArithmeticException
                        int divideByZero = 95 / 0;
                    }

                    return result;
                }
            }

            // This is reached when either operand is a Double, so 5 minus 0.5 gives 4.5.
            return a.doubleValue() - b.doubleValue();
        }
    }
}
