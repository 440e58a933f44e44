package com.meldelix.sdk.mobileads.gamintegration;

/**
 * Receives the GAM adapters' track calls that GAMTracker forwards.
 */
public interface GAMTrackDelegate {
    /**
     * Eight string arguments of the same type, so keep their order when calling or implementing.
     */
    void makeTrackCall(String eventId, String adPlacement, String adId, String lineId,
                       String lineType, String creativeId, String configId, String ooid);
}
