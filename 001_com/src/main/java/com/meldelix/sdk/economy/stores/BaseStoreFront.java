/*
 * Drives real-money store purchases through local transaction records and a remote service.
 * createPurchase matches the purchase to a catalog item and signs it. It then checks any stored
 * record for the same transaction identifier to decide whether to send the purchase to the server,
 * replay an earlier result or skip it. A server success is verified, applied to player data and
 * marked PROCESSED before the listener handles it. finishPurchase marks the record FINISHED and
 * reconcileFinishedPurchase moves it to RECONCILED once the server confirms. createFailedPurchase
 * stores FAILED records whose error message recordFailedPurchase later reports. The listener is
 * null until initialize runs and again after onDestroy.
 */
package com.meldelix.sdk.economy.stores;

import android.app.Activity;
import android.content.Context;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.EconomyEventManager;
import com.meldelix.sdk.economy.EconomyListener;
import com.meldelix.sdk.economy.EconomyManager;
import com.meldelix.sdk.economy.EconomyTransactionManager;
import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.localstorage.PlayerData;
import com.meldelix.sdk.economy.model.AccountAdjustmentRecord;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.PurchaseTrackingEvent;
import com.meldelix.sdk.economy.model.RealMoneyPurchase;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.sdk.economy.remoteservice.RemoteRequestListener;
import com.meldelix.sdk.economy.remoteservice.RemoteService;
import com.meldelix.sdk.economy.util.AdditionalCurrencyGranter;
import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the platform-specific purchase, restore and closePurchase steps, while this
 * class owns the record keeping and the server exchange. closePurchase is called here only after
 * the local record has reached its new status.
 */
public abstract class BaseStoreFront implements StoreFront
{
    static final String    LOG_TAG = BaseStoreFront.class.getSimpleName();

    /**
     * Starts true and is read through isBillingSupported; no code in this class sets it to false.
     */
    public boolean         billingSupported = true;
    // base Context
    private Context        applicationContext;
    // callback
    EconomyListener  listener = null;

