package com.meldelix.wfframework.payments;

/**
 * Receives the answer of an asynchronous payment check.
 */
public interface ResultCallback<T> {
    /**
     * PaymentManager calls this once per check, on the main thread.
     */
    void onResult(T result);
}
