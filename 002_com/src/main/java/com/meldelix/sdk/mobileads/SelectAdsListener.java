/*
 * Callback that receives the list of slot results for one named ad slot once ad selection
 * completes.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.AdSlotResult;

import java.util.List;

public interface SelectAdsListener {
    public void onSelectAdsComplete(String adSlotName, List<AdSlotResult> result);
}
