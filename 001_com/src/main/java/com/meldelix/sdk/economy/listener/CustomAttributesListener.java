package com.meldelix.sdk.economy.listener;

import com.meldelix.sdk.economy.EconomyErrorCode;

import java.util.Map;

/**
 * Receives the player's custom attributes, by blob key.
 */
public interface CustomAttributesListener {

    /**
     * Outer key is the blob key. The inner map holds that blob's attributes.
     */
    void onSuccess(Map<String, Map<String, String>> customAttributes);

    void onError(EconomyErrorCode errorCode, String message);
}
