package com.meldelix.sdk.economy.listener;

import com.meldelix.sdk.economy.EconomyErrorCode;

/**
 * Outcome of screening a purchase with the server.
 */
public interface ScreenPurchaseListener {

    /**
     * approved is the server's verdict. onError means no verdict was received.
     */
    void onSuccess(boolean approved);

    void onError(EconomyErrorCode errorCode, String message);
}
