package com.meldelix.sdk.economy.listener;

import com.meldelix.sdk.economy.EconomyErrorCode;

import com.meldelix.sdk.economy.model.TransactionRecord;

import java.util.List;

/**
 * Receives the transaction history.
 */
public interface TransactionHistoryListener {

    /**
     * The list holds the records of the history that was fetched.
     */
    void onSuccess(List<TransactionRecord> transactions);

    void onError(EconomyErrorCode errorCode, String message);
}
