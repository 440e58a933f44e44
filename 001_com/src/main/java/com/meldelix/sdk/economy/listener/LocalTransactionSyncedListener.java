package com.meldelix.sdk.economy.listener;

import com.meldelix.sdk.economy.EconomyErrorCode;

import com.meldelix.sdk.economy.model.TransactionRecord;

import java.util.List;

/**
 * Receives the local transactions once they are synced with the server.
 */
public interface LocalTransactionSyncedListener {

    /**
     * The list holds the local transactions as they stand after the sync.
     */
    void onSuccess(List<TransactionRecord> transactions);

    void onError(EconomyErrorCode errorCode, String message);
}
