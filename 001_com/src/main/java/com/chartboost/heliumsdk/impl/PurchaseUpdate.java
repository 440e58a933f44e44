/*
 * Holds a billing result together with its purchase list, which may be null; both fields are final
 * and set once.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class PurchaseUpdate {

    public final List purchases;
    public final BillingResult billingResult;

    public PurchaseUpdate(BillingResult billingResult, @Nullable List purchases) {
        this.purchases = purchases;
        this.billingResult = billingResult;
    }
}
