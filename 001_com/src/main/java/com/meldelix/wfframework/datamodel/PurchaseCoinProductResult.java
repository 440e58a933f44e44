/*
 * Immutable result of buying a single product with coins, holding the user's coin balance and
 * change, the user id, the product key and the resulting inventory quantity.
 */
package com.meldelix.wfframework.datamodel;

public class PurchaseCoinProductResult {
    private final int mCoinBalance;
    private final int mCoinDelta;
    private final int mUserId;
    private final int mInventoryQuantity;
    private final String mProductKey;

    /**
     * The constructor takes the product key before the inventory quantity, unlike the field order,
     * so callers must pass arguments in this order.
     */
    public PurchaseCoinProductResult(int coinBalance, int coinDelta, int userId, String productKey, int inventoryQuantity) {
        mCoinBalance = coinBalance;
        mCoinDelta = coinDelta;
        mUserId = userId;
        mProductKey = productKey;
        mInventoryQuantity = inventoryQuantity;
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

    public String getProductKey() {
        return mProductKey;
    }

    public int getInventoryQuantity() {
        return mInventoryQuantity;
    }
}
