/*
 * Callbacks an app supplies to receive incentivized credits, session start success or failure,
 * mediator initialization completion, and tracked impression data.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

public interface AdsDelegate {
    public void processCredit(IncentivizedCredit credit);

    public void sessionStartSuccessful(String zid, String message);
    public void sessionStartFailure(String errorType, String message);
    public void mediatorSdkInitializationFinished(String mediatorType, String message);
    public void didTrackImpression(MeldelixImpressionData impressionData);

    public void didTrackImpressionData(MeldelixImpressionData impressionData);
}
