package com.meldelix.sdk.mobileads.adengine;

import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;

/**
 * Result of the rewardedAdComplete call; only its HTTP status is looked at.
 */
public class RewardGrantVerificationResult extends AdEngineResult {

    public RewardGrantVerificationResult(SimpleHttpResponse httpResponse) {
        // Adds nothing to AdEngineResult; it keeps the call's result type distinct.
        super(httpResponse);
    }
}
