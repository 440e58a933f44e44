package com.chartboost.heliumsdk.impl;

/**
 * FNV-1a style 64-bit string hash with a zero offset basis.
 *
 */
public final class FnvHash {
    public static long getFNV64Hash(String s) {
        // Null or empty input returns 0.
        long val = 0;
        if (s == null)
            return val;
        int len = s.length();

        for (int i = 0; i < len; i++) {
            val = val ^ s.charAt(i);
            // Adding shifted copies of val multiplies it by 2^40 + 435 (0x100000001b3) modulo
            // 2^64.
            val += (val << 1) + (val << 4) + (val << 5) + (val << 7) + (val << 8) + (val << 40);
        }
        return val;
    }
}
