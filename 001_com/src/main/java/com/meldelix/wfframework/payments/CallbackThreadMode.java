package com.meldelix.wfframework.payments;

/**
 * Where a payment check runs and where its callback is called.
 */
public enum CallbackThreadMode {
    /**
     * This is the only mode. PaymentManager posts the callback to the main looper whatever mode is
     * passed.
     */
    BackgroundThreadCallbackToUI
}
