/*
 * Concrete banner value that the banner adapter builds. It passes its six fields to
 * StoreBannerDataBase in the same order as its constructor parameters.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wwf2.free.StoreBannerDataBase;

final class AutoValue_StoreBannerDataResult_StoreBannerData extends StoreBannerDataBase {

  AutoValue_StoreBannerDataResult_StoreBannerData(
        int priority,
        String productIdentifier,
        String storeTab,
        String storeSubTab,
        boolean showToNoAds,
        StoreBannerDataResult.StoreBannerData.LanguageData languageData) {
    super(priority, productIdentifier, storeTab, storeSubTab, showToNoAds, languageData);
    }
}
