/*
 * Holds a shared lock object and mutable static int, char and byte slots, all numeric slots
 * starting at zero, for process-wide use.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ConstantsHolder {

    public static final Object lock = new Object();

    public static int intKeyA = 0;
    public static int intKeyB = 0;
    public static char charKeyA = 0;
    public static char charKeyB = 0;
    public static byte byteKey = 0;
    public static int counter;
    public static int current;
    public static int index;
    public static int mask;
    public static int previous;
}
