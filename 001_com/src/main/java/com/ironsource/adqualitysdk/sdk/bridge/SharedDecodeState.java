package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedDecodeState {
    public static int counter;

    public static final Object lock = new Object();
    public static int firstIndex;
    public static int index;
    public static int secondIndex;
}
