/*
 * Supplies the not-equals behaviour for a compare-operator node. matchesSign rejects a zero
 * comparison result, compareStrings reports true when two strings differ by equals, and
 * compareObjects reports true when two references are distinct. getSymbol builds the operator text
 * with decodeChars. decodeChars shifts each input character by an offset and a static salt, then
 * rotates the result and can reverse it. It holds Sync.LOCK throughout because its loop position
 * lives in shared Sync fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class NotEqualsOperator extends CompareOperator {
    private static int lastIndex;
    private static int salt = 149;
    private static int cursor = 1;

    public NotEqualsOperator(Expression2 left, Expression2 right, Context2 context) {
        super(left, right, context);
    }

    @Override
    public final String getSymbol() {
        int tempVar = lastIndex + 103;
        cursor = tempVar % 128;
        int shift = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        String symbol = decodeChars(shift, "",
                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 197,
                1 - TextUtils.indexOf("", '0'), false).intern();
        tempVar = lastIndex + 53;
        cursor = tempVar % 128;
        if (tempVar % 2 == 0) {
            throw null;
        }

        return symbol;
    }

    @Override
    public final boolean matchesSign(int comparison) {
        // A comparison result of zero always gives false.
        if (comparison == 0) {
            return false;
        }
        int previous = cursor;
        int tempVar = previous + 21;
        lastIndex = tempVar % 128;
        boolean result = !(tempVar % 2 != 0);

        previous += 109;
        lastIndex = previous % 128;
        return result;
    }

    @Override
    public final boolean compareStrings(String first, String second) {
        int tempVar = cursor + 119;
        lastIndex = tempVar % 128;
        // first must be non-null; equal text, e.g. "ab" and "ab", gives false, and any other pair
        // gives true.
        if (first.equals(second)) {
            return false;
        }
        tempVar = cursor + 43;
        int state = lastIndex = tempVar % 128;
        tempVar = state + 5;
        cursor = tempVar % 128;
        return true;
    }

    @Override
    public final boolean compareObjects(Object first, Object second) {
        int tempVar = lastIndex + 123;
        int state = tempVar % 128;
        cursor = state;
        if (tempVar % 2 == 0) {
            int unused = 96 / 0;
            // Identity, not equals: two distinct Integer objects that both hold 1000 count as
            // different and give true.
            if (first == second) {
                return false;
            }
        } else if (first == second) {
            return false;
        }
        state += 71;
        lastIndex = state % 128;
        return true;
    }

    /**
     * Output character i is encoded[i] + offset - salt in 16-bit char arithmetic; e.g. 'd' (100)
     * with offset 197 and salt 149 becomes 148. encoded needs at least length characters, and a
     * positive shift must not exceed length.
     */
    private static String decodeChars(int shift, String encoded, int offset, int length, boolean reverse) {
        synchronized (Sync.LOCK) {
            char[] output = new char[length];
            Sync.STATE_TWO = 0;

            while (true) {
                int index = Sync.STATE_TWO;
                if (index >= length) {
                    // rotate the decoded characters left by shift
                    if (shift > 0) {
                        // A shift of 1 turns ABC into BCA; the copy is needed because both
                        // arraycopy calls read the unrotated order.
                        Sync.STATE_THREE = shift;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int rotation = Sync.STATE_THREE;
                        System.arraycopy(copy, 0, output, length - rotation, rotation);
                        rotation = Sync.STATE_THREE;
                        System.arraycopy(copy, rotation, output, 0, length - rotation);
                    }

                    // Reversal runs after rotation, so ABC with shift 1 and reverse gives ACB.
                    if (reverse) {
                        char[] reversed = new char[length];

                        for (Sync.STATE_TWO = 0; Sync.STATE_TWO < length; Sync.STATE_TWO++) {
                            reversed[Sync.STATE_TWO] = output[length - Sync.STATE_TWO - 1];
                        }

                        return new String(reversed);
                    }

                    return new String(output);
                }

                Sync.STATE_ONE = encoded.charAt(index);
                output[Sync.STATE_TWO] = (char) (Sync.STATE_ONE + offset);
                index = Sync.STATE_TWO;
                output[index] -= salt;
                Sync.STATE_TWO = index + 1;
            }
        }
    }
}
