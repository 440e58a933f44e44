package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.migration.ui.GooglePlayStoreAppSkuNavigatorData;

/**
 * Immutable value class for {@link GooglePlayStoreAppSkuNavigatorData}, written as AutoValue generates it.
 */
public final class AutoValue_GooglePlayStoreAppSkuNavigatorData extends GooglePlayStoreAppSkuNavigatorData {

  /**
   * Either property may be null, including both at once. Construction makes no check.
   */
  private final String appSkuUrl;
  private final String skuPackageNameFallback;

  public AutoValue_GooglePlayStoreAppSkuNavigatorData(
      @Nullable String appSkuUrl,
      @Nullable String skuPackageNameFallback) {
    this.appSkuUrl = appSkuUrl;
    this.skuPackageNameFallback = skuPackageNameFallback;
  }

  @Nullable
  @Override
  public String appSkuUrl() {
    return appSkuUrl;
  }

  @Nullable
  @Override
  public String skuPackageNameFallback() {
    return skuPackageNameFallback;
  }

  @Override
  public String toString() {
    return "GooglePlayStoreAppSkuNavigatorData{"
        + "appSkuUrl=" + appSkuUrl + ", "
        + "skuPackageNameFallback=" + skuPackageNameFallback
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GooglePlayStoreAppSkuNavigatorData) {
      GooglePlayStoreAppSkuNavigatorData that = (GooglePlayStoreAppSkuNavigatorData) o;
      // Two nulls count as equal, and a null never equals a non-null value.
      return (this.appSkuUrl == null ? that.appSkuUrl() == null : this.appSkuUrl.equals(that.appSkuUrl()))
          && (this.skuPackageNameFallback == null ? that.skuPackageNameFallback() == null : this.skuPackageNameFallback.equals(that.skuPackageNameFallback()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null field contributes 0, which keeps the hash consistent with the null-tolerant equals.
    h$ ^= (appSkuUrl == null) ? 0 : appSkuUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (skuPackageNameFallback == null) ? 0 : skuPackageNameFallback.hashCode();
    return h$;
  }
}
