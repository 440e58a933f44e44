package com.chartboost.heliumsdk.impl;

/**
 * An operation that can be canceled.
 */
public interface Cancelable {
    /**
     * Returns nothing, so callers cannot learn from this call whether anything was actually
     * stopped.
     */
    void cancel();
}
