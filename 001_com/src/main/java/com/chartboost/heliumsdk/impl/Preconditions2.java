package com.chartboost.heliumsdk.impl;

public class Preconditions2 {
    /**
     * Throws AssertionError rather than an exception callers would usually catch.
     */
    public static void asserts(boolean z, String str) {
        if (!z) {
            throw new AssertionError(str);
        }
    }

    /**
     * Returns its argument so it can be used inline; the message is prefixed to " should not be
     * null!".
     */
    public static <T> T notNull(T t, String str) {
        if (t == null) {
            throw new IllegalArgumentException(CommonUtils.concatPlain(str, " should not be null!"));
        }
        return t;
    }
}
