/*
 * Adapts the store-front abstraction to Google Play billing through an IabHelper. startup builds
 * the helper from the configured public key and starts setup; on success an item-info fetch runs
 * on the main looper, and its callback queries inventory and passes owned in-app purchases to
 * createPurchase. purchase saves per-purchase data in LocalStorage under a random UUID before
 * launching a subscription or in-app flow, and toRealMoneyPurchase reads that data back by
 * developer payload. Billing calls other than handleActivityResult need the helper that startup
 * creates and onDestroy clears.
 */
package com.meldelix.sdk.economy.stores.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.EconomyEventManager;
import com.meldelix.sdk.economy.EconomyListener;
import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.Catalog;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.Item.Stereotype;
import com.meldelix.sdk.economy.model.PurchaseTrackingEvent;
import com.meldelix.sdk.economy.model.PurchaseTrackingEvent.PurchaseEventName;
import com.meldelix.sdk.economy.model.RealMoneyPurchase;
import com.meldelix.sdk.economy.stores.BaseStoreFront;
import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePlayStoreFront extends BaseStoreFront {
    private static final String logTag = GooglePlayStoreFront.class.getSimpleName();
    /**
     * Null until startup creates it and again after onDestroy disposes it; the fetch task reaches
     * it directly.
     */
    IabHelper billingHelper;
    /**
     * Overwritten by every purchase that reaches the launch step, so only the latest tracking
     * identifier is kept.
     */
    public String trackingIdentifier;
    /**
     * Shared by every restore query; it handles subscription purchases only.
     */
    private IabHelper.QueryInventoryFinishedListener restoreInventoryListener = new GooglePlayStoreFront$2(this);
    /**
     * Shared by every reattempt query; it handles in-app purchases only.
     */
    private IabHelper.QueryInventoryFinishedListener reattemptInventoryListener = new GooglePlayStoreFront$3(this);

    // Static accessors used by the store front's callback classes.
    public static Context contextOf(GooglePlayStoreFront front) {
        return front.getContext();
    }

    public static EconomyListener listenerOf(GooglePlayStoreFront front) {
        return front.getListener();
    }

    /**
     * Builds a RealMoneyPurchase with quantity 1. The variant code, tracking identifier and extra
     * properties come from three LocalStorage lookups keyed by the developer payload, so they find
     * data only when that payload equals the UUID that purchase saved them under.
     */
    public static RealMoneyPurchase toRealMoneyPurchase(GooglePlayStoreFront front, Purchase purchase) {
        // Only in-app (consumable) purchases carry a token for later consumption
        String notificationId = purchase.getItemType().equals("inapp") ? purchase.getToken() : null;
        String itemPurchaseVariantCode = LocalStorage.getInstance()
                .getItemPurchaseVariantCode(purchase.getDeveloperPayload());
        String eventTrackingIdentifierFromQueueTable = LocalStorage.getInstance()
                .getEventTrackingIdentifierFromQueueTable(purchase.getDeveloperPayload());
        JSONObject itemPurchaseAdditionalProperties = LocalStorage.getInstance()
                .getItemPurchaseAdditionalProperties(purchase.getDeveloperPayload());
        return new RealMoneyPurchase(purchase.getSku(), itemPurchaseVariantCode, 1,
                new Date(purchase.getPurchaseTime()), purchase.getDeveloperPayload(), purchase.getOriginalJson(),
                purchase.getSignature(), purchase.getOrderId(), notificationId, itemPurchaseAdditionalProperties,
                eventTrackingIdentifierFromQueueTable);
    }

    /**
     * Sends owned purchases to reattemptInventoryListener so in-app ones reach createPurchase
     * again. Before setup is done it only logs. A throwable from starting the query is logged and
     * swallowed, so the economy listener never hears of a failed reattempt.
     */
    public static void reattemptPurchases(GooglePlayStoreFront front) {
        EconomyLog.d(logTag, "calling reattemptPurchases");
        if (!front.billingHelper.isSetupDone()) {
            EconomyLog.w(logTag, "reattemptPurchases failed - billing not yet started");
        } else {
            try {
                front.billingHelper.queryInventoryAsync(front.reattemptInventoryListener);
            } catch (Throwable e) {
                EconomyLog.w(logTag, "reattemptPurchases failed - " + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Lets the setup listener reach the private instance fetchItemInfo.
     */
    static void fetchItemInfo(GooglePlayStoreFront front, Runnable runnable) {
        front.fetchItemInfo(runnable);
    }

    public static EconomyListener listenerFor(GooglePlayStoreFront front) {
        return front.getListener();
    }

    public static String getLogTag() {
        return logTag;
    }

    public static EconomyListener listenerFrom(GooglePlayStoreFront front) {
        return front.getListener();
    }

    public static EconomyListener economyListenerOf(GooglePlayStoreFront front) {
        return front.getListener();
    }

    public static EconomyListener economyListenerFor(GooglePlayStoreFront front) {
        return front.getListener();
    }

    public static EconomyListener economyListenerFrom(GooglePlayStoreFront front) {
        return front.getListener();
    }

    public static EconomyListener storeListenerOf(GooglePlayStoreFront front) {
        return front.getListener();
    }

    public static EconomyListener storeListenerFor(GooglePlayStoreFront front) {
        return front.getListener();
    }

    public static EconomyListener storeListenerFrom(GooglePlayStoreFront front) {
        return front.getListener();
    }

    public static EconomyListener currentListenerOf(GooglePlayStoreFront front) {
        return front.getListener();
    }

    public static EconomyListener currentListenerFor(GooglePlayStoreFront front) {
        return front.getListener();
    }

    /**
     * Throws a RuntimeException when no public key is configured. The helper is built only once,
     * with debug logging on when EconomyLog is enabled. Setup starts only while it is not yet
     * done, so after a successful setup a repeat call only re-checks the key.
     */
    @Override
    public void startup() {
        String publicKey = EconomyConfiguration.sharedConfiguration().getGooglePlayBase64EncodedPublicKey();
        if (publicKey == null) {
            throw new RuntimeException("Must provide Google Play Base 64 Encoded Public Key before calling startup");
        }
        if (this.billingHelper == null) {
            this.billingHelper = new IabHelper(getContext(), publicKey);
            if (EconomyLog.isEnabled()) {
                this.billingHelper.enableDebugLogging(true);
            }
        }
        if (!this.billingHelper.isSetupDone()) {
            this.billingHelper.startSetup(new GooglePlayStoreFront$1(this));
        }
    }

    /**
     * Disposes and clears the helper, so a later startup builds a fresh one and runs setup again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.billingHelper != null) {
            this.billingHelper.dispose();
            this.billingHelper = null;
        }
    }

    /**
     * Rebuilds a billing Purchase from the stored receipt JSON and signature. A null notification
     * id means "subs" and any other value means "inapp", mirroring toRealMoneyPurchase. Receipt
     * text that is not valid JSON is logged and yields null.
     */
    private static Purchase toPurchase(RealMoneyPurchase realMoneyPurchase) {
        Purchase purchase;
        String itemType = realMoneyPurchase.getNotificationId() == null ? "subs" : "inapp";
        try {
            purchase = new Purchase(itemType, realMoneyPurchase.getReceiptData(), realMoneyPurchase.getReceiptSignature());
        } catch (JSONException e) {
            EconomyLog.e(logTag, "Error loading RealMoneyPurchase", e);
            purchase = null;
        }
        return purchase;
    }

    /**
     * A null activity is tracked as a failed initiation and reported as a developer error. A
     * helper whose setup is not done also records a failed purchase and reports billing as
     * unsupported. Otherwise the purchase data is saved under a fresh UUID, and the same UUID is
     * handed to the launch call.
     */
    @Override
    public void purchase(Item item, Activity activity, Map<String, String> map, String trackingIdentifier) {
        if (activity == null) {
            EconomyEventManager.getInstance().addToEventQueue(new PurchaseTrackingEvent(trackingIdentifier, PurchaseTrackingEvent.PurchaseEventName.PAYMENT_INITIATE_FAILED, null, "Activity must be specified", item, 1, null));
            getListener().onPurchaseError(item.getSku(), EconomyErrorCode.DeveloperError, "Activity must be specified");
        } else if (!this.billingHelper.isSetupDone()) {
            createFailedPurchase(null, item.getSku(), item, "Billing not supported or not started properly", trackingIdentifier);
            EconomyEventManager.getInstance().addToEventQueue(new PurchaseTrackingEvent(trackingIdentifier, PurchaseTrackingEvent.PurchaseEventName.PAYMENT_INITIATE_FAILED, null, "Billing not supported or started incorrectly", item, 1, null));
            getListener().onPurchaseError(item.getSku(), EconomyErrorCode.BillingNotSupported, "Billing was not started properly");
        } else {
            String uuid = UUID.randomUUID().toString();
            LocalStorage.getInstance().addItemPurchaseInfo(item.getSku(), item.getVariantCode(), uuid, map != null ? new JSONObject(map) : null, trackingIdentifier);
            this.trackingIdentifier = trackingIdentifier;
            // An item is a subscription when its stereotype says so, or else when its xData holds
            // a "subscription" flag. For example {"subscription": true} picks the subscription
            // flow, while {"subscription": "maybe"} makes getBoolean throw; the warning is logged,
            // the value stays false and the in-app flow runs.
            boolean isSubscription = false;
            try {
                isSubscription = item.getStereotype() == Item.Stereotype.SUBSCRIPTION;
                if (!isSubscription && item.getXData() != null && item.getXData().has("subscription")) {
                    isSubscription = item.getXData().getBoolean("subscription");
                }
            } catch (JSONException e) {
                EconomyLog.w(logTag, "item's subscription user data misconfigured");
            }
            EconomyLog.d(logTag, "subscription user data is " + String.valueOf(isSubscription));
            // Queued before either launch call, so the initiation is tracked whatever the flow
            // then does.
            EconomyEventManager.getInstance().addToEventQueue(new PurchaseTrackingEvent(trackingIdentifier, PurchaseTrackingEvent.PurchaseEventName.PAYMENT_INITIATED, null, null, item, 1, null));
            if (isSubscription) {
                this.billingHelper.launchSubscriptionPurchaseFlow(activity, item.getSku(), 10001, new PurchaseFinishedListener(this, item.getSku()), uuid);
            } else {
                this.billingHelper.launchPurchaseFlow(activity, item.getSku(), 10001, new PurchaseFinishedListener(this, item.getSku()), uuid);
            }
        }
    }

    /**
     * Consumes only purchases with a notification id, that is in-app ones; subscriptions are left
     * alone. An unparsable receipt skips consumption, and an IabException from consume is only
     * logged, so the caller gets no failure signal.
     */
    @Override
    public void closePurchase(RealMoneyPurchase realMoneyPurchase) {
        if (realMoneyPurchase.getNotificationId() != null) {
            EconomyLog.d(logTag, "Consume Purchase");
            Purchase googlePlayPurchase = toPurchase(realMoneyPurchase);
            if (googlePlayPurchase != null) {
                try {
                    this.billingHelper.consume(googlePlayPurchase);
                } catch (IabException e) {
                    EconomyLog.e(logTag, "consume purchase failed", e);
                }
            }
        }
    }

    /**
     * The initiated tracking and listener call run before the setup check, so a listener can
     * receive initiated followed at once by a BillingNotSupported error.
     */
    @Override
    public void restoreNonConsumablePurchases() {
        EconomyTrackHelper.logPurchaseRestoreInitiated();
        getListener().onRestoreNonConsumablePurchasesInitiated();
        if (!this.billingHelper.isSetupDone()) {
            getListener().onRestoreNonConsumablePurchasesError(EconomyErrorCode.BillingNotSupported, "Billing was not started properly");
        } else {
            this.billingHelper.queryInventoryAsync(this.restoreInventoryListener);
        }
    }

    /**
     * Unlike the other billing methods, this checks for a null helper, so before startup or after
     * onDestroy it returns false instead of forwarding.
     */
    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (this.billingHelper == null || !this.billingHelper.isSetupDone()) {
            EconomyLog.w(logTag, "IabHelper was not initialized or was not done with setup");
            return false;
        }
        return this.billingHelper.handleActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public int getActivityRequestCode() {
        if (this.billingHelper.isSetupDone()) {
            return this.billingHelper.getRequestCode();
        }
        return -1;
    }

    /**
     * Runs the same fetch with no callback, so no purchase reattempt follows.
     */
    @Override
    public void updateItemPrices() {
        fetchItemInfo(null);
    }

    /**
     * Collects the SKUs of catalog items that can be bought with real money. If setup is done and
     * no async operation is running, it posts a GooglePlayStoreFront$4 query task on the main
     * looper. Every early exit only logs and drops the callback, so the reattempt chained from
     * setup is skipped on that attempt.
     */
    private void fetchItemInfo(Runnable runnable) {
        EconomyLog.i(logTag, "fetchItemInfo method called");
        List<String> skus = new ArrayList<>();
        Catalog catalog = LocalStorage.getInstance().getCatalog();
        if (catalog == null) {
            EconomyLog.i(logTag, "fetchItemInfo failed - catalog not found");
            return;
        }
        // Null items and items without real-money purchase are skipped; an empty list is still
        // sent on when none qualify.
        for (Item item : catalog.getItems()) {
            if (item != null && item.isRealPurchaseAvailable()) {
                skus.add(item.getSku());
            }
        }
        if (!this.billingHelper.isSetupDone()) {
            EconomyLog.i(logTag, "fetchItemInfo failed - billing not yet started");
        } else if (this.billingHelper.isAsyncInProgress()) {
            EconomyLog.i(logTag, "fetchItemInfo failed - operation already in progress");
        } else {
            // The same main-looper handler travels with the task, so the query starts on the main
            // thread and the callback is later posted there too.
            Handler handler = new Handler(getContext().getMainLooper());
            handler.post(new GooglePlayStoreFront$4(this, skus, runnable, handler));
        }
    }
}
