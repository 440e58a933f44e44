package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared mutable state of the string decoders in this package; callers guard it with its lock.
 */
public final class CipherLockState {
    /**
     * Static fields keep their values between calls and across threads.
     */
    public static int index;
    public static char lastChar;
    public static final Object lock = new Object();
}
