package com.meldelix.sdk.economy.stores;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldelix.sdk.economy.EconomyListener;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.RealMoneyPurchase;

import java.util.Map;

/**
 * An app store the economy sells real-money items through.
 */
public interface StoreFront {

    void initialize(Context context, EconomyListener listener);

    void startup();

    void onDestroy();

    EconomyListener getListener();

    void updateItemPrices();

    void purchase(Item item, Activity activity, Map<String, String> receiptInfo, String itemInfoKey);

    void restoreNonConsumablePurchases();

    /**
     * The Google Play front passes the purchase's developer payload as itemInfoKey.
     */
    void createPurchase(RealMoneyPurchase purchase, String itemInfoKey);

    void finishPurchase(RealMoneyPurchase purchase);

    void reconcileFinishedPurchase(RealMoneyPurchase purchase);

    void recordFailedPurchase(RealMoneyPurchase purchase);

    int getActivityRequestCode();

    /**
     * True only if the front took the result as its own. Fronts that cannot bill return false.
     */
    boolean handleActivityResult(int requestCode, int resultCode, Intent intent);
}
