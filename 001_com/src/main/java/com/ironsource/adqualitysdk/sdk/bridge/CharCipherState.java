package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared mutable state of the string decoders in this package; callers guard it with its lock.
 */
public final class CharCipherState {
    /**
     * Static, so these values persist between calls and are shared by all threads.
     */
    public static int charA;
    public static int charB;
    public static int col1;
    public static int col2;
    public static int colA;
    public static int colB;
    public static int first;
    public static int firstCol;
    public static int firstColumn;
    public static int firstRow;
    public static int index;
    /**
     * The lock is final, so every caller synchronizes on this one monitor. Read and write the
     * fields above only while holding it.
     */
    public static final Object lock = new Object();
    public static int quotientA;
    public static int quotientB;
    public static int remainderA;
    public static int remainderB;
    public static int row1;
    public static int row2;
    public static int rowA;
    public static int rowB;
    public static int second;
    public static int secondCol;
    public static int secondColumn;
    public static int secondRow;
}
