/*
 * Implements the remainder operator for numeric binary expressions, promoting to double, long or
 * int like the other arithmetic operators. The symbol is rebuilt by a private routine that
 * permutes the chars with the seed and then XOR-mixes them. Static counters kept in the range
 * 0–127 change as the methods run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class Modulo extends NumericBinaryExpression {

    private static long seed = -7438633744291810833L;

    private static int stateIndex;

    private static int rotationIndex = 1;

    public Modulo(Expression2 left, Expression2 right, Context2 context) {
        super(left, right, context);
    }

    @Override
    public final String getSymbol() {
        int idx = stateIndex + 13;
        rotationIndex = idx % 128;
        // The key is 1 minus the fading-edge length shifted right by 16, so it is 1 for any length
        // under 65536.
        String symbol = decodeSymbol("\u1cc7\uf13b\u29dc\u8ac7\u1ce2", 1 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
        idx = stateIndex + 21;
        rotationIndex = idx % 128;
        if (idx % 2 != 0) {
            return symbol;
        } else {
            throw null;
        }
    }

    @Override
    public final Number apply(Number a, Number b) {
        if (!(a instanceof Double)) {
            int idx = rotationIndex + 63;
            stateIndex = idx % 128;
            if (idx % 2 != 0) {
                boolean rightIsDouble = b instanceof Double;
                // Deliberately raises an ArithmeticException
                int divideByZero = 0 / 0;
                if (rightIsDouble) {
                    // A double remainder keeps the sign of the dividend, so 7.5 % 2 gives 1.5 and
                    // -7.5 % 2 gives -1.5.
                    return a.doubleValue() % b.doubleValue();
                }
            } else if (b instanceof Double) {
                return a.doubleValue() % b.doubleValue();
            }

            if (!(a instanceof Long)) {
                idx = stateIndex + 105;
                rotationIndex = idx % 128;
                if (idx % 2 == 0) {
                    throw null;
                }

                if (!(b instanceof Long)) {
                    // An integer remainder also follows the dividend's sign, so -7 % 3 gives -1. A
                    // zero divisor throws ArithmeticException.
                    Integer result = a.intValue() % b.intValue();
                    idx = stateIndex + 55;
                    rotationIndex = idx % 128;
                    return result;
                }
            }

            // This branch is reached when either operand is a Long and neither is a Double.
            return a.longValue() % b.longValue();
        }

        return a.doubleValue() % b.doubleValue();
    }

    private static String decodeSymbol(String text, int key) {
        char[] chars = text != null ? text.toCharArray() : null;
        synchronized (CharUtil.lock) {
            // CharUtil.firstIndex and secondIndex are static, so this lock guards the whole mixing
            // loop.
            char[] resultBuffer = CharUtil.permuteChars(seed, chars, key);

            for (CharUtil.secondIndex = 4; CharUtil.secondIndex < resultBuffer.length; ++CharUtil.secondIndex) {
                CharUtil.firstIndex = CharUtil.secondIndex - 4;
                // Each char from position 4 on is XORed with one of the first four chars, picked
                // by position mod 4, and with its distance from 4 times the seed.
                resultBuffer[CharUtil.secondIndex] = (char) ((int) ((long) (resultBuffer[CharUtil.secondIndex] ^ resultBuffer[CharUtil.secondIndex % 4] ^ CharUtil.firstIndex * seed)));
            }

            // The first four chars only feed the mixing and are left out of the result.
            return new String(resultBuffer, 4, resultBuffer.length - 4);
        }
    }
}
