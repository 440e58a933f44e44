/*
 * Holds the ad targeting parameters handed to MoPub custom events; the value is fixed at
 * construction and only read afterwards.
 */
package com.meldelix.sdk.mobileads.mopubintegration;

import com.meldelix.sdk.mobileads.AdTargetingParameters;

public class MoPubCustomEventExtras {
    private final AdTargetingParameters meldelixTargeting;

    public MoPubCustomEventExtras(AdTargetingParameters meldelixTargeting) {
        this.meldelixTargeting = meldelixTargeting;
    }

    public AdTargetingParameters getMeldelixTargeting() {
        return meldelixTargeting;
    }
}
