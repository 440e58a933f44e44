package com.meldelix.sdk.economy.listener;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.model.TransactionRecord;

/**
 * Outcome of applying a coupon code: the transaction it granted.
 */
public interface ApplyCouponListener {

    void onSuccess(TransactionRecord record);

    void onError(EconomyErrorCode errorCode, String message);
}
