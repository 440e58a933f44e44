package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal test on a field accessor (not in the first commit).
 */
public interface Matcher {
    boolean matches(Accessor accessor);
}
