package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Stand-in for the ad-quality SDK's internal event transport (not in the first commit; it sends to the SDK's
 * backend, not rebuilt): takes a named batch of events, each as JSON text.
 */
public interface EventPayloadHandler {
    void dispatch(String eventName, List<String> events);
}
