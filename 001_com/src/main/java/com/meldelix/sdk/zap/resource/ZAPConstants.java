package com.meldelix.sdk.zap.resource;

/**
 * ClientVersion identifies this SDK build to callers and should change whenever the SDK is
 * released.
 */
public class ZAPConstants {

    /**
     * Current client version of the SDK.
     */
    public static final String ClientVersion = "4.1.4";

}
