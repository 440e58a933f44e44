/*
 * Stand-in for com.github.lukaspili.reactivebilling.model.SkuDetails of ReactiveBilling (reactive Play billing wrapper), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. A value holder: it keeps
 * what it is built with.
 */
package com.github.lukaspili.reactivebilling.model;

public class SkuDetails {
  private final String productId;
  private final String price;
  private final long priceAmountMicros;
  private final String priceCurrencyCode;

  public SkuDetails(String productId, String price, long priceAmountMicros, String priceCurrencyCode) {
    this.productId = productId;
    this.price = price;
    this.priceAmountMicros = priceAmountMicros;
    this.priceCurrencyCode = priceCurrencyCode;
  }

  public String getProductId() { return productId; }
  public String getPrice() { return price; }
  public long getPriceAmountMicros() { return priceAmountMicros; }
  public String getPriceCurrencyCode() { return priceCurrencyCode; }
}
