/*
 * Supplies the AdColony identity for the bridge: a target class, a key, a value, a string pair and
 * a fallback payload, with every string built at run time by decode and then interned. Each method
 * rewrites the shared static seed and cursor counters modulo 128, so both stay within 0 to 127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import com.adcolony.sdk.AdColony;

/**
 * AdColony implementation of {@link Identity}.
 */
public final class AdColonyAdapterInfo implements Identity {

    private static long cipherKey = 4077446143530900736L;
    // Counters stepped by the control-flow obfuscation.
    private static int cursor = 1;
    private static int seed;

    @Override
    public final AdRequest.BridgeParams getStrings() {
        // View.getDefaultSize(0, 0) and Color.alpha(0) both yield 0, so the two strings are
        // decoded with multipliers 64937 and 63197.
        AdRequest.BridgeParams pair = new AdRequest.BridgeParams(decode("", 64937 - View.getDefaultSize(0, 0)).intern(), decode("", 63197 - Color.alpha(0)).intern());
        int i = seed + 67;
        cursor = i % 128;
        if (i % 2 != 0) {
            return pair;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * @return A reference to the {@link AdColony} class.
     */
    @Override
    public final Class getTargetClass() {
        int i = cursor + 67;
        int i1 = seed = i % 128;
        Class<AdColony> c = AdColony.class;
        int i2 = i1 + 103;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
            return c;
        }
        try {
            int i3 = 6 / 0;
            return c;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getKey() {
        int i = cursor + 77;
        seed = i % 128;
        String s = decode("", 49627 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
        int i1 = seed + 49;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            try {
                int i2 = 93 / 0;
                return s;
            } catch (Throwable th) {
                throw th;
            }
        }
        return s;
    }

    @Override
    public final BaseAdapter getPayload() {
        AdUnitFallback fallback = new AdUnitFallback(decode("", 48239 - (ViewConfiguration.getTouchSlop() >> 8)).intern());
        int i = cursor + 47;
        seed = i % 128;
        return fallback;
    }

    @Override
    public final String getValue() {
        int i = seed + 107;
        cursor = i % 128;
        // View.combineMeasuredStates(0, 0) ORs its arguments and yields 0, so the multiplier here
        // is 48239, the same base getPayload starts from.
        String s = decode("", View.combineMeasuredStates(0, 0) + 48239).intern();
        int i1 = seed + 99;
        cursor = i1 % 128;
        return s;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String s, int multiplier) {
        char[] cs = (char[]) (s != null ? s.toCharArray() : s);
        // The lock guards the static index and multiplier in EncodeState, which other decoders
        // share; without it, two threads could advance each other's index.
        synchronized (EncodeState.lock) {
            EncodeState.multiplier = multiplier;
            char[] cs1 = new char[cs.length];
            EncodeState.index = 0;
            while (EncodeState.index < cs.length) {
                int i = EncodeState.index;
                // Multiplication binds before XOR, so each char is cs[i] XOR (multiplier times i)
                // XOR the key, cut to 16 bits; with multiplier 10, index 3 also gets a mask of 30.
                cs1[i] = (char) (int) (cs[i] ^ EncodeState.multiplier * i ^ cipherKey);
                EncodeState.index++;
            }
            return new String(cs1);
        }
    }
}
