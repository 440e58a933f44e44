package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.words2.store.domain.OffersConfigData;
import com.meldelix.words2.store.domain.OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN;
import com.meldelix.words2.store.domain.OffersConfigData.PackageData;
import com.meldelix.words2.store.domain.OffersConfigData.PackageData.PackageConfig;

/**
 * Fields, accessors, equals, hashCode and toString of {@link OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN extends OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN {

  private final OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel configFeatureCarousel;
  private final OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore configStore;

  /**
   * Either nested config may be null on its own; both are stored as given.
   */
  public $AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN(
      @Nullable OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel configFeatureCarousel,
      @Nullable OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore configStore) {
    this.configFeatureCarousel = configFeatureCarousel;
    this.configStore = configStore;
  }

  @Nullable
  @Override
  public OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel configFeatureCarousel() {
    return configFeatureCarousel;
  }

  @Nullable
  @Override
  public OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore configStore() {
    return configStore;
  }

  @Override
  public String toString() {
    return "LocalizedPackageDataEN{"
        + "configFeatureCarousel=" + configFeatureCarousel + ", "
        + "configStore=" + configStore
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN) {
      OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN that = (OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN) o;
      // && short-circuits, so configStore is compared only when configFeatureCarousel already
      // matches.
      return (this.configFeatureCarousel == null ? that.configFeatureCarousel() == null : this.configFeatureCarousel.equals(that.configFeatureCarousel()))
          && (this.configStore == null ? that.configStore() == null : this.configStore.equals(that.configStore()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Products wrap at 32 bits. With both properties null the hash is 1000003 * 1000003 =
    // 1000006000009, which wraps to -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (configFeatureCarousel == null) ? 0 : configFeatureCarousel.hashCode();
    h$ *= 1000003;
    h$ ^= (configStore == null) ? 0 : configStore.hashCode();
    return h$;
  }
}
