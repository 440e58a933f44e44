/*
 * Immutable record that bundles a source object with a message, an int code, a retry count and
 * details, all set once by the constructor.
 */
package com.chartboost.heliumsdk.impl;

public final class AdDataHolder {
    public final int code;
    public final String details;
    public final String message;
    public final int retryCount;
    public final com.ironsource.sdk.h.c source;

    /**
     * The parameter order (source, message, code, retryCount, details) differs from the field
     * order, so check argument positions at call sites.
     */
    public AdDataHolder(com.ironsource.sdk.h.c source, String message, int code, int retryCount, String details) {
        this.source = source;
        this.message = message;
        this.code = code;
        this.retryCount = retryCount;
        this.details = details;
    }
}
