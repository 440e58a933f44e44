/*
 * Supplies the Google Mobile Ads identity for the bridge: a target class, a key, a value, a string
 * pair and a payload. getPayload first calls isSdkAvailable, which accepts either an active Prode
 * or a class that loads by name, and builds a detailed or a plain AdUnitBase from the answer.
 * Every string comes from decode, which slices the static table using four integers and then
 * applies up to four steps while holding SharedDecodeState.lock. Each method rewrites the shared
 * static seed and cursor counters modulo 128, so both stay within 0 to 127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.MobileAds;

/**
 * MobileAds implementation of {@link Identity}.
 */
public final class AdMobAdapterInfo implements Identity {

    // Counters stepped by the control-flow obfuscation.
    private static int cursor = 1;
    private static int seed;
    private static char[] table = {};

    // Checks whether the probe is active or the SDK class can be loaded.
    private static boolean isSdkAvailable() {
        int i = seed + 119;
        cursor = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        // Any throwable from the probe or from Class.forName, including a class that cannot be
        // found, is caught here and reported as false.
        try {
            if (i1 == 0) {
                Prode.isActive();
                throw null;
            }
            if (Prode.isActive()) {
                return true;
            }
            // Class.forName returns only when the named class can be loaded, so the code after
            // this line runs only when that class is present.
            Class.forName(decode(new int[]{}, false, "").intern());
        } catch (Throwable th) {
            return false;
        }
        int i2 = cursor + 3;
        seed = i2 % 128;
        if (i2 % 2 == 0) {
            return true;
        }
        try {
            int i3 = 79 / 0;
            return true;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final AdRequest.BridgeParams getStrings() {
        AdRequest.BridgeParams pair = new AdRequest.BridgeParams(decode(new int[]{}, false, "").intern(), decode(new int[]{}, true, "").intern());
        int i = cursor + 65;
        seed = i % 128;
        if (i % 2 == 0) {
            return pair;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * @return A reference to the {@link MobileAds} class.
     */
    @Override
    public final Class getTargetClass() {
        int i = seed;
        int i1 = i + 13;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            try {
                int i2 = 64 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        i += 73;
        cursor = i % 128;
        return MobileAds.class;
    }

    @Override
    public final String getKey() {
        int i = seed + 113;
        cursor = i % 128;
        // Both branches pass identical arguments, so the key does not depend on the counter
        // parity.
        String s = (i % 2 == 0 ? decode(new int[]{}, true, "") : decode(new int[]{}, true, "")).intern();
        int i1 = seed + 43;
        cursor = i1 % 128;
        if (i1 % 2 != 0) {
            return s;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final BaseAdapter getPayload() {
        int i = seed + 21;
        cursor = i % 128;
        // The Detail variant is chosen only when isSdkAvailable returns true; otherwise a plain
        // AdUnitBase is built from a string decoded with the same arguments.
        if (isSdkAvailable()) {
            AdUnitBase.Detail detail = new AdUnitBase.Detail(decode(new int[]{}, true, "").intern());
            int i1 = cursor + 117;
            seed = i1 % 128;
            return detail;
        }
        return new AdUnitBase(decode(new int[]{}, true, "").intern());
    }

    @Override
    public final String getValue() {
        int i = cursor + 125;
        seed = i % 128;
        // The counter parity decides whether decode reverses the sliced characters, so the two
        // branches can return different strings.
        return (i % 2 == 0 ? decode(new int[]{}, true, "") : decode(new int[]{}, false, "")).intern();
    }

    // Decodes an obfuscated string constant.
    private static String decode(int[] is, boolean reverse, String s) {
        try {
            byte[] bs = (byte[]) (s != null ? s.getBytes("") : s);
            String s1;
            synchronized (SharedDecodeState.lock) {
                // The four integers in is are, in order, the start offset in table, the output
                // length, the amount subtracted from each char, and the left rotation count.
                int start = is[0];
                int length = is[1];
                int shift = is[2];
                int rotation = is[3];
                char[] source = table;
                char[] cs1 = new char[length];
                System.arraycopy(source, start, cs1, 0, length);
                if (bs != null) {
                    char[] cs2 = new char[length];
                    SharedDecodeState.index = 0;
                    char c = '\0';
                    while (SharedDecodeState.index < length) {
                        int index = SharedDecodeState.index;
                        // Each output char is twice the sliced char, plus one where the matching
                        // byte of s is 1, minus the previous output char; the slice {3, 5} with
                        // bytes {1, 0} gives 6+1-0 = 7, then 10-7 = 3.
                        if (bs[index] == 1) {
                            cs2[index] = (char) ((cs1[index] << 1) + 1 - c);
                        } else {
                            cs2[index] = (char) ((cs1[index] << 1) - c);
                        }
                        c = cs2[index];
                        SharedDecodeState.index = index + 1;
                    }
                    cs1 = cs2;
                }
                // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
                // "cdeab".
                if (rotation > 0) {
                    char[] cs2 = new char[length];
                    System.arraycopy(cs1, 0, cs2, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(cs2, 0, cs1, rest, rotation);
                    System.arraycopy(cs2, rotation, cs1, 0, rest);
                }
                if (reverse) {
                    char[] cs2 = new char[length];
                    SharedDecodeState.index = 0;
                    while (SharedDecodeState.index < length) {
                        int index = SharedDecodeState.index;
                        cs2[index] = cs1[length - index - 1];
                        SharedDecodeState.index = index + 1;
                    }
                    cs1 = cs2;
                }
                if (shift > 0) {
                    SharedDecodeState.index = 0;
                    while (SharedDecodeState.index < length) {
                        int index = SharedDecodeState.index;
                        // Subtracts is[2], the same value as shift, from every char; this runs
                        // last, after any rotation and reversal.
                        cs1[index] -= is[2];
                        SharedDecodeState.index = index + 1;
                    }
                }
                s1 = new String(cs1);
            }
            return s1;
        } catch (Throwable th) {
            // Checked exceptions, such as an unsupported charset from getBytes, leave through
            // sneakyThrow without being wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the original throwable pass up unchanged, and the
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
