/*
 * Connects the SDK's storefront abstraction to Amazon's in-app purchasing service. startup
 * registers one purchasing listener and then asks for product data on catalog items that can be
 * bought with real money. The listener's callbacks push prices into local storage, turn purchase
 * responses into purchase records or errors, and page through purchase updates during a restore.
 * purchase and restoreNonConsumablePurchases store the returned request id in
 * pendingPurchaseRequestId, which the callbacks compare against and use as the key for
 * per-purchase info kept in local storage. closePurchase reports fulfillment back to Amazon, and a
 * small JSON file in the cache directory is rewritten to an empty object on startup and when a
 * restore finishes.
 */
package com.meldelix.sdk.economy.stores.amazon;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserDataResponse;
import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.EconomyEventManager;
import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.Price;
import com.meldelix.sdk.economy.model.PurchaseTrackingEvent;
import com.meldelix.sdk.economy.model.PurchaseTrackingEvent.PurchaseEventName;
import com.meldelix.sdk.economy.model.RealMoneyPurchase;
import com.meldelix.sdk.economy.stores.BaseStoreFront;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Class for facilitating communication between Meldelix Economy SDK and Amazon's InApp Purchase SDK
 */
public class AmazonStoreFront extends BaseStoreFront {
    /**
     * Log tag, equal to the simple class name.
     */
    static final String TAG = AmazonStoreFront.class.getSimpleName();
    /**
     * Serves as the guard in startup, so the listener is registered only once; onDestroy clears
     * it, which lets a later startup register again.
     */
    private PurchasingListener purchasingListener;
    /**
     * Request id of the most recent purchase or restore request, as a string. Only one is held, so
     * a newer request replaces the older one and a response to the older one no longer matches.
     */
    String pendingPurchaseRequestId;
    /**
     * Passed to every getPurchaseUpdates call; nothing in this class changes it from false.
     */
    boolean purchaseUpdatesReset = false;

