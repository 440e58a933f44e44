package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.model.RealMoneyPurchase;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;

import java.util.Map;

/**
 * Wraps the game's economy listener: every callback is handed on to it, and the purchase outcomes
 * that the store fronts do not track themselves are tracked here.
 */
final class EconomyListenerWrapper implements EconomyListener {

    final EconomyManager manager;

    /**
     * This must not be null, because every callback dereferences it.
     */
    final EconomyListener listener;

    EconomyListenerWrapper(EconomyManager m, EconomyListener l) {
        manager = m;
        listener = l;
    }

    @Override
    public void onSync(boolean success) {
        listener.onSync(success);
    }

    @Override
    public void onSyncFailed(EconomyErrorCode code, String message) {
        listener.onSyncFailed(code, message);
    }

    @Override
    public void onTransactionFinished(TransactionRecord record) {
        listener.onTransactionFinished(record);
    }

    @Override
    public void onTransactionWarning(TransactionRecord record) {
        listener.onTransactionWarning(record);
    }

    @Override
    public void onTransactionFailed(TransactionRecord record, EconomyErrorCode error, String message) {
        listener.onTransactionFailed(record, error, message);
    }

    @Override
    public void onRestoreNonConsumablePurchasesInitiated() {
        listener.onRestoreNonConsumablePurchasesInitiated();
    }

    @Override
    public void onRestoreNonConsumablePurchasesError(EconomyErrorCode code, String message) {
        listener.onRestoreNonConsumablePurchasesError(code, message);
    }

    @Override
    public void onPurchaseCancel(String itemSku, Map<String, String> params) {
        // Tracking runs before forwarding, so the event is logged even if the listener throws.
        EconomyTrackHelper.logRealMoneyPurchaseCancelled();
        listener.onPurchaseCancel(itemSku, params);
    }

    @Override
    public void onPurchasePendingApproval(String itemSku) {
        listener.onPurchasePendingApproval(itemSku);
    }

    @Override
    public void onPurchaseWarning(String itemSku, Map<String, String> params) {
        listener.onPurchaseWarning(itemSku, params);
    }

    @Override
    public void onPurchaseSuccessPendingGrant(String itemSku, Map<String, String> params) {
        // This is logged before the listener runs, the same way as for cancels and errors.
        EconomyTrackHelper.LogRealMoneyPurchaseSuccessPendingGrant();
        listener.onPurchaseSuccessPendingGrant(itemSku, params);
    }

    @Override
    public void onPurchaseError(String itemSku, EconomyErrorCode error, String message) {
        // String.valueOf turns a null error into "null" instead of throwing.
        EconomyTrackHelper.logRealMoneyPurchaseFailure(String.valueOf(error));
        listener.onPurchaseError(itemSku, error, message);
    }

    @Override
    public boolean handlePurchase(RealMoneyPurchase purchase, String receipt, Map<String, String> params) {
        // The listener's decision is returned untouched. Nothing is tracked here, because the
        // store fronts track this outcome themselves.
        return listener.handlePurchase(purchase, receipt, params);
    }

    @Override
    public void onPurchaseFinished(RealMoneyPurchase purchase) {
        listener.onPurchaseFinished(purchase);
    }
}
