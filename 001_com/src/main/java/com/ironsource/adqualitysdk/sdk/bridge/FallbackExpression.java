package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

public final class FallbackExpression extends BinaryExpression {
    private static int lastIndex;
    private static int sequence = 1;
    private static int salt = 183;

    public FallbackExpression(Expression2 expression, Expression2 expression1, Context2 context) {
        super(expression, expression1, context);
    }

    @Override
    public final String getSymbol() {
        int tempVar = sequence + 83;
        lastIndex = tempVar % 128;

        String symbol;
        if (tempVar % 2 == 0) {
            symbol = decodeChars(1 - (ViewConfiguration.getFadingEdgeLength() >> 16), "\u0000\u0000", 307 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (2 - View.MeasureSpec.getMode(0)), false);
        } else {
            symbol = decodeChars(0 - (ViewConfiguration.getFadingEdgeLength() - 100), "\u0000\u0000", 22392 / ((android.os.Process.getThreadPriority(1) << 89) + 91), (View.MeasureSpec.getMode(0) * 5), false);
        }
        symbol = symbol.intern();
        tempVar = lastIndex + 101;
        sequence = tempVar % 128;

        if (tempVar % 2 == 0) {
            tempVar = 63 / 0;
            return symbol;
        }

        return symbol;
    }

    @Override
    public final EvalResult evaluate(AdUnit adUnit, AdContext adContext) {
        int tempVar;

        tempVar = sequence + 47;
        lastIndex = tempVar % 128;
        if ((tempVar % 2 == 0 ? true : false)) {
            EvalResult leftResult = getLeft().resolve(adUnit, adContext);
            if ((leftResult.asBoolean() ? 57 : 34) != 57) {
                return getRight().resolve(adUnit, adContext);
            }
            tempVar = lastIndex + 9;
            sequence = tempVar % 128;
            if (tempVar % 2 != 0) {
                return leftResult;
            }
            tempVar = 96 / 0;
            return leftResult;
        }
        getLeft().resolve(adUnit, adContext).asBoolean();
        throw null;
    }

    private static String decodeChars(int shift, String encoded, int offset, int length, boolean reverse) {
        synchronized (Sync.LOCK) {
            char[] output = new char[length];
            Sync.STATE_TWO = 0;

            while (true) {
                int index = Sync.STATE_TWO;
                if (index >= length) {
                    // rotate the decoded characters left by shift
                    if (shift > 0) {
                        Sync.STATE_THREE = shift;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int rotation = Sync.STATE_THREE;
                        System.arraycopy(copy, 0, output, length - rotation, rotation);
                        rotation = Sync.STATE_THREE;
                        System.arraycopy(copy, rotation, output, 0, length - rotation);
                    }

                    if (reverse) {
                        char[] reversed = new char[length];

                        for (Sync.STATE_TWO = 0; Sync.STATE_TWO < length; ++Sync.STATE_TWO) {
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
