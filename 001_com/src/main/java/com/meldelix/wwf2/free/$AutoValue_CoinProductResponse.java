package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.achievements.data.responses.CoinProductResponse;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoinProductResponse}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_CoinProductResponse extends CoinProductResponse {

  private final String productIdentifier;
  private final String productType;
  private final long quantity;

  public $AutoValue_CoinProductResponse(
      String productIdentifier,
      String productType,
      long quantity) {
    // Both identifiers are required because equals and hashCode dereference them. quantity is a
    // primitive and accepts any long, including zero and negatives.
    if (productIdentifier == null) {
      throw new NullPointerException("Null productIdentifier");
    }
    this.productIdentifier = productIdentifier;
    if (productType == null) {
      throw new NullPointerException("Null productType");
    }
    this.productType = productType;
    this.quantity = quantity;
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
  public long quantity() {
    return quantity;
  }

  @Override
  public String toString() {
    return "CoinProductResponse{"
        + "productIdentifier=" + productIdentifier + ", "
        + "productType=" + productType + ", "
        + "quantity=" + quantity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoinProductResponse) {
      CoinProductResponse that = (CoinProductResponse) o;
      return this.productIdentifier.equals(that.productIdentifier())
          && this.productType.equals(that.productType())
          && this.quantity == that.quantity();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= productIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= productType.hashCode();
    h$ *= 1000003;
    // This folds quantity to an int using its high and low 32 bits. A quantity from 0 to 2^31 - 1
    // contributes its own value; for example, 500 contributes 500.
    h$ ^= (int) ((quantity >>> 32) ^ quantity);
    return h$;
  }
}
