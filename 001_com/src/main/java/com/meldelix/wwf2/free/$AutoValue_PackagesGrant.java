package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.economy.data.PackagesGrant;

/**
 * Fields, accessors, equals, hashCode and toString of {@link PackagesGrant}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_PackagesGrant extends PackagesGrant {

  /**
   * Both fields are required. They are null-checked in the constructor, so equals and hashCode can
   * dereference them without checks.
   */
  private final String rewardPackage;
  private final List<PackagesGrant.PackageProduct> packageProducts;

  public $AutoValue_PackagesGrant(
      String rewardPackage,
      List<PackagesGrant.PackageProduct> packageProducts) {
    if (rewardPackage == null) {
      throw new NullPointerException("Null rewardPackage");
    }
    this.rewardPackage = rewardPackage;
    if (packageProducts == null) {
      throw new NullPointerException("Null packageProducts");
    }
    // The list is stored as passed, not copied. Later changes made through the caller's reference
    // therefore alter equals, hashCode and toString of this value.
    this.packageProducts = packageProducts;
  }

  @Override
  public String rewardPackage() {
    return rewardPackage;
  }

  @Override
  public List<PackagesGrant.PackageProduct> packageProducts() {
    return packageProducts;
  }

  @Override
  public String toString() {
    return "PackagesGrant{"
        + "rewardPackage=" + rewardPackage + ", "
        + "packageProducts=" + packageProducts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PackagesGrant) {
      PackagesGrant that = (PackagesGrant) o;
      return this.rewardPackage.equals(that.rewardPackage())
          && this.packageProducts.equals(that.packageProducts());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= rewardPackage.hashCode();
    h$ *= 1000003;
    h$ ^= packageProducts.hashCode();
    return h$;
  }
}
