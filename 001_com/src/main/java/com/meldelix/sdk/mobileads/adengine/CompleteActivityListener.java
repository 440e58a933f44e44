package com.meldelix.sdk.mobileads.adengine;

import com.meldelix.sdk.mobileads.model.IncentivizedReward;

/**
 * Outcome of validating a rewarded ad's completion with the ad engine.
 */
public interface CompleteActivityListener {

    void onCompleteActivitySuccess(IncentivizedReward reward);

    /**
     * Gets the error type and message, not a result object.
     */
    void onCompleteActivityFailure(String errorType, String errorMessage);
}
