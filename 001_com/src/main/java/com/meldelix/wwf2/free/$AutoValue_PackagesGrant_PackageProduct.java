package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.economy.data.PackagesGrant;
import com.meldelix.words2.economy.data.PackagesGrant.PackageProduct;

/**
 * Fields, accessors, equals, hashCode and toString of {@link PackagesGrant.PackageProduct}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_PackagesGrant_PackageProduct extends PackagesGrant.PackageProduct {

  private final int quantity;
  private final String productName;
  private final String productIdentifier;
  private final String productType;
  private final String updatedAt;

  /**
   * quantity accepts any int, zero and negatives included. Each of the four strings must be
   * non-null and is checked in parameter order, so with several nulls the exception names the
   * first one.
   */
  public $AutoValue_PackagesGrant_PackageProduct(
      int quantity,
      String productName,
      String productIdentifier,
      String productType,
      String updatedAt) {
    this.quantity = quantity;
    if (productName == null) {
      throw new NullPointerException("Null productName");
    }
    this.productName = productName;
    if (productIdentifier == null) {
      throw new NullPointerException("Null productIdentifier");
    }
    this.productIdentifier = productIdentifier;
    if (productType == null) {
      throw new NullPointerException("Null productType");
    }
    this.productType = productType;
    if (updatedAt == null) {
      throw new NullPointerException("Null updatedAt");
    }
    this.updatedAt = updatedAt;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public String productName() {
    return productName;
  }

  @Override
  public String productIdentifier() {
    return productIdentifier;
  }

  @Override
  public String productType() {
    return productType;
  }

  @Override
  public String updatedAt() {
    return updatedAt;
  }

  @Override
  public String toString() {
    return "PackageProduct{"
        + "quantity=" + quantity + ", "
        + "productName=" + productName + ", "
        + "productIdentifier=" + productIdentifier + ", "
        + "productType=" + productType + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PackagesGrant.PackageProduct) {
      PackagesGrant.PackageProduct that = (PackagesGrant.PackageProduct) o;
      // The comparison goes through that's accessors, so any PackagesGrant.PackageProduct with the
      // same five values is equal, whatever its concrete class.
      return this.quantity == that.quantity()
          && this.productName.equals(that.productName())
          && this.productIdentifier.equals(that.productIdentifier())
          && this.productType.equals(that.productType())
          && this.updatedAt.equals(that.updatedAt());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field, so the result depends on field
    // order. With quantity 5 the first two steps give 1000003 ^ 5 = 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= quantity;
    h$ *= 1000003;
    h$ ^= productName.hashCode();
    h$ *= 1000003;
    h$ ^= productIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= productType.hashCode();
    h$ *= 1000003;
    h$ ^= updatedAt.hashCode();
    return h$;
  }
}
