package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.store.presenter.StoreBannerDataResult;

/**
 * Fields, accessors, equals, hashCode and toString of {@link StoreBannerDataResult}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class StoreBannerDataResultBase extends StoreBannerDataResult {

  private final List<StoreBannerDataResult.StoreBannerData> storeBannerData;

  public StoreBannerDataResultBase(
      List<StoreBannerDataResult.StoreBannerData> storeBannerData) {
    // The list may be empty but not null. It is kept as passed, not copied, so a caller who later
    // changes it also changes equals and hashCode.
    if (storeBannerData == null) {
      throw new NullPointerException("Null storeBannerData");
    }
    this.storeBannerData = storeBannerData;
  }

  @Override
  public List<StoreBannerDataResult.StoreBannerData> storeBannerData() {
    return storeBannerData;
  }

  @Override
  public String toString() {
    return "StoreBannerDataResult{"
        + "storeBannerData=" + storeBannerData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StoreBannerDataResult) {
      StoreBannerDataResult that = (StoreBannerDataResult) o;
      return this.storeBannerData.equals(that.storeBannerData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is 1000003 ^ list hash. An empty list hashes to 1, which gives
    // 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= storeBannerData.hashCode();
    return h$;
  }
}
