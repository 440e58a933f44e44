/*
 * Callback interface with two hooks, one for open and one for close.
 */
package com.chartboost.heliumsdk.impl;

public interface ActionCallback {
    void onOpen();
    void onClose();
}
