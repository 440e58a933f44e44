package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared mutable state of the string decoders in this package; callers guard it with its lock.
 */
public final class BlockDecoder {
    /**
     * Static, so these values persist between calls and are shared by all threads.
     */
    public static int first;
    public static int firstQuot;
    public static int firstRem;
    public static int index;
    /**
     * The lock is final, so all callers synchronize on one monitor.
     */
    public static final Object lock = new Object();
    public static int second;
    public static int secondQuot;
    public static int secondRem;
}
