package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Stand-in for the ad-quality SDK's internal interface of objects a script can call methods on by name (not
 * in the first commit).
 */
public interface MethodInvoker {
    Object invoke(String methodName, List<Object> args, Callback2 callback);
}
