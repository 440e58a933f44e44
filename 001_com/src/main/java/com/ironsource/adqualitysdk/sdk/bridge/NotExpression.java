package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.view.KeyEvent;

public final class NotExpression extends Expression2 {
    private static int counter;
    private static long seed;
    private static int salt = 652393168;
    private static char mixKey;
    private static int lastIndex;

    static {
        counter = 1;
        seed = 0L;
    }

    private Expression2 operand;

    public NotExpression(Expression2 expression, Context2 context) {
        super(context);
        operand = expression;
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
                output[current] = (char) (input[current] ^ state[targetIndex] ^ seed ^ salt ^ mixKey);
                CharState.position = current + 1;
            }
        }
    }

    @Override
    public final String toString() {
        String text = new StringBuilder().append(decodeChars(
                145015166 - AndroidCharacter.getMirror('0'),
                "",
                "",
                (char) (38245 - KeyEvent.normalizeMetaState(0)),
                "\u0000\u0000\u0000\u0000"
        ).intern()).append(operand).toString();
        int tempVar = counter + 29;
        lastIndex = tempVar % 128;
        return text;
    }

    @Override
    public final EvalResult evaluate(AdUnit adUnit, AdContext adContext) {
        return new EvalResult(operand.resolve(adUnit, adContext).asBoolean() ^ true);
    }
}
