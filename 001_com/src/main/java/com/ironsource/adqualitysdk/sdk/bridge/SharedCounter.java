/*
 * Holds a lock object plus a static counter that starts at zero and a position slot, shared
 * process-wide.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedCounter {

    public static final Object lock = new Object();

    public static int counter = 0;
    public static int position;
}
