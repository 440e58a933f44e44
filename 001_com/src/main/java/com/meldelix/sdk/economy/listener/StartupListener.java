package com.meldelix.sdk.economy.listener;

import com.meldelix.sdk.economy.EconomyErrorCode;

/**
 * Outcome of the economy's startup.
 */
public interface StartupListener {

    /**
     * Called once startup has completed without error.
     */
    void onSuccess();

    void onError(EconomyErrorCode errorCode, String message);
}
