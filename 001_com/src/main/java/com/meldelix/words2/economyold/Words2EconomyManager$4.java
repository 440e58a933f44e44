/*
 * Receives the locally stored real-money transaction history and hands it to the manager's
 * populateTransactionHistoryCache, which rebuilds latest purchase dates and IAP statuses. On
 * failure it only reports the error through the application's exception hook, so the cache keeps
 * its earlier contents.
 */
package com.meldelix.words2.economyold;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.listener.TransactionHistoryListener;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.wwf3.Words2Application;

import java.util.List;

final class Words2EconomyManager$4 implements TransactionHistoryListener {
    final Words2EconomyManager manager;

    Words2EconomyManager$4(Words2EconomyManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(List<TransactionRecord> transactionHistoryList) {
        this.manager.populateTransactionHistoryCache(transactionHistoryList);
    }

    @Override
    public final void onError(EconomyErrorCode errorCode, String message) {
        Words2Application.getInstance().caughtException(new Throwable("getLocalRealTransactionHistory failed, errorCode: " + errorCode + " message: " + message));
    }
}
