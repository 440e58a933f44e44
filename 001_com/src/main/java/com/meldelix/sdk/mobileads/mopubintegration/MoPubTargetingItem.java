package com.meldelix.sdk.mobileads.mopubintegration;

import com.meldelix.sdk.mobileads.model.thirdpartytargeting.ThirdPartyTargetingItem;

/**
 * MoPub's targeting data from a line item: the keywords passed to the MoPub ad request.
 */
public class MoPubTargetingItem implements ThirdPartyTargetingItem {

    /**
     * Kept as one string, exactly as given; nothing splits or checks it.
     */
    private final String mKeywords;

    public MoPubTargetingItem(String keywords) {
        mKeywords = keywords;
    }

    public String getKeywords() {
        return mKeywords;
    }
}
