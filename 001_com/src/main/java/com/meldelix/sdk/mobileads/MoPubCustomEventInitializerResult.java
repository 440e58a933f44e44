/*
 * Carries the outcome of checking a MoPub custom event's arguments, holding either an ad slot name
 * on success or an error message on failure.
 */
package com.meldelix.sdk.mobileads;

/**
 * This is a helper class to pass the initialization status.
 */
class MoPubCustomEventInitializerResult {
    private boolean mSuccess;
    private String mAdSlotName;
    private String mErrorMessage;

    /**
     * Private, so results come only from the two factories; each factory leaves the unused field
     * null, so callers check isSuccess before reading either value.
     */
    private MoPubCustomEventInitializerResult(
            String adSlotName, boolean success, String errorMessage) {
        mSuccess = success;
        mAdSlotName = adSlotName;
        mErrorMessage = errorMessage;
    }

    static MoPubCustomEventInitializerResult success(String adSlotName) {
        return new MoPubCustomEventInitializerResult(adSlotName, true, null);
    }

    static MoPubCustomEventInitializerResult error(String errorMessage) {
        return new MoPubCustomEventInitializerResult(null, false, errorMessage);
    }

    boolean isSuccess() {
        return mSuccess;
    }

    String getAdSlotName() {
        return mAdSlotName;
    }

    String getErrorMessage() {
        return mErrorMessage;
    }
}
