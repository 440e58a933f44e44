package com.meldelix.sdk.economy.stores.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.List;

/**
 * Stand-in for the Google Play in-app billing helper. The billing service is not part of this
 * build: setup always finishes with BILLING_UNAVAILABLE, so the store front treats billing as not
 * supported, no inventory is returned and no purchase is ever made (every purchase ends unpaid).
 */
public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    /**
     * Indexed by response code, so entry n must describe code n. Code 2 has no constant but keeps
     * its slot.
     */
    private static final String[] RESPONSE_DESCRIPTIONS = {
            "0:OK", "1:User Canceled", "2:Unknown", "3:Billing Unavailable", "4:Item unavailable",
            "5:Developer Error", "6:Error", "7:Item Already Owned", "8:Item not owned" };

    static final String TAG = IabHelper.class.getSimpleName();

    /** Called when setup is complete. */
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    /** Called when an inventory query is complete. */
    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    /** Called when a purchase flow is complete. */
    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    final Context context;

    final String publicKey;

    boolean setupDone = false;

    boolean debugLog = false;

    int requestCode;

    public IabHelper(Context context, String base64PublicKey) {
        // Keeps the application context so that the helper never holds an Activity.
        this.context = context.getApplicationContext();
        this.publicKey = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    public boolean isSetupDone() {
        return setupDone;
    }

    public boolean isAsyncInProgress() {
        // Always false, since every call below finishes before it returns.
        return false;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        if (debugLog) {
            EconomyLog.d(TAG, "Billing service unavailable in this build");
        }
        // Answered synchronously on the caller's thread, before startSetup returns. setupDone
        // stays false.
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
    }

    public void dispose() {
        // Only clears the flag, because nothing else is held.
        setupDone = false;
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        queryInventoryAsync(false, null, listener);
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener) {
        // Always a failure result with an empty inventory, so callers that check isFailure never
        // read any prices.
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null), new Inventory());
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        // The request code is kept for getRequestCode even though the flow fails at once with a
        // null purchase.
        this.requestCode = requestCode;
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null), null);
    }

    public void launchSubscriptionPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        // Subscriptions take the same path and fail the same way.
        launchPurchaseFlow(activity, sku, requestCode, listener, extraData);
    }

    public void consume(Purchase purchase) throws IabException {
        // Always throws, since no purchase is ever owned.
        throw new IabException(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku());
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static String getResponseDesc(int code) {
        // Any code outside the table, negatives included, gets a generic text. For example, -1
        // gives "-1:Unknown".
        if (code < 0 || code >= RESPONSE_DESCRIPTIONS.length) {
            return code + ":Unknown";
        }
        return RESPONSE_DESCRIPTIONS[code];
    }
}
