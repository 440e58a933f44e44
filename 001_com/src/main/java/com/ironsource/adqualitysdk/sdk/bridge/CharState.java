package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared mutable state of the string decoders in this package; callers guard it with its lock.
 */
public final class CharState {
    /**
     * Static, so one copy is shared by every caller in the process.
     */
    public static char cursor;
    public static int index;
    public static char last;
    public static final Object lock = new Object();
    public static int position;
}
