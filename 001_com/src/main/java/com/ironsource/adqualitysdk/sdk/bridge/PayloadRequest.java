/*
 * Runs a statement that evaluates one payload expression and returns its EvalResult, or
 * EvalResult(null) when there is no payload. equals matches on runtime class and payload, hashCode
 * is the payload's hash or 0, and toString renders the payload with a text piece from decipher.
 * getPayload exposes the expression to other code. decipher copies chars from keyChars and
 * reshapes them under SharedDecodeState.lock with a per-char bit step, a rotation, an optional
 * reversal and a subtraction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class PayloadRequest extends Statement {
    public PayloadRequest(Expression2 result) {
        // The payload may be null, and every method handles that case before evaluating or
        // hashing.
        this.payload = result;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                int next = toggle + 41;
                counter = next % 128;
                // getClass is compared because this class is not final, so a subclass instance
                // equals only instances of that same subclass.
                if (this.getClass() == object.getClass()) {
                    PayloadRequest other = (PayloadRequest) object;
                    Expression2 own = this.payload;
                    Expression2 theirs = other.payload;
                    // Two null payloads are equal, and a null payload never equals a non-null one.
                    if (own == null) {
                        if (theirs == null) {
                            int current = toggle;
                            counter = (current + 1) % 128;
                            counter = (current + 53) % 128;
                            return true;
                        }
                        return false;
                    }
                    return own.equals(theirs);
                }
            }
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        int current = counter;
        int next = current + 57;
        toggle = next % 128;
        if (next % 2 == 0) {
            Expression2 own = this.payload;
            // Even counter values end in an ArithmeticException
            int trap = 79 / 0;
            if (own == null) {
                return 0;
            }
        } else if (this.payload == null) {
            return 0;
        }
        current += 59;
        toggle = current % 128;
        int hash = this.payload.hashCode();
        int last = toggle + 13;
        counter = last % 128;
        if (last % 2 == 0) {
            return hash;
        }
        throw null;
    }

    @Override
    public String toString() {
        int next = counter + 119;
        toggle = next % 128;
        if (next % 2 != 0) {
            // A null payload renders as a single fixed text piece, with nothing appended.
            if (payload == null) {
                return decipher(new int[]{}, false, "").intern();
            }
        } else {
            Expression2 own = payload;
            // Even counter values end in an ArithmeticException
            int trap = 3 / 0;
            if (own == null) {
                return decipher(new int[]{}, false, "").intern();
            }
        }
        // The payload's own toString comes first, and CommonUtils.internAndAppend then combines it
        // with the deciphered piece.
        StringBuilder sr = new StringBuilder().append(payload);
        String v0 = com.chartboost.heliumsdk.impl.CommonUtils.internAndAppend(decipher(new int[]{}, false, ""), sr);
        int last = counter + 97;
        toggle = last % 128;
        return v0;
    }


    @Override
    public EvalResult execute(AdUnit adUnit, AdContext adContext) {
        Expression2 own = this.payload;
        // A missing payload returns a null-valued result at once, without changing counter or
        // toggle.
        if (own == null) {
            return new EvalResult(null);
        }
        int next = toggle + 93;
        counter = next % 128;
        // The payload is evaluated with the same AdUnit and AdContext that were passed in.
        EvalResult result = own.evaluate(adUnit, adContext);
        int last = counter + 67;
        toggle = last % 128;
        if (last % 2 != 0) {
            return result;
        }
        // Even counter values end in an ArithmeticException
        int trap = 54 / 0;
        return result;
    }

    public final Expression2 getPayload() {
        int next = toggle + 119;
        int current = counter = next % 128;
        Expression2 own = this.payload;
        int last = current + 87;
        toggle = last % 128;
        if (last % 2 != 0) {
            return own;
        }
        throw null;
    }

    private Expression2 payload;

    private static int toggle = 1;
    private static int counter = 0;

    /**
     * keyChars is the only char source decipher copies from, and the offset and length in params
     * must stay inside it.
     */
    private static char[] keyChars;
    static {
        keyChars = new char[]{77};
    }


    /**
     * params holds offset, length, shift and rotate, in that order. Each char of text supplies the
     * flag byte for the char at the same position.
     */
    private static String decipher(int[] params, boolean reverse, String text) {
        try {
            // ISO-8859-1 encodes one byte per char, so bytes[i] lines up with char i.
            byte[] bytes = text != null ? text.getBytes("ISO-8859-1") : null;
            String ret;

            // SharedDecodeState.counter serves as the loop index in every pass, so the lock keeps
            // concurrent calls apart.
            synchronized (SharedDecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotate = params[3];

                char[] original = new char[length];
                // If offset plus length runs past keyChars, arraycopy throws, and the throwable is
                // passed on through rethrow.
                System.arraycopy(keyChars, offset, original, 0, length);

                if (bytes != null) {
                    char[] decoded = new char[length];
                    SharedDecodeState.counter = 0;
                    char prev = 0;

                    while (SharedDecodeState.counter < length) {
                        // Each output char is twice the copied char, plus its flag bit, minus the
                        // previous output char. Copied 10 with flag 1 and no previous char gives
                        // 21, and then copied 12 with flag 0 gives 24 - 21 = 3.
                        if (bytes[SharedDecodeState.counter] == 1) {
                            decoded[SharedDecodeState.counter] =
                                    (char) ((original[SharedDecodeState.counter] << 1) + 1 - prev);
                        } else {
                            decoded[SharedDecodeState.counter] =
                                    (char) ((original[SharedDecodeState.counter] << 1) - prev);
                        }

                        prev = decoded[SharedDecodeState.counter];
                        ++SharedDecodeState.counter;
                    }

                    original = decoded;
                }

                // The array is rotated left by rotate places. With length 5 and rotate 2, abcde
                // becomes cdeab.
                if (rotate > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(original, 0, temp, 0, length);
                    System.arraycopy(temp, 0, original, length - rotate, rotate);
                    System.arraycopy(temp, rotate, original, 0, length - rotate);
                }

                // Reversal runs after the rotation, so the two steps are not interchangeable.
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedDecodeState.counter = 0;

                    while (SharedDecodeState.counter < length) {
                        reversed[SharedDecodeState.counter] =
                                original[length - SharedDecodeState.counter - 1];
                        ++SharedDecodeState.counter;
                    }

                    original = reversed;
                }

                // Every char is lowered by the same shift value, and this step is skipped when
                // shift is 0 or less.
                if (shift > 0) {
                    SharedDecodeState.counter = 0;

                    while (SharedDecodeState.counter < length) {
                        original[SharedDecodeState.counter] -= params[2];
                        ++SharedDecodeState.counter;
                    }
                }

                ret = new String(original);
            }
            return ret;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
