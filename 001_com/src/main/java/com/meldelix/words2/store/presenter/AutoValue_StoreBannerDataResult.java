/*
 * Concrete result type that the JSON adapter creates; it only forwards the banner list to
 * StoreBannerDataResultBase.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wwf2.free.StoreBannerDataResultBase;

import java.util.List;

final class AutoValue_StoreBannerDataResult extends StoreBannerDataResultBase {

  AutoValue_StoreBannerDataResult(
      List<StoreBannerDataResult.StoreBannerData> storeBannerData) {
    super(storeBannerData);
  }
}
