package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared mutable state of the string decoders in this package; callers guard it with its lock.
 */
public final class PairCipherState {
    /**
     * Final and static, so every caller synchronizes on this same monitor before touching these
     * fields.
     */
    public static final Object LOCK = new Object();
    public static int first;
    public static int firstColumn;
    public static int firstRow;
    public static int index;
    public static int second;
    public static int secondColumn;
    public static int secondRow;
}
