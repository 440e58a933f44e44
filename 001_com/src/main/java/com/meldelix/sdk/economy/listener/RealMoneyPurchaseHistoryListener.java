package com.meldelix.sdk.economy.listener;

import com.meldelix.sdk.economy.EconomyErrorCode;

import com.meldelix.sdk.economy.model.RealMoneyPurchase;

import java.util.List;

/**
 * Receives the real-money purchase history.
 */
public interface RealMoneyPurchaseHistoryListener {

    /**
     * The list holds the purchases in the history returned by the server.
     */
    void onSuccess(List<RealMoneyPurchase> purchases);

    void onError(EconomyErrorCode errorCode, String message);
}
