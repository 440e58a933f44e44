package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.model.RealMoneyPurchase;
import com.meldelix.sdk.economy.model.TransactionRecord;

import java.util.Map;

/**
 * The app's side of the economy: told about syncs, transactions and store purchases, and asked to
 * handle a purchase the store has confirmed.
 */
public interface EconomyListener {

    void onSync(boolean success);

    /**
     * This is reported separately from onSync, with a code and message for the cause.
     */
    void onSyncFailed(EconomyErrorCode code, String message);

    void onTransactionFinished(TransactionRecord record);

    void onTransactionWarning(TransactionRecord record);

    void onTransactionFailed(TransactionRecord record, EconomyErrorCode error, String message);

    void onRestoreNonConsumablePurchasesInitiated();

    void onRestoreNonConsumablePurchasesError(EconomyErrorCode code, String message);

    void onPurchaseCancel(String itemSku, Map<String, String> params);

    void onPurchasePendingApproval(String itemSku);

    void onPurchaseWarning(String itemSku, Map<String, String> params);

    void onPurchaseSuccessPendingGrant(String itemSku, Map<String, String> params);

    void onPurchaseError(String itemSku, EconomyErrorCode error, String message);

    /**
     * The store has confirmed the purchase, and the app answers with the returned boolean. The
     * wrapper passes that answer back unchanged.
     */
    boolean handlePurchase(RealMoneyPurchase purchase, String receipt, Map<String, String> params);

    void onPurchaseFinished(RealMoneyPurchase purchase);
}
