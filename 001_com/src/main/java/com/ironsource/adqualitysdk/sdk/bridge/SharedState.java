/*
 * Holds two mutable static ints and a shared lock object, nothing else.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedState {
    public static int primary;
    public static int secondary;
    public static final Object lock = new Object();
}
