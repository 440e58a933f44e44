/*
 * Immutable result of buying a coin product package: the user's new coin balance, the change
 * applied, the user id, the package id and the products granted.
 */
package com.meldelix.wfframework.datamodel;

import com.meldelix.wwf2.free.PurchasedProduct;

import java.util.List;

public class PurchaseCoinProductPackageResult {
    private final int mCoinBalance;
    private final int mCoinDelta;
    private final int mUserId;
    private final String mPackageId;
    private final List<PurchasedProduct> mPurchasedProducts;

    public PurchaseCoinProductPackageResult(int coinBalance, int coinDelta, int userId, String packageId, List<PurchasedProduct> purchasedProducts) {
        mCoinBalance = coinBalance;
        mCoinDelta = coinDelta;
        mUserId = userId;
        mPackageId = packageId;
        // The list reference is kept as passed, not copied, so later changes the caller makes to
        // that list show through getPurchasedProducts.
        mPurchasedProducts = purchasedProducts;
    }

    public int getCoinBalance() {
        return mCoinBalance;
    }

    public int getCoinDelta() {
        return mCoinDelta;
    }

    public int getUserId() {
        return mUserId;
    }

    public String getPackageId() {
        return mPackageId;
    }

    public List<PurchasedProduct> getPurchasedProducts() {
        return mPurchasedProducts;
    }
}
