/*
 * Three shared static integer state fields, the first starting at zero, plus one final lock
 * object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class Sync {

    public static int STATE_ONE = 0;

    public static int STATE_TWO;

    public static int STATE_THREE;

    public static final Object LOCK = new Object();
}
