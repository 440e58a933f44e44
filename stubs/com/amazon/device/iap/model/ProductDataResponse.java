/*
 * Stand-in for com.amazon.device.iap.model.ProductDataResponse of Amazon's In-App Purchasing SDK (not served here).
 * The answer to a product data request: the products by sku.
 */
package com.amazon.device.iap.model;

import java.util.Map;

public class ProductDataResponse {
  public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }

  private final RequestStatus requestStatus;
  private final Map<String, Product> productData;

  public ProductDataResponse(RequestStatus requestStatus, Map<String, Product> productData) {
    this.requestStatus = requestStatus;
    this.productData = productData;
  }

  public RequestStatus getRequestStatus() { return requestStatus; }
  public Map<String, Product> getProductData() { return productData; }
}
