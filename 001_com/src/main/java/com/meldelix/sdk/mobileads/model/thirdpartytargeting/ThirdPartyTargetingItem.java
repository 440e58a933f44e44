package com.meldelix.sdk.mobileads.model.thirdpartytargeting;

/**
 * One third-party network's targeting data from a line item.
 */
public interface ThirdPartyTargetingItem {
}
