/*
 * Implements division for numeric binary expressions. The operand types pick integer, long or
 * floating-point division. A private routine rebuilds the operator's symbol from an int array and
 * a key table. It works under a shared lock because its loop state lives in static CipherState
 * fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class Divide extends NumericBinaryExpression {

    private static int counter3;

    private static int rotation = 1;

    /**
     * Holds eighteen round keys. decodeString only ever reads them through a clone.
     */
    private static int[] cipherKeys = new int[18];

    public Divide(Expression2 left, Expression2 right, Context2 context) {
        super(left, right, context);
    }

    private static String decodeString(int[] data, int initOffset) {
        // CipherState.index, high and low are static and shared. The whole decode must hold this
        // lock, or two threads would corrupt each other's blocks.
        synchronized (CipherState.lock) {
            char[] resultBuffer = new char[4];
            // Each pass turns two ints into four chars, so the buffer is twice the input length.
            char[] rawBuffer = new char[data.length << 1];
            // Key scheduling is handed a clone, so the field array itself is never passed in.
            int[] cipherKeysCopy = cipherKeys.clone();
            CipherState.index = 0;

            while (CipherState.index < data.length) {
                resultBuffer[0] = (char) (data[CipherState.index] >> 16);
                resultBuffer[1] = (char) data[CipherState.index];
                resultBuffer[2] = (char) (data[CipherState.index + 1] >> 16);
                resultBuffer[3] = (char) data[CipherState.index + 1];
                CipherState.high = (resultBuffer[0] << '\u0010') + resultBuffer[1];
                CipherState.low = (resultBuffer[2] << '\u0010') + resultBuffer[3];

                CipherState.scheduleKeys(cipherKeysCopy);

                int round = 0;

                // Sixteen rounds each XOR a round key into high, mix a transform of high into low,
                // then swap the halves with three XORs.
                while (round < 16) {
                    CipherState.high ^= cipherKeysCopy[round];
                    CipherState.low ^= CipherState.transform(CipherState.high);
                    CipherState.high ^= CipherState.low;
                    CipherState.low ^= CipherState.high;
                    CipherState.high ^= CipherState.low;
                    ++round;
                }

                {
                    // This swap undoes the swap from the last round before the final two keys are
                    // applied.
                    CipherState.high ^= CipherState.low;
                    CipherState.low ^= CipherState.high;
                    CipherState.high ^= CipherState.low;
                }

                CipherState.low ^= cipherKeysCopy[16];
                CipherState.high ^= cipherKeysCopy[17];
                // The two 32-bit halves are split back into four 16-bit chars in high-to-low
                // order.
                resultBuffer[0] = (char) (CipherState.high >>> 16);
                resultBuffer[1] = (char) CipherState.high;
                resultBuffer[2] = (char) (CipherState.low >>> 16);
                resultBuffer[3] = (char) CipherState.low;

                CipherState.scheduleKeys(cipherKeysCopy);
                rawBuffer[CipherState.index << 1] = resultBuffer[0];
                rawBuffer[(CipherState.index << 1) + 1] = resultBuffer[1];
                rawBuffer[(CipherState.index << 1) + 2] = resultBuffer[2];
                rawBuffer[(CipherState.index << 1) + 3] = resultBuffer[3];

                // The index moves two ints per block. The input length must therefore be even, or
                // reading data[index + 1] would run past the end.
                ++CipherState.index;
                ++CipherState.index;
            }

            // Only the first initOffset decoded chars are kept. The rest of the buffer is dropped.
            return new String(rawBuffer, 0, initOffset);
        }
    }

    @Override
    public final String getSymbol() {
        int decoderKey = counter3 + 49;
        rotation = decoderKey % 128;
        // For a long-press timeout under 65536 ms the shift yields 0, so one char is kept.
        String symbol = decodeString(new int[]{-1235988652, -45540843}, (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern();
        int decoderKey2 = rotation + 39;
        counter3 = decoderKey2 % 128;
        return symbol;
    }

    @Override
    public final Number apply(Number leftNum, Number rightNum) {
        if (!(leftNum instanceof Double)) {
            int decoderKey = counter3 + 53;
            rotation = decoderKey % 128;
            if (!(rightNum instanceof Double)) {
                if (!(leftNum instanceof Long)) {
                    decoderKey = rotation + 97;
                    counter3 = decoderKey % 128;
                    if (!(rightNum instanceof Long)) {
                        // Any other Number type, such as Float, is truncated by intValue, so 7.5f
                        // / 2 gives 3. A zero int divisor throws ArithmeticException.
                        Integer quotient = leftNum.intValue() / rightNum.intValue();
                        int decoderKey2 = counter3 + 89;
                        rotation = decoderKey2 % 128;
                        return quotient;
                    }
                }

                return leftNum.longValue() / rightNum.longValue();
            }
        }

        // Floating-point division by zero does not throw; it yields Infinity or NaN.
        return leftNum.doubleValue() / rightNum.doubleValue();
    }
}
