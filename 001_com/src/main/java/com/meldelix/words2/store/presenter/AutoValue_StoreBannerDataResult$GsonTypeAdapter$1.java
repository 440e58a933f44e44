/*
 * TypeToken subclass that captures the generic List of StoreBannerData type for Gson and keeps the
 * adapter that created it.
 */
package com.meldelix.words2.store.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AutoValue_StoreBannerDataResult$GsonTypeAdapter$1
    extends TypeToken<List<StoreBannerDataResult.StoreBannerData>> {
  final AutoValue_StoreBannerDataResult$GsonTypeAdapter adapter;

  AutoValue_StoreBannerDataResult$GsonTypeAdapter$1(
      AutoValue_StoreBannerDataResult$GsonTypeAdapter adapter) {
    super();
    this.adapter = adapter;
  }
}