    @Override
    public void initialize(Context context, EconomyListener listener)
    {
        if (context == null) { throw new IllegalArgumentException("Context cannot be null"); }
        if (listener == null) { throw new IllegalArgumentException("Listener cannot be null"); }
        // Keeping the application context rather than the one passed in means the stored reference
        // is not tied to the lifetime of a single activity.
        this.applicationContext = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public void onDestroy()
    {
        // getListener returns null after this until initialize is called again, and the purchase
        // paths below call the listener directly.
        this.listener = null;
    }

    public EconomyListener getListener() { return this.listener; }
    protected Context getContext() { return this.applicationContext; }
    protected boolean isBillingSupported() { return this.billingSupported; }

    @Override
    public abstract void purchase(Item item, Activity activity, Map<String, String> receiptInfo, String itemInfoKey);

    @Override
    public abstract void restoreNonConsumablePurchases();

    @Override
    public void finishPurchase(RealMoneyPurchase purchase)
    {
        // The record is marked FINISHED locally before the listener is told and before the server
        // call, so the local status does not depend on the remote result; only
        // reconcileFinishedPurchase moves it on to RECONCILED.
        LocalStorage.getInstance().updateTransactionStatus(purchase.getTransactionIdentifier(), TransactionRecord.Status.FINISHED);
        EconomyTrackHelper.logRealMoneyPurchaseFinished();
        getListener().onPurchaseFinished(purchase);
        reconcileFinishedPurchase(purchase);
    }

    @Override
    public void reconcileFinishedPurchase(final RealMoneyPurchase purchase)
    {
        JSONObject transactionData = getTransactionData(purchase);
        final String transactionIdentifier = purchase.getTransactionIdentifier();
        // The catalog may not know this item code, in which case a null item goes into the
        // tracking events below.
        final Item item = LocalStorage.getInstance().getCatalog().getItemByCode(purchase.getItemCode());

        RemoteService.getInstance().finishIAPPurchase(transactionData, new RemoteRequestListener() {
            @Override
            public void onSuccess(JSONObject responseAsJSONObject) {
                EconomyEventManager.getInstance().addToEventQueue(
                        new PurchaseTrackingEvent(
                                purchase.getTrackingId(), PurchaseTrackingEvent.PurchaseEventName.FINISH_PURCHASE_SUCCEEDED,
                                null,
                                null,
                                item,
                                purchase.getQuantity(),
                                purchase.getTransactionIdentifier()
                        )
                );
                // Only a confirmed finish moves the record to RECONCILED; on error the status
                // stays as it was and only a transient-failure event is queued.
                LocalStorage.getInstance().updateTransactionStatus(transactionIdentifier, TransactionRecord.Status.RECONCILED);
            }

            @Override
            public void onError(int errorCode, String response, JSONObject errorJSON) {
                EconomyEventManager.getInstance().addToEventQueue(
                        new PurchaseTrackingEvent(
                                purchase.getTrackingId(), PurchaseTrackingEvent.PurchaseEventName.FINISH_PURCHASE_FAILED_TRANSIENTLY,
                                null,
                                response,
                                item,
                                purchase.getQuantity(),
                                purchase.getTransactionIdentifier()
                        )
                );
            }
        });
    }

    public abstract void closePurchase(RealMoneyPurchase thisPurchase);

    @Override
    public void recordFailedPurchase(RealMoneyPurchase purchase)
    {
        // Only purchases whose xData carries an error_message are reported, and getTransactionData
        // turns that message into a one-element errors array in the request.
        if (purchase.getXData() != null && purchase.getXData().has("error_message")) {
            JSONObject transactionData = getTransactionData(purchase);

            final String transactionIdentifier = purchase.getTransactionIdentifier();
            RemoteService.getInstance().failIAPPurchase(transactionData, new RemoteRequestListener() {
                @Override
                public void onSuccess(JSONObject responseAsJSONObject) {
                    // On error the record keeps its previous status, for example FAILED as set by
                    // createFailedPurchase.
                    LocalStorage.getInstance().updateTransactionStatus(transactionIdentifier, TransactionRecord.Status.RECONCILED);
                }

                @Override
                public void onError(int errorCode, String response, JSONObject errorJSON) {
                    // do nothing
                }
            });
        } else {
            // no error messages to report give up...
            EconomyLog.i(LOG_TAG, "no error messages found in xData: "+ purchase.getXData());
            // With no error message there is nothing to send, so the record is marked RECONCILED
            // without any server call.
            LocalStorage.getInstance().updateTransactionStatus(purchase.getTransactionIdentifier(), TransactionRecord.Status.RECONCILED);
        }
    }

    @Override
    public void createPurchase(final RealMoneyPurchase purchase, final String itemInfoKey)
    {
        // look up the item by sku and variant code
        Item item = EconomyManager.getSharedManager().getCatalog().getItemBySkuAndVariantCode(
                purchase.getItemSku(),
                purchase.getItemVariantCode()
        );
        // If no catalog item matches the sku and variant, the purchase keeps the fields it arrived
        // with.
        if (item != null) {
            purchase.populatePurchaseFromItem(item);
        }

        AdditionalCurrencyGranter.applySignature(purchase);

        // The stored status decides the path: no record means a new PENDING record is stored and
        // sent; PENDING is sent again; PROCESSED replays the earlier result; FINISHED, FAILED and
        // RECONCILED are closed and skipped; any other status is logged and still sent.
        TransactionRecord storedTransation = LocalStorage.getInstance().getTransactionRecord(purchase.getTransactionIdentifier());
        if (storedTransation == null) {
            TransactionRecord transactionRecord = new TransactionRecord(
                    purchase.getTransactionIdentifier(),
                    purchase.getTimestamp(),
                    TransactionRecord.Status.PENDING,
                    purchase,
                    "Purchase",
                    -1,
                    -1,
                    null,
                    null,
                    false,
                    null
            );
            LocalStorage.getInstance().addTransactionRecord(transactionRecord);
            // With this setting on, a new transaction is only stored as PENDING and the user is
            // warned. For example, the first call stores PENDING and returns, and a second call
            // with the same transaction identifier finds PENDING and goes on to the server.
            if (EconomyConfiguration.sharedConfiguration().getGameConfig().duplicateCreateIap()) {
                EconomyTrackHelper.logRealMoneyPurchaseWarning();
                // tell the user to try again later
                listener.onPurchaseWarning(purchase.getItemSku(), null);
                return;
            }
        } else if (storedTransation.getStatus() == TransactionRecord.Status.PENDING) {
            // this is ok we will just try again
        } else if (storedTransation.getStatus() == TransactionRecord.Status.PROCESSED) {
            // we should not continue to re-process
            EconomyLog.w(LOG_TAG, "Transaction ("+storedTransation.getTransactionIdentifier()+") found in processed state ("+storedTransation.getStatus()+").  Retry handle.");
            EconomyTrackHelper.logRealMoneyPurchaseRetryHandle();
            // The server already accepted this transaction, so the listener gets the economy
            // digest saved on the earlier success, and no new request is sent.
            listener.handlePurchase(purchase, storedTransation.getEconomyDigest(), null);
            LocalStorage.getInstance().deleteItemPurchaseInfo(itemInfoKey);
            closePurchase(purchase);
            return;
        } else if (storedTransation.getStatus() == TransactionRecord.Status.FINISHED
                || storedTransation.getStatus() == TransactionRecord.Status.FAILED
                || storedTransation.getStatus() == TransactionRecord.Status.RECONCILED) {
            // Completed transactions drop their saved item info and are closed without notifying
            // the listener.
            LocalStorage.getInstance().deleteItemPurchaseInfo(itemInfoKey);
            closePurchase(purchase);
            EconomyLog.w(LOG_TAG, "Transaction ("+storedTransation.getTransactionIdentifier()+") found in completed state ("+storedTransation.getStatus()+").  Skipping.");
            return;
        } else {
            // An unrecognized status is not treated as final: control falls through to the server
            // request below.
            EconomyLog.w(LOG_TAG, "Transaction ("+storedTransation.getTransactionIdentifier()+") found in unrecognized state: "+storedTransation.getStatus());
        }

        JSONObject transactionData = getTransactionData(purchase);
        final String transactionIdentifier = purchase.getTransactionIdentifier();
        // The success handler verifies the response, stores player data, records the digest and
        // only then marks the transaction PROCESSED. Every early return before that leaves the
        // record PENDING and the purchase open.
        RemoteService.getInstance().createIAPPurchase(transactionData, new RemoteRequestListener() {
            @Override
            public void onSuccess(JSONObject responseAsJSONObject) {
                String economyDigest;
                try {
                    JSONObject transactionResponse = responseAsJSONObject.optJSONObject("transaction");
                    // The signature check runs only when the response has a transaction object. If
                    // it is missing, the getJSONObject("transaction") call further down throws,
                    // and the catch block rejects the purchase.
                    if (transactionResponse != null) {
                        String responseTransactionIdentifier = transactionResponse.optString("transaction_identifier");
                        List<AccountAdjustmentRecord> accountAdjustments = Item.parseCurrencyAdjustments(transactionResponse.optJSONArray("virtual_currency_adjustments"));
                        List<AccountAdjustmentRecord> goodAdjustments = Item.parseGoodAdjustments(transactionResponse.optJSONArray("good_adjustments"), transactionResponse.optJSONArray("good_adjustment_expiries"));
                        String transactionSignature = transactionResponse.optString("transaction_verification_signature");
                        // The local transaction identifier is checked against the one the server
                        // returned, together with the currency and good adjustments and the
                        // signature.
                        if (!EconomyTransactionManager.getInstance().verifyTransaction(transactionIdentifier, responseTransactionIdentifier, accountAdjustments, goodAdjustments, transactionSignature, true)) {
                            EconomyLog.w(LOG_TAG, "Transaction Signature (" + transactionSignature + ") does not match signature");
                            EconomyTrackHelper.logRealMoneyPurchaseWarning();
                            EconomyTrackHelper.logSignatureError("transaction");
                            Item item = LocalStorage.getInstance().getCatalog().getItemByCode(purchase.getItemCode());
                            EconomyEventManager.getInstance().addToEventQueue(
                                    new PurchaseTrackingEvent(
                                            purchase.getTrackingId(), PurchaseTrackingEvent.PurchaseEventName.PURCHASE_REJECTED,
                                            null,
                                            "Transaction Signature could not be verified",
                                            item,
                                            purchase.getQuantity(),
                                            purchase.getTransactionIdentifier()
                                    )
                            );
                            listener.onPurchaseWarning(purchase.getItemSku(), null);
                            // Returning here keeps the record PENDING and the item info saved, so
                            // a later createPurchase for the same transaction finds PENDING and
                            // sends it again.
                            return;
                        }
                    }

                    // make and verify playerData
                    JSONObject newPlayerData = responseAsJSONObject.getJSONObject("player");
                    // getJSONObject above throws if the response has no player object, which also
                    // lands in the catch block.
                    PlayerData data = LocalStorage.getInstance().parsePlayerData(newPlayerData);
                    if (!LocalStorage.getInstance().checkPlayerDataSignatures(data)) {
                        EconomyTrackHelper.logSignatureError("playerData");
                        EconomyTrackHelper.logRealMoneyPurchaseWarning();
                        Item item = LocalStorage.getInstance().getCatalog().getItemByCode(purchase.getItemCode());
                        EconomyEventManager.getInstance().addToEventQueue(
                                new PurchaseTrackingEvent(
                                        purchase.getTrackingId(), PurchaseTrackingEvent.PurchaseEventName.PURCHASE_REJECTED,
                                        null,
                                        "Player Signature could not be verified",
                                        item,
                                        purchase.getQuantity(),
                                        purchase.getTransactionIdentifier()
                                )
                        );
                        listener.onPurchaseWarning(purchase.getItemSku(), null);
                        // As with a bad transaction signature, the record stays PENDING and
                        // nothing is stored from this response.
                        return;
                    }

                    // Local transactions are applied to the parsed server player data before it is
                    // stored.
                    EconomyTransactionManager.getInstance().applyLocalTransactions(data);
                    LocalStorage.getInstance().setPlayerData(data, true);
                    // The zid from the server is adopted only when the configuration has none yet,
                    // so an existing value is never overwritten here.
                    if (EconomyConfiguration.sharedConfiguration().getZid() == null) {
                        EconomyConfiguration.sharedConfiguration().setZid(data.getZid());
                    }
                    // This read comes after player data has been stored. If economy_digest is
                    // missing, the catch block rejects the purchase even though the new player
                    // data is already saved, and the record stays PENDING.
                    economyDigest = responseAsJSONObject.
                            getJSONObject("transaction").
                            getString("economy_digest");
                    // Saving the digest lets a later createPurchase that finds this record
                    // PROCESSED replay handlePurchase with the same digest.
                    LocalStorage.getInstance().updateTransactionEconomyDigest(purchase.getTransactionIdentifier(), economyDigest);
                } catch (JSONException e) {
                    EconomyLog.e(LOG_TAG, "Could not parse real money purchase verification response", e);
                    Item item = LocalStorage.getInstance().getCatalog().getItemByCode(purchase.getItemCode());
                    EconomyEventManager.getInstance().addToEventQueue(
                            new PurchaseTrackingEvent(
                                    purchase.getTrackingId(), PurchaseTrackingEvent.PurchaseEventName.PURCHASE_REJECTED,
                                    null,
                                    "Transaction Signature could not be verified",
                                    item,
                                    purchase.getQuantity(),
                                    purchase.getTransactionIdentifier()
                            )
                    );
                    EconomyTrackHelper.logRealMoneyPurchaseWarning();
                    listener.onPurchaseWarning(purchase.getItemSku(), null);
                    return;
                }

                String itemCode = null;
                String itemSku = null;
                String itemVariantName = null;

                // The tracking fields stay null when the catalog has no item for the purchase's
                // item code.
                Item item = LocalStorage.getInstance().getCatalog().getItemByCode(purchase.getItemCode());
                if (item != null) {
                    itemCode = item.getCode();
                    itemSku = item.getSku();
                    itemVariantName = item.getVariantName();
                }

                EconomyEventManager.getInstance().addToEventQueue(
                        new PurchaseTrackingEvent(
                                purchase.getTrackingId(), PurchaseTrackingEvent.PurchaseEventName.PURCHASE_SUCCEEDED,
                                null,
                                null,
                                itemCode,
                                itemSku,
                                itemVariantName,
                                null,
                                null,
                                null,
                                null,
                                purchase.getTransactionIdentifier(),
                                null,
                                1,
                                purchase.getQuantity(),
                                purchase.getItemPrice().getDisplayPrice(),
                                purchase.getItemLocalizedPrice().getDisplayPrice(),
                                purchase.getItemLocalizedPrice().getCurrencyCode(),
                                purchase.getReceiptData()
                        )
                );

                // Marking PROCESSED before the listener runs means a repeated createPurchase for
                // this transaction replays from the stored digest instead of contacting the server
                // again.
                LocalStorage.getInstance().updateTransactionStatus(purchase.getTransactionIdentifier(), TransactionRecord.Status.PROCESSED);
                LocalStorage.getInstance().deleteItemPurchaseInfo(itemInfoKey);
                closePurchase(purchase);
                EconomyTrackHelper.logRealMoneyPurchaseHandle();
                listener.handlePurchase(purchase, economyDigest, null);
            }

            @Override
            public void onError(int errorCode, String response, JSONObject errorJSON) {
                // A server rejection is treated as final: the record becomes FAILED, the item info
                // is dropped, the purchase is closed and the listener gets an error.
                if (errorCode == RemoteService.getServerRejectedRequestCode()) {
                    EconomyTrackHelper.logRealMoneyPurchaseReceiptRejected();
                    LocalStorage.getInstance().updateTransactionStatus(purchase.getTransactionIdentifier(), TransactionRecord.Status.FAILED);
                    LocalStorage.getInstance().deleteItemPurchaseInfo(itemInfoKey);
                    closePurchase(purchase);
                    listener.onPurchaseError(purchase.getItemSku(), EconomyErrorCode.ServerRejectedRequest, response);

                    Item item = LocalStorage.getInstance().getCatalog().getItemByCode(purchase.getItemCode());
                    EconomyEventManager.getInstance().addToEventQueue(
                            new PurchaseTrackingEvent(
                                    purchase.getTrackingId(), PurchaseTrackingEvent.PurchaseEventName.PURCHASE_REJECTED,
                                    null,
                                    "Server rejected the purchase",
                                    item,
                                    purchase.getQuantity(),
                                    purchase.getTransactionIdentifier()
                            )
                    );
                } else {
                    // Any other error is treated as transient. The record stays PENDING and the
                    // purchase stays open, so a retry with the same transaction identifier is sent
                    // again.
                    EconomyTrackHelper.logRealMoneyPurchaseWarning();
                    Item item = LocalStorage.getInstance().getCatalog().getItemByCode(purchase.getItemCode());
                    EconomyEventManager.getInstance().addToEventQueue(
                            new PurchaseTrackingEvent(
                                    purchase.getTrackingId(), PurchaseTrackingEvent.PurchaseEventName.HANDLE_PURCHASE_TIMED_OUT_TRANSIENTLY,
                                    null,
                                    null,
                                    item,
                                    purchase.getQuantity(),
                                    purchase.getTransactionIdentifier()
                            )
                    );
                    // tell the user to try again later
                    listener.onPurchaseWarning(purchase.getItemSku(), null);
                }
            }
        });
    }

    /**
     * Builds the request body shared by the create, finish and fail calls. In org.json, putting a
     * null value removes the key, so absent purchase fields are left out of the body rather than
     * sent as nulls.
     */
    public static JSONObject getTransactionData(RealMoneyPurchase purchase) {
        JSONObject transactionData = new JSONObject();
        try {
            transactionData.put("processor_sku", purchase.getItemSku());
            transactionData.put("variant_code", purchase.getItemVariantCode());
            transactionData.put("item_code", purchase.getItemCode());
            // Price fields are added only when the purchase has an item price, so purchases that
            // were never populated from an item carry no price data.
            if (purchase.getItemPrice() != null) {
                transactionData.put("unit_price_currency_code", purchase.getItemPrice().getCurrencyCode());
                transactionData.put("unit_price_amount", purchase.getItemLocalizedPrice().getPriceAsDouble());
            }
            if (purchase.getItemPrice() != null) {
                transactionData.put("localized_unit_price_currency_code", purchase.getItemPrice().getCurrencyCode());
                transactionData.put("localized_unit_price_amount", purchase.getItemLocalizedPrice().getPriceAsDouble());
            }
            transactionData.put("quantity", purchase.getQuantity());
            transactionData.put("occurred_at", purchase.getTimestamp());
            transactionData.put("receipt_data", purchase.getReceiptData());
            transactionData.put("receipt_signature", purchase.getReceiptSignature());
            transactionData.put("transaction_identifier", purchase.getTransactionIdentifier());
            transactionData.put("receipt_user", purchase.getReceiptUser());
            transactionData.put("x_data", purchase.getXData());

            // tracking_id is left out of the request while the manager reports a play test.
            if (!EconomyManager.getSharedManager().isInPlayTest()) {
                transactionData.put("tracking_id", purchase.getTrackingId());
            }

            // The single error message is wrapped in an array. For example, xData
            // {"error_message":"x"} gives "errors":["x"] alongside the x_data copy.
            if (purchase.getXData() != null && purchase.getXData().has("error_message")) {
                JSONArray errorMessages = new JSONArray();
                errorMessages.put(purchase.getXData().get("error_message"));
                transactionData.put("errors", errorMessages);
            }

        } catch (JSONException ex) {
            EconomyLog.e(LOG_TAG, "Unable to serialize transaction create request for "+purchase.getItemSku(), ex);
            // Serialization failures are rethrown unchecked, so callers such as createPurchase
            // need no JSONException handling for the request body.
            throw new IllegalStateException("Could not create JSON object", ex);
        }

        return transactionData;
    }

    /**
     * Records a failed purchase locally only; no server call is made here, and
     * recordFailedPurchase reports it later using the error_message placed in xData.
     */
    public void createFailedPurchase(String transactionId, String purchaseSku, Item item, String errorMessage, String userId) {
        Map<String, String> xData = new HashMap<>();
        xData.put("error_message", errorMessage);
        JSONObject xDataAsJSON = new JSONObject(xData);
        // The quantity is 1 and the timestamp is the current time. A random UUID is used when no
        // transaction identifier is given, so each such call creates a distinct record.
        RealMoneyPurchase pendingFailedPurchase = new RealMoneyPurchase(
                purchaseSku, null,
                1, new Date(), null,
                null, null,
                (transactionId == null) ? UUID.randomUUID().toString() : transactionId,
                null,
                xDataAsJSON,
                userId
        );

        if (item != null) {
            // Without a catalog item the record carries only the sku, so getTransactionData later
            // sends no price fields for it.
            pendingFailedPurchase.populatePurchaseFromItem(item);
        }

        TransactionRecord failedPurchaseTransactionRecord = new TransactionRecord(
                pendingFailedPurchase.getTransactionIdentifier(),
                pendingFailedPurchase.getTimestamp(),
                TransactionRecord.Status.FAILED,
                pendingFailedPurchase,
                "Purchase",
                -1,
                -1,
                null,
                null,
                false,
                null
        );
        // The record is stored directly as FAILED, which makes createPurchase skip any later
        // attempt with the same transaction identifier.
        LocalStorage.getInstance().addTransactionRecord(failedPurchaseTransactionRecord);
    }
}
