package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Stand-in for the ad-quality SDK's internal handler of the named events a script hands to the SDK (not in
 * the first commit).
 */
public interface EventHandler {
    void handle(String name, List<Object> args);
}
