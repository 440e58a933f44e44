/*
 * Stand-in for com.amazon.device.iap.model.Product of Amazon's In-App Purchasing SDK (not served here).
 * A sku with its formatted price.
 */
package com.amazon.device.iap.model;

public class Product {
  private final String sku;
  private final String price;

  public Product(String sku, String price) {
    this.sku = sku;
    this.price = price;
  }

  public String getSku() { return sku; }
  public String getPrice() { return price; }
}
