package com.meldelix.sdk.mobileads.adquality;

/**
 * Why ad quality did not initialize, as reported.
 */
public enum AdQualityInitErrorCode {
    DisabledByNetworkInitEos("DISABLED_BY_NETWORK_INIT_EOS"),
    ReflectionError("REFLECTION_ERROR"),
    PackageNotFound("PACKAGE_NOT_FOUND"),
    AppKeyNotFound("APP_KEY_NOT_FOUND"),
    AqInitFailedCallbackError("AQ_INIT_FAILED_CALLBACK_ERROR");

    /**
     * The cause text that is reported. It is kept apart from the constant name, so renaming a
     * constant leaves reports unchanged.
     */
    public final String causeString;

    AdQualityInitErrorCode(String causeString) {
        this.causeString = causeString;
    }
}
