/*
 * Stand-in for com.amazon.device.iap.PurchasingService of Amazon's In-App Purchasing SDK (not served here).
 * Without the Amazon Appstore nothing can be bought here: each request answers
 * NOT_SUPPORTED (no products, no receipts), delivered to the registered listener on the main thread as the SDK
 * does, after the request id has been handed back (unpaid).
 */
package com.amazon.device.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.RequestId;

import java.util.Collections;
import java.util.Set;

public class PurchasingService {
  private static PurchasingListener listener;

  public static void registerListener(Context context, PurchasingListener purchasingListener) {
    listener = purchasingListener;
  }

  public static RequestId getProductData(Set<String> skus) {
    RequestId requestId = new RequestId();
    deliver(() -> listener.onProductDataResponse(new ProductDataResponse(ProductDataResponse.RequestStatus.NOT_SUPPORTED, Collections.emptyMap())));
    return requestId;
  }

  public static RequestId purchase(String sku) {
    RequestId requestId = new RequestId();
    deliver(() -> listener.onPurchaseResponse(new PurchaseResponse(requestId, null, null, PurchaseResponse.RequestStatus.NOT_SUPPORTED)));
    return requestId;
  }

  /**
   * The reset flag is ignored here; the SDK uses it to restart from the first receipt.
   */
  public static RequestId getPurchaseUpdates(boolean reset) {
    RequestId requestId = new RequestId();
    deliver(() -> listener.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(null, Collections.emptyList(), PurchaseUpdatesResponse.RequestStatus.NOT_SUPPORTED, false)));
    return requestId;
  }

  /** Nothing was bought, so there is nothing to record. */
  public static void notifyFulfillment(String receiptId, FulfillmentResult result) {
  }

  private static void deliver(Runnable response) {
    if (listener != null) new Handler(Looper.getMainLooper()).post(response);
  }
}
