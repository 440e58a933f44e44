/*
 * Provides the equality operator on top of the shared comparison step. Numbers that parse as
 * decimals are equal when compareTo returns 0. Strings use equals, and anything else uses
 * reference identity. Static counters kept in the range 0–127 are updated along each path, and the
 * symbol is rebuilt from a short char string.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

public final class EqualsOperator extends CompareOperator {

    private static int rotationIndex = 1;

    private static int stateIndex;

    private static long seed = -6514213235622744698L;

    public EqualsOperator(Expression2 left, Expression2 right, Context2 context) {
        super(left, right, context);
    }

    @Override
    public final String getSymbol() {
        int index = stateIndex + 13;
        rotationIndex = index % 128;
        return decodeLabel("\uedbb\ub856", index % 2 != 0 ? ExpandableListView.getPackedPositionGroup(0L) + 21997
                : 19674 % ExpandableListView.getPackedPositionGroup(0L)).intern();
    }

    @Override
    public final boolean matchesSign(int result) {
        if (result != 0) {
            return false;
        }

        int index = rotationIndex + 55;
        stateIndex = index % 128;
        index = stateIndex + 119;
        rotationIndex = index % 128;
        return true;
    }

    @Override
    public final boolean compareStrings(String leftStr, String rightStr) {
        int temp = rotationIndex + 1;
        stateIndex = temp % 128;
        // This is case-sensitive, exact String equality.
        boolean result = leftStr.equals(rightStr);
        temp = rotationIndex + 5;
        stateIndex = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        } else {
            return result;
        }
    }

    @Override
    public final boolean compareObjects(Object left, Object right) {
        int temp = rotationIndex + 95;
        stateIndex = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }

        // This compares references, not equals(). Two null operands match, and distinct but equal
        // objects do not.
        if (left == right) {
            temp = rotationIndex + 69;
            stateIndex = temp % 128;
            if (temp % 2 == 0) {
                return true;
            }
            throw null;
        }

        return false;
    }

    private static String decodeLabel(String message, int key) {
        // The input is copied before the lock is taken. A null message would throw at length().
        message = message != null ? new String(message.toCharArray()) : null;
        synchronized (EncodeState.lock) {
            EncodeState.key = key;
            char[] buffer = new char[message.length()];

            // Each char is XORed with key times its index, then with the seed, and the casts keep
            // the low 16 bits. EncodeState.key and index are static, so the lock must cover the
            // whole loop.
            for (EncodeState.index = 0; EncodeState.index < message.length(); ++EncodeState.index) {
                buffer[EncodeState.index] = (char) ((int) ((long) (message.charAt(EncodeState.index) ^ EncodeState.key * EncodeState.index) ^ seed));
            }

            return new String(buffer);
        }
    }
}
