package com.meldelix.sdk.economy.listener;

import com.meldelix.sdk.economy.EconomyErrorCode;

/**
 * Outcome of an economy request that returns nothing.
 */
public interface GenericRequestListener {

    /**
     * No data is returned; only success or failure is reported.
     */
    void onSuccess();

    void onError(EconomyErrorCode errorCode, String message);
}
