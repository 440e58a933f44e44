package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal handle of a script call (not in the first commit), handed to the
 * native functions a script calls; the bridge's functions call none of its members.
 */
public interface Callback2 {
}
