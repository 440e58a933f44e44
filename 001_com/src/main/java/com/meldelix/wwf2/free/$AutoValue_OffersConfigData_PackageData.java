package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.words2.store.domain.OffersConfigData;
import com.meldelix.words2.store.domain.OffersConfigData.PackageData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link OffersConfigData.PackageData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_OffersConfigData_PackageData extends OffersConfigData.PackageData {

  private final String packageIdentifier;
  private final Integer version;
  /**
   * startDate and endDate are kept as text and nothing here parses them. Equality is textual, so
   * the same date written two ways is not equal.
   */
  private final String startDate;
  private final String endDate;
  private final OffersConfigData.PackageData.PackageConfig packageConfig;

  /**
   * All five properties are optional and stored unchecked, so any subset may be null.
   */
  public $AutoValue_OffersConfigData_PackageData(
      @Nullable String packageIdentifier,
      @Nullable Integer version,
      @Nullable String startDate,
      @Nullable String endDate,
      @Nullable OffersConfigData.PackageData.PackageConfig packageConfig) {
    this.packageIdentifier = packageIdentifier;
    this.version = version;
    this.startDate = startDate;
    this.endDate = endDate;
    this.packageConfig = packageConfig;
  }

  @Nullable
  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Nullable
  @Override
  public Integer version() {
    return version;
  }

  @Nullable
  @Override
  public String startDate() {
    return startDate;
  }

  @Nullable
  @Override
  public String endDate() {
    return endDate;
  }

  @Nullable
  @Override
  public OffersConfigData.PackageData.PackageConfig packageConfig() {
    return packageConfig;
  }

  @Override
  public String toString() {
    return "PackageData{"
        + "packageIdentifier=" + packageIdentifier + ", "
        + "version=" + version + ", "
        + "startDate=" + startDate + ", "
        + "endDate=" + endDate + ", "
        + "packageConfig=" + packageConfig
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OffersConfigData.PackageData) {
      OffersConfigData.PackageData that = (OffersConfigData.PackageData) o;
      // Each property compares null-safely: two nulls match, but null against a value does not.
      // packageConfig is compared by its own equals, so the nested tree is compared level by
      // level.
      return (this.packageIdentifier == null ? that.packageIdentifier() == null : this.packageIdentifier.equals(that.packageIdentifier()))
          && (this.version == null ? that.version() == null : this.version.equals(that.version()))
          && (this.startDate == null ? that.startDate() == null : this.startDate.equals(that.startDate()))
          && (this.endDate == null ? that.endDate() == null : this.endDate.equals(that.endDate()))
          && (this.packageConfig == null ? that.packageConfig() == null : this.packageConfig.equals(that.packageConfig()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null property contributes 0 to the XOR, the same as a value whose hashCode is 0.
    h$ ^= (packageIdentifier == null) ? 0 : packageIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= (version == null) ? 0 : version.hashCode();
    h$ *= 1000003;
    h$ ^= (startDate == null) ? 0 : startDate.hashCode();
    h$ *= 1000003;
    h$ ^= (endDate == null) ? 0 : endDate.hashCode();
    h$ *= 1000003;
    h$ ^= (packageConfig == null) ? 0 : packageConfig.hashCode();
    return h$;
  }
}
