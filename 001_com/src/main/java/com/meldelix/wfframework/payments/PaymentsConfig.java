package com.meldelix.wfframework.payments;

/**
 * Settings of the SMS payment channel. The short code is the number that purchase confirmations come
 * from; none is configured here (SMS billing is not available), so no message counts as a purchase.
 */
public class PaymentsConfig {
    /**
     * This is static and never reassigned in this class, so every caller sees the same value.
     */
    private static String smsShortCode = "";

    /**
     * This never returns null, because the field starts non-null and is not changed here.
     */
    public static String getSmsShortCode() {
        return smsShortCode;
    }
}
