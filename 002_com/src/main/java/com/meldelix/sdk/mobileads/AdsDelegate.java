package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

/**
 * Gets each incentivized credit to apply to the user.
 */
public interface AdsDelegate {
    public void processCredit(IncentivizedCredit credit);
}
