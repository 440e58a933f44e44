package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.domain.GrantPackageUseCaseData;

/**
 * Immutable value class for {@link GrantPackageUseCaseData}, written as AutoValue generates it.
 */
public final class GrantPackageDataValue extends GrantPackageUseCaseData {

  private final String packageId;
  private final String variantId;

  public GrantPackageDataValue(
      String packageId,
      String variantId) {
    // Both ids are required. A null is rejected here, so equals and hashCode can use the fields
    // without null checks.
    if (packageId == null) {
      throw new NullPointerException("Null packageId");
    }
    this.packageId = packageId;
    if (variantId == null) {
      throw new NullPointerException("Null variantId");
    }
    this.variantId = variantId;
  }

  @Override
  public String packageId() {
    return packageId;
  }

  @Override
  public String variantId() {
    return variantId;
  }

  @Override
  public String toString() {
    return "GrantPackageUseCaseData{"
        + "packageId=" + packageId + ", "
        + "variantId=" + variantId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors, so any GrantPackageUseCaseData with the same two ids is
    // equal, not only this class.
    if (o instanceof GrantPackageUseCaseData) {
      GrantPackageUseCaseData that = (GrantPackageUseCaseData) o;
      return this.packageId.equals(that.packageId())
          && this.variantId.equals(that.variantId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= packageId.hashCode();
    h$ *= 1000003;
    h$ ^= variantId.hashCode();
    return h$;
  }
}
