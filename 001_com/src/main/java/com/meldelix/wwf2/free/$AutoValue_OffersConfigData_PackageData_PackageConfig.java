package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.words2.store.domain.OffersConfigData;
import com.meldelix.words2.store.domain.OffersConfigData.PackageData.PackageConfig;
import com.meldelix.words2.store.domain.OffersConfigData.PackageData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link OffersConfigData.PackageData.PackageConfig}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_OffersConfigData_PackageData_PackageConfig extends OffersConfigData.PackageData.PackageConfig {

  private final OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN localizedPackageDataEN;

  /**
   * The one property may be null; it is stored as given.
   */
  public $AutoValue_OffersConfigData_PackageData_PackageConfig(
      @Nullable OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN localizedPackageDataEN) {
    this.localizedPackageDataEN = localizedPackageDataEN;
  }

  @Nullable
  @Override
  public OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN localizedPackageDataEN() {
    return localizedPackageDataEN;
  }

  @Override
  public String toString() {
    return "PackageConfig{"
        + "localizedPackageDataEN=" + localizedPackageDataEN
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OffersConfigData.PackageData.PackageConfig) {
      OffersConfigData.PackageData.PackageConfig that = (OffersConfigData.PackageData.PackageConfig) o;
      // Equality delegates to LocalizedPackageDataEN.equals, which in turn compares its nested
      // carousel and store.
      return (this.localizedPackageDataEN == null ? that.localizedPackageDataEN() == null : this.localizedPackageDataEN.equals(that.localizedPackageDataEN()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // When the property is null the hash is 1 * 1000003 ^ 0 = 1000003. equals still tells this
    // apart from other types with the same hash.
    h$ ^= (localizedPackageDataEN == null) ? 0 : localizedPackageDataEN.hashCode();
    return h$;
  }
}
