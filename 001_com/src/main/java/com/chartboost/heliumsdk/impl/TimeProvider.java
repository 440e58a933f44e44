package com.chartboost.heliumsdk.impl;

/**
 * Tells the current time, in milliseconds.
 */
public interface TimeProvider {
    /**
     * The clock and its base are left to implementations; only milliseconds are fixed here.
     */
    long getCurrentTime();
}
