package com.meldelix.wwf2.free;

import com.meldelix.words2.achievements.data.responses.CoinProductResponse;
import com.meldelix.words2.achievements.data.responses.AutoValue_CoinProductResponse;

/**
 * Builder of {@link CoinProductResponse}, written as AutoValue generates it: build() fails when a required property
 * was never set.
 */
public final class CoinProductResponseBuilders {

  /**
   * Never instantiated. The class only holds the nested Builder.
   */
  private CoinProductResponseBuilders() {
  }

  public static final class Builder extends CoinProductResponse.Builder {
    private String productIdentifier;
    private String productType;
    /**
     * A boxed Long lets build() tell a quantity that was never set from 0. The setter takes a
     * primitive, so it can never store null.
     */
    private Long quantity;

    public Builder() {
    }

    @Override
    public CoinProductResponse.Builder productIdentifier(String productIdentifier) {
      if (productIdentifier == null) {
        throw new NullPointerException("Null productIdentifier");
      }
      this.productIdentifier = productIdentifier;
      return this;
    }

    @Override
    public CoinProductResponse.Builder productType(String productType) {
      if (productType == null) {
        throw new NullPointerException("Null productType");
      }
      this.productType = productType;
      return this;
    }

    @Override
    public CoinProductResponse.Builder quantity(long quantity) {
      this.quantity = quantity;
      return this;
    }

    @Override
    public CoinProductResponse build() {
      // Every missing required property is listed, each with a leading space, in one
      // IllegalStateException.
      String missing = "";
      if (this.productIdentifier == null) {
        missing += " productIdentifier";
      }
      if (this.productType == null) {
        missing += " productType";
      }
      if (this.quantity == null) {
        missing += " quantity";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoinProductResponse(this.productIdentifier, this.productType, this.quantity);
    }
  }
}
