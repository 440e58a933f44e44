package com.meldelix.wfframework.payments;

/**
 * Entry point of the framework's payment services.
 */
public class FrameworkCenter {
    /**
     * It is created eagerly at class load, so getInstance needs no locking and never returns null.
     */
    private static final FrameworkCenter instance = new FrameworkCenter();

    private final PaymentManager paymentManager = new PaymentManager();

    public static FrameworkCenter getInstance() {
        return instance;
    }

    public PaymentManager getPaymentManager() {
        return paymentManager;
    }
}
