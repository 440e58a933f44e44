package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.store.domain.OffersConfigData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link OffersConfigData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_OffersConfigData extends OffersConfigData {

  private final List<OffersConfigData.PackageData> packagesData;

  /**
   * packagesData may be null and is stored as passed, not copied, so later changes to the caller's
   * list show through here.
   */
  public $AutoValue_OffersConfigData(
      @Nullable List<OffersConfigData.PackageData> packagesData) {
    this.packagesData = packagesData;
  }

  @Nullable
  @Override
  public List<OffersConfigData.PackageData> packagesData() {
    return packagesData;
  }

  @Override
  public String toString() {
    return "OffersConfigData{"
        + "packagesData=" + packagesData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OffersConfigData) {
      OffersConfigData that = (OffersConfigData) o;
      // A null list equals only another null list; otherwise List.equals compares elements in
      // order.
      return (this.packagesData == null ? that.packagesData() == null : this.packagesData.equals(that.packagesData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With a null list the hash is 1 * 1000003 ^ 0 = 1000003.
    h$ ^= (packagesData == null) ? 0 : packagesData.hashCode();
    return h$;
  }
}
