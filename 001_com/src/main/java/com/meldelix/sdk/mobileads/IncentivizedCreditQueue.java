package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

import java.util.List;

/**
 * Credits earned from rewarded ads, kept until the server has confirmed each.
 */
public interface IncentivizedCreditQueue extends AdService {

    void addCredit(IncentivizedCredit incentivizedCredit);

    List<IncentivizedCredit> getCredits();

    /**
     * Marks a credit as confirmed; until then getCredits keeps returning it.
     */
    void onCreditProcessed(IncentivizedCredit credit);
}
