package com.meldelix.sdk.mobileads.util;

/**
 * The app's identity as the ads SDK reports it with its events.
 */
public class ClientParameters {

    private final String mAppId;
    private final String mAppVersion;
    private final String mPlatformId;
    private final int mClientId;

    /**
     * No argument is checked; null strings are kept and returned as they are.
     */
    public ClientParameters(String appId, String appVersion, String platformId, int clientId) {
        mAppId = appId;
        mAppVersion = appVersion;
        mPlatformId = platformId;
        mClientId = clientId;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public String getPlatformId() {
        return mPlatformId;
    }

    public int getClientId() {
        return mClientId;
    }

    /** Set only for apps built with Unity; this app isn't, so none. */
    public String getUnityVersion() {
        return null;
    }
}
