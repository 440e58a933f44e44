package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared mutable state of the string decoders in this package; callers guard it with its lock.
 */
public final class KeyStreamState {
    /**
     * Final and static, so every caller synchronizes on this same monitor.
     */
    public static final Object LOCK = new Object();
    public static char current;
    public static int index;
}
