/*
 * Implements the addition node of an expression tree. evaluate resolves both child expressions
 * against the ad unit and context. It then adds their numbers with type promotion, or joins their
 * values as text when either side is a String. getSymbol builds the operator text by running
 * decodeTea over a constant and interning the result; decodeTea works under the lock held on
 * SharedCounter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

public final class AddExpression extends BinaryExpression {
    private static int counter4;
    /**
     * Key characters mixed into every round of decodeTea.
     */
    private static char keyA = 0xA23A;
    private static int lastIndex;
    private static char keyB = 0xAF78;
    private static char keyC = 0x73E4;
    private static char keyD = 0xDC63;

    static {
        counter4 = 1;
    }

    public AddExpression(Expression2 expression, Expression2 expression1, Context2 context) {
        super(expression, expression1, context);
    }

    /**
     * Works on text two characters at a time through sixteen rounds and keeps only the first
     * length characters. text must be non-null and have an even length, because each block also
     * reads input[i + 1].
     */
    private static String decodeTea(String text, int length) {
        char[] input = (text != null) ? text.toCharArray() : null;

        // SharedCounter.counter serves as the loop position, so the lock keeps concurrent calls
        // from moving each other's index.
        synchronized (SharedCounter.lock) {
            char[] output = new char[input.length];
            SharedCounter.counter = 0;
            char[] block = new char[2];

            while (true) {
                int i = SharedCounter.counter;
                if (i >= input.length) {
                    return new String(output, 0, length);
                }
                block[0] = input[i];
                block[1] = input[i + 1];
                int sum = 58224;

                // Each round updates the second character from the first, then the first from the
                // new second, while the running sum drops by a fixed step.
                for (int round = 0; round < 16; ++round) {
                    // Decrypt v[1]
                    block[1] -= ((block[0] + sum) ^ (block[0] << 4) + keyA ^ (block[0] >>> 5) + keyD);
                    // Decrypt v[0]
                    block[0] -= ((block[1] + sum) ^ (block[1] << 4) + keyC ^ (block[1] >>> 5) + keyB);
                    sum -= 40503;
                }

                int index = SharedCounter.counter;
                output[index] = block[0];
                output[index + 1] = block[1];
                SharedCounter.counter = index + 2;
            }
        }
    }

    @Override
    public final String getSymbol() {
        int tempVar = counter4 + 39;
        lastIndex = tempVar % 128;
        String result = decodeTea("", KeyEvent.keyCodeFromString("") + 1);
        result = result.intern();
        counter4 = (lastIndex + 31) % 128;
        return result;
    }

    @Override
    public final EvalResult evaluate(AdUnit adUnit, AdContext adContext) {
        // Both operands are always resolved before any type check, so neither side is skipped.
        EvalResult left = getLeft().resolve(adUnit, adContext);
        EvalResult right = getRight().resolve(adUnit, adContext);
        if (!(left.getValue() instanceof String) && !(right.getValue() instanceof String)) {
            Number leftNumber = left.getNumber();
            Number rightNumber = right.getNumber();
            doubleSum:
            {
                // A Double on either side makes the sum a double, e.g. Integer 2 plus Double 0.5
                // gives 2.5.
                if (!(leftNumber instanceof Double)) {
                    int previous = lastIndex;
                    int tempVar = previous + 61;
                    counter4 = tempVar % 128;
                    if (tempVar % 2 == 0) {
                        boolean rightIsDouble = rightNumber instanceof Double;
                        tempVar = 73 / 0;
                        if (rightIsDouble) {
                            break doubleSum;
                        }
                    } else if (rightNumber instanceof Double) {
                        break doubleSum;
                    }

                    // With no Double, a Long on either side gives a long sum, e.g. Integer 2 plus
                    // Long 3 gives 5L; int addition is used only when neither side is Double or
                    // Long.
                    if (!(leftNumber instanceof Long)) {
                        previous += 81;
                        counter4 = previous % 128;
                        if (previous % 2 == 0) {
                            throw null;
                        }
                        if (!(rightNumber instanceof Long)) {
                            int leftInt = leftNumber.intValue();
                            // int addition wraps, so Integer.MAX_VALUE plus 1 yields
                            // Integer.MIN_VALUE.
                            Integer intResult = rightNumber.intValue() + leftInt;
                            return new EvalResult(intResult);
                        }
                    }
                    long leftLong = leftNumber.longValue();
                    Long longResult = rightNumber.longValue() + leftLong;
                    return new EvalResult(longResult);
                }
            }
            double leftDouble = leftNumber.doubleValue();
            Double doubleResult = rightNumber.doubleValue() + leftDouble;
            return new EvalResult(doubleResult);
        }
        // Reached when either value is a String; left is appended before right, so "a" and 1 give
        // "a1", and a null value appears as "null".
        EvalResult resultString = new EvalResult(new StringBuilder().append(left.getValue()).append(right.getValue()).toString());
        counter4 = (lastIndex + 17) % 128;
        return resultString;
    }
}
