package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared mutable state of the string decoders in this package; callers guard it with its lock.
 */
public final class CipherState {
    /**
     * Static, so these values persist between calls and are shared by all threads.
     */
    public static int first;
    public static int firstCol;
    public static int firstColumn;
    public static int firstRow;
    public static int high;
    public static int index;
    public static int left;
    /**
     * The lock is final, so all callers synchronize on one monitor.
     */
    public static final Object lock = new Object();
    public static int low;
    public static int position;
    public static int right;
    public static int second;
    public static int secondCol;
    public static int secondColumn;
    public static int secondRow;
}
