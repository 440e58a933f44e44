/*
 * Holds a single mutable static flag, tracingEnabled, shared process-wide.
 */
package com.mopub.mobileads;

public class MeldelixMopubConstants {

    public static boolean tracingEnabled;

}
