/*
 * Keeps one process-wide delegate in a static field and forwards tracking events to it. Calls made
 * before setTrackCallback, or after it is set to null, are dropped silently.
 */
package com.meldelix.sdk.mobileads.gamintegration;

public class GAMTracker {

    public static GAMTrackDelegate mTrackCallback = null;

    /**
     * Replaces any earlier delegate; passing null turns forwarding off.
     */
    public static void setTrackCallback(GAMTrackDelegate delegate) {
        mTrackCallback = delegate;
    }

    public static void makeTrackCall(String eventId, String adPlacement, String adId, String lineId,
                                     String lineType, String creativeId, String configId, String ooid) {
        if ( mTrackCallback != null ) {
            mTrackCallback.makeTrackCall(eventId, adPlacement, adId, lineId, lineType, creativeId, configId, ooid);
        }
    }
}
