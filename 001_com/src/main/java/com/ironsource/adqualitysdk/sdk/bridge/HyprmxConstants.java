/*
 * Implements Identity for PlacementType by decoding strings from a packed character table and
 * interning them. Those strings come back as a BridgeParams pair, a HyprMXBridgeMethods adapter, a
 * key or a value. Each accessor also steps one of two static counters modulo 128 and branches on
 * parity, so call order changes later branches. decode applies unmasking, rotation, reversal and a
 * subtractive shift in that fixed order, all under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.hyprmx.android.sdk.placement.PlacementType;

public final class HyprmxConstants implements Identity {
    /**
     * Both counters stay in 0..127; firstCounter starts at 1 and secondCounter at 0.
     */
    private static int firstCounter = 1;
    private static int secondCounter;
    private static char[] encodedChars = {};

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Identity
    public final AdRequest.BridgeParams getStrings() {
        // The two parameters use different reverse flags, so the same slice would come out
        // differently in each slot.
        AdRequest.BridgeParams params = new AdRequest.BridgeParams(decode(new int[]{}, false, "").intern(), decode(new int[]{}, true, "").intern());
        // Returns params whatever the parity is; only firstCounter changes, to 21 from the start
        // state.
        int step = secondCounter + 21;
        firstCounter = step % 128;
        int parity = step % 2;
        return params;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Identity
    public final Class getTargetClass() {
        // From firstCounter 1 the step is 104, so secondCounter becomes 104; the even step selects
        // 98 and returns PlacementType.class.
        int step = firstCounter + 103;
        secondCounter = step % 128;
        if ((step % 2 != 0 ? 27 : 98) != 27) {
            return PlacementType.class;
        }
        Class<PlacementType> sdkClass = PlacementType.class;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Identity
    public final String getKey() {
        int step = firstCounter + 101;
        secondCounter = step % 128;
        int parity = step % 2;
        String intern = decode(new int[]{}, true, "").intern();
        // From the start state: the step is 102, so secondCounter becomes 102; nextStep is 167, so
        // firstCounter becomes 39, and the odd value returns intern.
        int nextStep = secondCounter + 65;
        firstCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) == 1) {
            return intern;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Identity
    public final BaseAdapter getPayload() {
        // The adapter receives its decoded string before the counters move.
        HyprMXBridgeMethods baseAdapter = new HyprMXBridgeMethods(decode(new int[]{}, false, "").intern());
        int step = firstCounter + 3;
        secondCounter = step % 128;
        int parity = step % 2;
        return baseAdapter;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Identity
    public final String getValue() {
        int step = secondCounter + 11;
        firstCounter = step % 128;
        // Both arms decode with the same arguments, so parity affects only firstCounter.
        return ((step % 2 == 0 ? 1 : 0) != 0 ? decode(new int[]{}, false, "")
                : decode(new int[]{}, false, "")).intern();
    }

    // Rebuilds a string from a slice of the packed character table.
    private static String decode(int[] spec, boolean reverse, String mask) {
        try {
            // A null mask skips the unmasking pass.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            String result;
            // The loop index SharedDecodeState.secondIndex is shared by every decode that locks
            // this object, so no loop may run outside this block.
            synchronized (SharedDecodeState.firstIndex) {
                // spec holds start, length, delta and rotation in that order; start+length must
                // lie within encodedChars.
                int start = spec[0];
                int length = spec[1];
                int delta = spec[2];
                int rotation = spec[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                // Output is 2*stored + maskBit - previousOutput, with previous starting at 0;
                // stored 50 with bit 1 gives 101.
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
                // Left rotation: length 5 with rotation 2 turns "abcde" into "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Reversal follows rotation, so the order of the two steps matters.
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
                // Subtracts delta from each character with char wraparound.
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
            // Passes the original throwable on unwrapped, checked exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure makes the cast a no-op and the call site infers an unchecked T, so no throws clause
     * is needed.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
