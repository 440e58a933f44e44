/*
 * Holds two public static Object instances and three int fields as shared global state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedDecodeState {
    public static int counter;

    public static final Object lock = new Object();
    public static final Object firstIndex = new Object();
    public static int index;
    public static int secondIndex;
}
