/*
 * Implements Identity for MyTargetManager. Strings are decoded from a packed character table and
 * interned, then returned as a BridgeParams pair, a MyTargetAdapter, a key or a value. Every
 * accessor also advances one of two static counters modulo 128 and tests parity, so the branch a
 * call takes depends on the calls before it. decode unmasks, rotates, reverses and shifts a table
 * slice, in that order, holding a shared lock throughout.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.my.target.common.MyTargetManager;

public final class MyTargetConstants implements Identity {
    /**
     * Stay in 0..127; secondCounter starts at 0 and firstCounter at 1.
     */
    private static int secondCounter;
    private static int firstCounter = 1;
    private static char[] encodedChars = {};

    @Override
    public final AdRequest.BridgeParams getStrings() {
        AdRequest.BridgeParams params = new AdRequest.BridgeParams(decode(new int[]{}, false, "").intern(), decode(new int[]{}, false, "").intern());
        // From firstCounter 1 the step is 86, so secondCounter becomes 86; the even step returns
        // params.
        int step = firstCounter + 85;
        secondCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return params;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Class getTargetClass() {
        // From firstCounter 1 the step is 76, so secondCounter becomes 76; the even step selects
        // 93 and returns MyTargetManager.class.
        int step = firstCounter + 75;
        secondCounter = step % 128;
        if ((step % 2 != 0 ? 40 : 93) != 40) {
            return MyTargetManager.class;
        }
        Class<MyTargetManager> cls = MyTargetManager.class;
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getKey() {
        // From secondCounter 0 the step is 9, so firstCounter becomes 9; nextStep is 128, which
        // puts secondCounter back at 0, and the even value skips to the return below.
        int step = secondCounter + 9;
        firstCounter = step % 128;
        int parity = step % 2;
        String intern = decode(new int[]{}, true, "").intern();
        int nextStep = firstCounter + 119;
        secondCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 70 : 48) != 48) {
            try {
                int unused = 29 / 0;
                return intern;
            } catch (Throwable th) {
                throw th;
            }
        }
        return intern;
    }

    @Override
    public final BaseAdapter getPayload() {
        // The adapter is built from the decoded string before the counters move.
        MyTargetAdapter adapter = new MyTargetAdapter(decode(new int[]{}, true, "").intern());
        int step = firstCounter + 87;
        secondCounter = step % 128;
        int parity = step % 2;
        return adapter;
    }

    @Override
    public final String getValue() {
        // Always returns intern. From secondCounter 0, firstCounter becomes 57 and then
        // secondCounter becomes 94.
        int step = secondCounter + 57;
        firstCounter = step % 128;
        int parity = step % 2;
        String intern = decode(new int[]{}, true, "").intern();
        int nextStep = firstCounter + 37;
        secondCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return intern;
    }

    // Rebuilds a string from a slice of the packed character table.
    private static String decode(int[] spec, boolean reverse, String mask) {
        try {
            // A null mask skips the unmasking pass.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            String result;
            // Every loop below stores its index in SharedDecodeState.secondIndex, so the loops
            // must stay inside this lock.
            synchronized (SharedDecodeState.firstIndex) {
                // spec must hold at least start, length, delta and rotation, and start+length must
                // lie within encodedChars.
                int start = spec[0];
                int length = spec[1];
                int delta = spec[2];
                int rotation = spec[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                // Each character becomes 2*stored + maskBit - previousOutput, starting from 0;
                // stored 50 and 60 with bits 1 and 0 give 101 and 19.
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    SharedDecodeState.secondIndex = 0;
                    char previous = '\0';
                    while (true) {
                        int index = SharedDecodeState.secondIndex;
                        if (index >= length) {
                            break;
                        }
                        if (maskBytes[index] == 1) {
                            unmasked[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            unmasked[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = unmasked[index];
                        index++;
                        SharedDecodeState.secondIndex = index;
                    }
                    chars = unmasked;
                }
                // Left rotation: "abcde" with rotation 2 becomes "cdeab". A rotation larger than
                // length makes the copy fail.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Runs after rotation; putting it first would give a different string.
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedDecodeState.secondIndex = 0;
                    while (true) {
                        int index = SharedDecodeState.secondIndex;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        SharedDecodeState.secondIndex = index;
                    }
                    chars = reversed;
                }
                // Subtracts delta from every character with unsigned char wraparound.
                if (delta > 0) {
                    SharedDecodeState.secondIndex = 0;
                    while (true) {
                        int index = SharedDecodeState.secondIndex;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= spec[2];
                        index++;
                        SharedDecodeState.secondIndex = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked ones included, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The erased cast rethrows without a throws clause at the call site; the return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
