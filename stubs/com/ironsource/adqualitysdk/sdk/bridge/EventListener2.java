package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal listener of event ids (not in the first commit).
 */
public interface EventListener2 {
    void onEvent(String eventId);
}
