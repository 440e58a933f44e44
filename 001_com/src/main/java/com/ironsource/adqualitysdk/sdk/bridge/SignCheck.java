/*
 * Adds a sign test to the shared decoder base: a comparison sign of zero or above counts as a
 * match. The symbol is rebuilt by table lookup from reversed input. Static flags choose which
 * input form is read, and shared counters run under a common lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;

public final class SignCheck extends DecoderBase {

    private static int rotationIndex = 1;

    private static int stateIndex;

    /**
     * flagA and flagB both start true and are never changed here, so decodeText always takes its
     * first branch.
     */
    private static boolean flagA = true;

    private static boolean flagB = true;

    private static int shift;

    private static char[] charTable;

    static {
        // A two-entry table and the shift amount, used as index source and subtrahend during
        // decoding.
        SignCheck.shift = 85;
        SignCheck.charTable = new char[]{'\u0093', '\u0092'};
    }

    public SignCheck(Expression2 left, Expression2 right, Context2 context) {
        super(left, right, context);
    }

    private static String decodeText(String text, int offset, int[] array, String latin) {
        try {
            // The ISO-8859-1 conversion maps each char below 256 to exactly one byte, so the byte
            // count equals the char count.
            byte[] latinBytes = latin != null ? latin.getBytes("ISO-8859-1") : null;
            char[] textChars = text != null ? text.toCharArray() : null;

            // SharedCounters fields are static and shared, so all three branches run under this
            // lock.
            synchronized (SharedCounters.lock) {
                char[] table = SignCheck.charTable;
                int shiftVal = SignCheck.shift;
                if (SignCheck.flagA) {
                    SharedCounters.maxCounter = latinBytes.length;
                    char[] builder = new char[SharedCounters.maxCounter];

                    for (SharedCounters.counter = 0; SharedCounters.counter < SharedCounters.maxCounter; ++SharedCounters.counter) {
                        // Input is read from the end backward. Each byte plus the offset indexes
                        // the table, and shift is subtracted from the looked-up char.
                        builder[SharedCounters.counter] = (char) (table[latinBytes[SharedCounters.maxCounter - 1 - SharedCounters.counter] + offset] - shiftVal);
                    }

                    return new String(builder);
                }

                if (SignCheck.flagB) {
                    SharedCounters.maxCounter = textChars.length;
                    char[] builder = new char[SharedCounters.maxCounter];

                    for (SharedCounters.counter = 0; SharedCounters.counter < SharedCounters.maxCounter; ++SharedCounters.counter) {
                        builder[SharedCounters.counter] = (char) (table[textChars[SharedCounters.maxCounter - 1 - SharedCounters.counter] - offset] - shiftVal);
                    }

                    return new String(builder);
                } else {
                    SharedCounters.maxCounter = array.length;
                    char[] builder = new char[SharedCounters.maxCounter];

                    for (SharedCounters.counter = 0; SharedCounters.counter < SharedCounters.maxCounter; ++SharedCounters.counter) {
                        builder[SharedCounters.counter] = (char) (table[array[SharedCounters.maxCounter - 1 - SharedCounters.counter] - offset] - shiftVal);
                    }

                    return new String(builder);
                }
            }
        } catch (Throwable e) {
            // Checked exceptions such as an unsupported encoding are rethrown unchanged without
            // being declared.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final String getSymbol() {
        int result = stateIndex + 117;
        rotationIndex = result % 128;
        float length = PointF.length(0.0F, 0.0F);
        // The offset is 127 minus the sign of a zero-length vector's length, which is 0.
        String label = decodeText(null, 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), null, "\u0082\u0081").intern();
        int next = stateIndex + 39;
        rotationIndex = next % 128;
        if (next % 2 != 0) {
            return label;
        }
        // Deliberately raises an ArithmeticException
        int divideByZero = 77 / 0;
        return label;
    }

    @Override
    public final boolean matchesSign(int result) {
        int index = rotationIndex + 21;
        stateIndex = index % 128;
        if (index % 2 != 0) {
            throw null;
        }

        // Only a negative sign fails, so equal and greater values both return true.
        if (result < 0) {
            int index1 = rotationIndex + 27;
            stateIndex = index1 % 128;
            return false;
        }

        return true;
    }

    /**
     * The unchecked cast to E is erased at runtime, which lets any Throwable escape as if it were
     * unchecked.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e) throws E {
        throw (E) e;
    }
}
