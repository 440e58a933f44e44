package com.meldelix.sdk.economy.stores.playtest;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.RealMoneyPurchase;
import com.meldelix.sdk.economy.stores.BaseStoreFront;

import java.util.Map;

/**
 * Store front for the play-test store, which has no payment processor in this build: a plain stand-in. Billing is reported as not supported, so every
 * purchase ends unpaid with a BillingNotSupported error and nothing is restored.
 */
public class PlayTestStoreFront extends BaseStoreFront
{
    public PlayTestStoreFront()
    {
        // Set at construction, so the store reads as unsupported before startup is ever called.
        billingSupported = false;
    }

    @Override
    public void startup()
    {
    }

    @Override
    public void updateItemPrices()
    {
    }

    @Override
    public void purchase(Item item, Activity activity, Map<String, String> receiptInfo, String itemInfoKey)
    {
        // Fails at once, before any purchase exists; receiptInfo and itemInfoKey are not used.
        getListener().onPurchaseError(item.getSku(), EconomyErrorCode.BillingNotSupported, "Billing is not supported by this store");
    }

    @Override
    public void restoreNonConsumablePurchases()
    {
        // Reports an error rather than an empty restore, so nothing is granted.
        getListener().onRestoreNonConsumablePurchasesError(EconomyErrorCode.BillingNotSupported, "Billing is not supported by this store");
    }

    @Override
    public void closePurchase(RealMoneyPurchase thisPurchase)
    {
    }

    @Override
    public int getActivityRequestCode()
    {
        // Paired with handleActivityResult returning false: this store starts no activity, so it
        // claims no result.
        return 0;
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent intent)
    {
        return false;
    }
}
