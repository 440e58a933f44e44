/*
 * Chains values into a running hash: each call multiplies the seed by 37 and adds the value's int
 * form, so callers fold fields one by one. The class also formats bytes as lowercase hex.
 */
package com.meldelix.sdk.economy.util;

import java.lang.reflect.Array;

/**
 * Utility class for performing operations on hash codes.
 * 
 *
 */
public final class HashCodeUtils {
    public static int hash(int seed, boolean x) {
        return 37 * seed + (x ? 1 : 0);
    }

    public static int hash(int seed, char x) {
        return 37 * seed + (int) x;
    }

    public static int hash(int seed, int x) {
        return 37 * seed + x;
    }

    public static int hash(int seed, long x) {
        // The high and low halves are folded with XOR. For example, x = 0x100000001 gives
        // 0x100000000, whose low int is 0.
        return 37 * seed + (int) (x ^ (x >>> 32));
    }

    public static int hash(int seed, float x) {
        return hash(seed, Float.floatToIntBits(x));
    }

    public static int hash(int seed, double x) {
        return hash(seed, Double.doubleToLongBits(x));
    }

    @SuppressWarnings("unchecked")
    public static int hash(int seed, Object x) {
        int result = seed;

        if (x == null) {
            result = hash(result, 0);
        }
        else if (!x.getClass().isArray()) {
            result = hash(result, x.hashCode());
        }
        else {
            // Array elements are hashed in order, recursing into nested arrays. Null elements
            // contribute 0.
            int length = Array.getLength(x);
            for (int i = 0; i < length; i++) {
                Object item = Array.get(x, i);
                result = hash(result, item);
            }
        }

        return result;
    }
    
    public static String bytesToHex(byte[] bytes) {
        char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i<bytes.length; i++) { 
            // Masking turns signed bytes into 0 to 255. For example, -1 becomes 255, which prints
            // as "ff".
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = hexArray[v >>> 4];
            hexChars[i * 2 + 1] = hexArray[v & 0xF];
        }
        return new String(hexChars);
    }
}
