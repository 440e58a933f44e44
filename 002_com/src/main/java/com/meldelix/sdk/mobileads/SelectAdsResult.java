/*
 * Plain holder with public fields and no behavior; both a list of ads and a single ad can be set,
 * next to the slot name and failure details.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdModel;

import java.util.List;

/** Represents the result of a single selectAds request */
public class SelectAdsResult {
    public String requestId;
    public List<AdModel> ads;
    public AdModel ad;
    public String adSlotName;
    public String serverUnfulfilledBitmask;
    public String errorMessage;
    public AdEvent.FailureCause failureCause;
    public long nextAvailabilityCheckTs;
}
