package com.meldelix.sdk.mobileads;

import java.util.List;

/**
 * Receives the outcome of a select-ads call for one slot, as a list of results.
 */
public interface SelectAdsListener {
    public void onSelectAdsComplete(String adSlotName, List<SelectAdsResult> result);
}
