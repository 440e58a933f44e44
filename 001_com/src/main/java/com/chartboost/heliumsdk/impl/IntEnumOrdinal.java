package com.chartboost.heliumsdk.impl;

/**
 * Enum values passed around as ints count from 1; switches over them branch on the 0-based
 * ordinal that this gives.
 */
public final class IntEnumOrdinal {
    public static int ordinal(int value) {
        // A value of 1 gives 0; a value of 0 would give -1.
        return value - 1;
    }
}
