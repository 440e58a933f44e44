/*
 * Adds an incentivized credit queue field to the base ad slot controller parameters.
 */
package com.meldelix.sdk.mobileads;

public abstract class BaseInterstitialControllerParameters extends BaseAdSlotControllerParameters {
    public IncentivizedCreditQueue mIncentivizedCreditQueue;
}