    /**
     * Sets up the PurchasingListener for the Amazon store.
     */
    @Override
    public synchronized void startup() {
        if (purchasingListener == null) {
            File configFile = new File(getContext().getCacheDir(), "amazon_config.json");

            // An existing file is read and parsed as JSON, and any read or parse failure is
            // swallowed.
            if (configFile.exists()) {
                try {
                    new JSONObject(readFile(configFile));
                } catch (Exception ex) {

                }
            }
            // Whether or not the file existed or parsed, it is left holding an empty JSON object.
            resetConfigFile();

            // Amazon Listener
            purchasingListener = new PurchasingListener() {
                @Override
                public final void onUserDataResponse(UserDataResponse response) {
                    // A null response or any non-SUCCESSFUL status marks billing unsupported; a
                    // successful response leaves the flag as it was.
                    if (response == null || response.getRequestStatus() != UserDataResponse.RequestStatus.SUCCESSFUL) {
                        billingSupported = false;
                    }
                }

                /**
                 * Gets called with all the items the user is allowed to see and purchase.
                 */
                @Override
                public final void onProductDataResponse(final ProductDataResponse response) {
                    if (response != null && response.getRequestStatus() == ProductDataResponse.RequestStatus.SUCCESSFUL){
                        Map productData = response.getProductData();

                        // Keyed by SKU; Amazon's display price string goes in the last Price
                        // argument, and the other arguments are fixed at 0.0, null and true.
                        Map<String, Price> priceMap = new HashMap<String, Price>();
                        for (Object product : productData.values()) {
                            Product p = (Product) product;
                            priceMap.put(p.getSku(),
                                    new Price(0.0,
                                            null,
                                            true,
                                            p.getPrice()));
                        }
                        // Only SKUs Amazon returned appear in the map, so items missing from the
                        // response keep whatever price storage already had.
                        LocalStorage.getInstance().updatePricesFromPaymentProvider(priceMap);
                    }
                    else {
                        // A null or unsuccessful response only logs and changes no prices.
                        EconomyLog.i(TAG, "Amazon returned with no SKUS");
                    }
                }

                @Override
                public final void onPurchaseResponse(final PurchaseResponse response) {
                    // With no response there is no receipt, so the error is reported with a null
                    // SKU.
                    if (response == null) {
                        reportPurchaseFailure(null);
                    } else {

                        final RequestId requestId = response.getRequestId();

                        // Only a response to the latest pending request is handled here; anything
                        // else is reported as a failure, and its receipt, if any, is marked
                        // unavailable with Amazon.
                        if (pendingPurchaseRequestId != null
                                && requestId != null
                                &&pendingPurchaseRequestId.equals(requestId.toString())) {

                            final Receipt receipt = response.getReceipt();
                            // Looks up the funnel id that purchase stored under this request id;
                            // here that id equals the pending id.
                            String eventTrackingIdentifier = LocalStorage.getInstance().getEventTrackingIdentifierFromQueueTable(response.getRequestId().toString());

                            switch (response.getRequestStatus()) {
                                case SUCCESSFUL:
                                    // Success passes the receipt id, SKU and Amazon user id on,
                                    // and reportPurchaseSuccess rebuilds the rest from storage.
                                    reportPurchaseSuccess(receipt.getReceiptId(), receipt.getSku(), response.getUserData().getUserId());
                                    break;

                                case FAILED:
                                // FAILED and INVALID_SKU share this branch, so both report the
                                // InvalidItemSKU code and the same message.
                                case INVALID_SKU: {
                                    // Without a receipt the literal "UNKNOWN" becomes the SKU, and
                                    // the catalog lookup below uses that string.
                                    String sku = (receipt != null) ? receipt.getSku() : "UNKNOWN";
                                    EconomyLog.d(TAG, "Amazon Purchase Response failed due to INVALID_SKU");
                                    Item updatedItem;

                                    // When purchase stored a variant code for this request, the
                                    // item is found by SKU and variant code; otherwise by SKU
                                    // alone.
                                    String variantCode = LocalStorage.getInstance().getItemPurchaseVariantCode(response.getRequestId().toString());
                                    if (variantCode != null) {
                                        updatedItem = LocalStorage.getInstance().getCatalog().getItemBySkuAndVariantCode(sku, variantCode);
                                    } else {
                                        updatedItem = LocalStorage.getInstance().getCatalog().getItemBySku(sku);
                                    }

                                    EconomyEventManager.getInstance().addToEventQueue(
                                            new PurchaseTrackingEvent(
                                                    eventTrackingIdentifier,
                                                    PurchaseEventName.PAYMENT_FAILED,
                                                    null,
                                                    "Amazon Purchase Response failed due to INVALID_SKU",
                                                    null,
                                                    -1,
                                                    null));
                                    // The status name, such as "FAILED" or "INVALID_SKU", is
                                    // recorded as the failure reason.
                                    createFailedPurchase(null, sku, updatedItem, response.getRequestStatus().toString(), eventTrackingIdentifier);
                                    getListener().onPurchaseError(sku,
                                            EconomyErrorCode.InvalidItemSKU,
                                            "Amazon Purchase Response failed due to INVALID_SKU");
                                    break;
                                }
                                // Any other status is reported as a generic error with a null SKU.
                                default:
                                    reportPurchaseFailure(null);
                            }
                        } else {
                            reportPurchaseFailure(response == null ? null : response.getReceipt());
                        }
                    }
                }

                @Override
                public final void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse response) {
                    // Every status except FAILED is treated as usable; a null response or FAILED
                    // reports a restore error.
                    if (response != null && PurchaseUpdatesResponse.RequestStatus.FAILED != response.getRequestStatus()) {

                        // Each receipt goes through reportPurchaseSuccess, which keys its storage
                        // lookups on pendingPurchaseRequestId, here the id of the restore request.
                        for (final Receipt receipt : response.getReceipts()) {
                            reportPurchaseSuccess(receipt.getReceiptId(), receipt.getSku(), response.getUserData().getUserId());
                        }
                        // When more pages remain, the next page is requested and comes back
                        // through this same callback; only the last page resets the config file
                        // and reports that the restore was initiated.
                        if (response.hasMore()) {
                            PurchasingService.getPurchaseUpdates(purchaseUpdatesReset);
                        } else {
                            resetConfigFile();
                            getListener().onRestoreNonConsumablePurchasesInitiated();
                        }
                    } else {
                        getListener().onRestoreNonConsumablePurchasesError(EconomyErrorCode.FailedToRestore,
                                "An unknown server error occurred");
                    }
                }

                // A receipt with a non-empty id is marked UNAVAILABLE with Amazon before the error
                // goes to the listener.
                private void reportPurchaseFailure(final Receipt receipt) {
                    if (receipt != null) {
                        final String receiptId = receipt.getReceiptId();
                        if (!TextUtils.isEmpty(receiptId)) {
                            PurchasingService.notifyFulfillment(receiptId, FulfillmentResult.UNAVAILABLE);
                        }
                    }
                    getListener().onPurchaseError(
                            (receipt == null) ? null : receipt.getSku(),
                            EconomyErrorCode.UnknownError,
                            "Error completing purchase");
                }

                // Builds the purchase from info stored under the pending request id, not the id of
                // the response being handled.
                private void reportPurchaseSuccess(String receiptId, String sku, String buyerId) {
                    EconomyLog.d(TAG, "Amazon Purchase Response successful! sku: " + sku + " receiptId: " + receiptId);
                    // Track real money purchase success
                    EconomyTrackHelper.logRealMoneyPurchaseSuccess();

                    // These three lookups read what purchase saved via addItemPurchaseInfo under
                    // the same id; any of them may come back absent.
                    String variantCode = LocalStorage.getInstance().getItemPurchaseVariantCode(pendingPurchaseRequestId);
                    JSONObject additionalProperties = LocalStorage.getInstance().getItemPurchaseAdditionalProperties(pendingPurchaseRequestId);
                    String eventFunnelId = LocalStorage.getInstance().getEventTrackingIdentifierFromQueueTable(pendingPurchaseRequestId);
                    // put declares JSONException, so the fallback queues the same completed event
                    // without the receipt property.
                    try {
                        EconomyEventManager.getInstance().addToEventQueue(
                                new PurchaseTrackingEvent(
                                        eventFunnelId,
                                        PurchaseEventName.PAYMENT_COMPLETED,
                                        new JSONObject().put("storefront_response", receiptId),
                                        "Amazong Purchase Response failed due to INVALID_SKU",
                                        null,
                                        -1,
                                        null));
                    } catch (JSONException e) {
                        EconomyEventManager.getInstance().addToEventQueue(
                                new PurchaseTrackingEvent(
                                        eventFunnelId,
                                        PurchaseEventName.PAYMENT_COMPLETED,
                                        null,
                                        "Amazon Purchase Response failed due to INVALID_SKU",
                                        null,
                                        -1,
                                        null));
                    }
                    // Stored properties may be missing, so a fresh object is made so that the
                    // version tag can still be added.
                    if (additionalProperties == null) {
                        additionalProperties = new JSONObject();
                    }
                    try {
                        additionalProperties.put("amazon_sdk_version", "2.0");
                    } catch (JSONException e) {
                        EconomyLog.e(TAG, "Could not add Amazon SDK version to additionalProperties", e);
                    }
                    // The receipt id sits in the fifth constructor argument and the Amazon user id
                    // in the sixth, next to the stored variant code, properties and funnel id.
                    RealMoneyPurchase purchase = new RealMoneyPurchase(sku,
                            variantCode,
                            pendingPurchaseRequestId,
                            null,
                            receiptId,
                            buyerId,
                            additionalProperties,
                            eventFunnelId);
                    // Hands the record to the base class together with the pending request id it
                    // was stored under.
                    createPurchase(purchase, pendingPurchaseRequestId);
                }
            };

            // The listener is registered first so that the product-data response that
            // updateItemPrices triggers has a receiver.
            PurchasingService.registerListener(getContext(), purchasingListener);
            updateItemPrices();
        }
    }

    /**
     * Drops the PurchasingListener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener makes the next startup build and register a new one.
        purchasingListener = null;
    }

    /**
     * Returns what activity request code should be used when starting a purchase
     *
     * @return -1, as no activity request code is used
     */
    @Override
    public int getActivityRequestCode() {
        // Amazon purchases run through the purchasing listener, not through an activity result.
        return -1;
    }

    /**
     * Starts an async method to purchase an item.
     *
     * @param item The {@link com.meldelix.sdk.economy.model.Item} to be purchased.
     * @param parentActivity The {@link android.app.Activity} the purchase is started from
     * @param analyticsProperties The properties that describe the event
     * @param eventFunnelId The unique identifier of the event funnel this purchase is a part of
     */
    @Override
    public void purchase(final Item item,
                         final Activity parentActivity,
                         Map<String, String> analyticsProperties,
                         String eventFunnelId) {

        // The flag can have been cleared by onUserDataResponse after a failed user-data request.
        if (isBillingSupported()) {
            final RequestId productRequestId = PurchasingService.purchase(item.getSku());
            // The id comes back synchronously and is stored before any response arrives, so
            // onPurchaseResponse can match it.
            pendingPurchaseRequestId = productRequestId.toString();
            JSONObject additionalProperties = null;
            if (analyticsProperties != null) {
                // Analytics properties become JSON only when given; otherwise null is stored.
                additionalProperties = new JSONObject(analyticsProperties);
            }

            EconomyEventManager.getInstance().addToEventQueue(
                    new PurchaseTrackingEvent(
                            eventFunnelId,
                            PurchaseEventName.PAYMENT_INITIATED,
                            null,
                            null,
                            item,
                            1,
                            null));
            // Saved under the request id so the callbacks can recover the variant code, properties
            // and funnel id when the response comes back.
            LocalStorage.getInstance().addItemPurchaseInfo(
                    item.getSku(),
                    item.getVariantCode(),
                    pendingPurchaseRequestId,
                    additionalProperties,
                    eventFunnelId);
        } else {
            // Only this branch guards against a null item when reporting the error.
            getListener().onPurchaseError(item != null ? item.getSku() : null,
                    EconomyErrorCode.BillingNotSupported,
                    "Billing is not supported");
        }
    }

    /**
     * Notifies Amazon's IAP SDK that a purchase is complete
     * @param purchase - The {@link com.meldelix.sdk.economy.model.RealMoneyPurchase} to be closed
     */
    @Override
    public void closePurchase(RealMoneyPurchase purchase) {
        // With a null signature Amazon is not notified at all.
        String signature = purchase.getReceiptSignature();
        if (signature != null) {
            PurchasingService.notifyFulfillment(signature, FulfillmentResult.FULFILLED);
        }
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false, because the Amazon flow never uses activity results.
        return false;
    }

    /**
     * Updates the local storage with prices for all items in the Economy catalog.
     */
    @Override
    public void updateItemPrices() {
        EconomyLog.i(TAG, "fetchItemInfo method called");
        // A set collapses duplicate SKUs; null items and items not offered for real money are
        // skipped, and an empty set is still sent.
        Set<String> set = new HashSet<String>();
        for (Item item: LocalStorage.getInstance().getCatalog().getItems()) {
            if (item != null && item.isRealPurchaseAvailable()) {
                set.add(item.getSku());
            }
        }
        PurchasingService.getProductData(set);
    }

    /**
     * Restores all non-consumable purchases from Amazon's store.
     */
    @Override
    public void restoreNonConsumablePurchases() {
        // Overwrites the pending id, so a purchase response that arrives after a restore starts no
        // longer matches and is reported as a failure.
        final RequestId requestId = PurchasingService.getPurchaseUpdates(purchaseUpdatesReset);
        pendingPurchaseRequestId = requestId.toString();
    }

    /**
     * Resets the Amazon Config file.
     */
    final void resetConfigFile() {
        try {
            File configFile = new File(getContext().getCacheDir(), "amazon_config.json");
            // The file is deleted and re-created when present, and the FileWriter below creates or
            // truncates it either way, so it ends up holding "{}"; every error is swallowed.
            if(configFile.exists()) {
                configFile.delete();
                configFile.createNewFile();
            }

            FileWriter fout = new FileWriter(configFile);
            final JSONObject purchaseJSO = new JSONObject();
            try {
                fout.write(purchaseJSO.toString());
                fout.flush();
            } finally {
                // Closing in finally releases the writer even when the write or flush throws.
                fout.close();
            }
        } catch (Exception e) {}
    }

    /**
     * Reads the whole file, adding the platform line separator after every line, the last one
     * included, so "{}" reads back as "{}" plus one separator.
     */
    private static String readFile(File file) throws IOException {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));

            String line = null;
            StringBuilder stringBuilder = new StringBuilder();
            String lineSeparator = System.getProperty("line.separator");

            while((line = reader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append(lineSeparator);
            }

            return stringBuilder.toString();
        } finally {
            // The reader is null only when opening the file threw, so closing is skipped in that
            // case.
            if (reader != null) {
                reader.close();
            }
        }
    }
}
