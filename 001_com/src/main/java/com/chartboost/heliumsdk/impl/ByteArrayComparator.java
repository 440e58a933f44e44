/*
 * Orders byte arrays lexicographically with null first, comparing elements as signed bytes and
 * breaking ties on a shared prefix by length; INSTANCE is a shared stateless instance.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {
    public static final ByteArrayComparator INSTANCE = new ByteArrayComparator();

    @Override
    public final int compare(Object first, Object second) {
        byte[] left = (byte[]) first;
        byte[] right = (byte[]) second;
        if (left == right) {
            return 0;
        }
        if (left == null) {
            return -1;
        }
        if (right == null) {
            return 1;
        }
        for (int i = 0; i < Math.min(left.length, right.length); i++) {
            if (left[i] != right[i]) {
                // For example {1, 2} against {1, 5} returns -3, and a negative byte sorts before
                // 0.
                return left[i] - right[i];
            }
        }
        // {1, 2} against {1, 2, 0} returns -1.
        return left.length - right.length;
    }
}
