package com.meldelix.sdk.mobileads;

/**
 * The app's analytics, given the ads SDK's tracking events.
 */
public interface AdsTrackDelegate {

    /**
     * One call per tracking event; the four dms values travel as extra fields.
     */
    void makeTrackCall(String statCategory, String statType, String status, String message,
                       String dms1, String dms2, String dms3, String dms4);
}
