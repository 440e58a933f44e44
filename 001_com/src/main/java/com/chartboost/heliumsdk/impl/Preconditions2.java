/*
 * Static checks. asserts throws AssertionError with the given message when the condition is false.
 * notNull returns its argument, or throws IllegalArgumentException naming the argument when it is
 * null.
 */
package com.chartboost.heliumsdk.impl;

public class Preconditions2 {
    public static void asserts(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    public static <T> T notNull(T t, String name) {
        if (t == null) {
            throw new IllegalArgumentException(CommonUtils.concatPlain(name, " should not be null!"));
        }
        return t;
    }
}
