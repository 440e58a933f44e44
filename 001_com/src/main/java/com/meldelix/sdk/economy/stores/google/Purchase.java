/*
 * Parses one purchase record from its JSON receipt and keeps the raw JSON and signature alongside
 * the extracted fields. The item type comes from the caller, not from the JSON.
 */
package com.meldelix.sdk.economy.stores.google;

import com.meldelix.sdk.economy.util.SignatureGenerator;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    String itemType;
    String orderId;
    String packageName;
    String sku;
    long purchaseTime;
    int purchaseState;
    public String developerPayload;
    String token;
    String originalJson;
    String signature;

    public Purchase(String itemType, String originalJson, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = originalJson;
        // Text that is not valid JSON throws JSONException here, which toPurchase turns into a
        // null result.
        JSONObject json = new JSONObject(this.originalJson);
        // The opt getters return "" or 0 for missing keys, so absent fields never throw.
        this.orderId = json.optString("orderId");
        this.packageName = json.optString("packageName");
        this.sku = json.optString("productId");
        this.purchaseTime = json.optLong("purchaseTime");
        this.purchaseState = json.optInt("purchaseState");
        this.developerPayload = json.optString("developerPayload");
        // Prefers "token" and falls back to "purchaseToken"; for example {"purchaseToken":"abc"}
        // yields the token "abc".
        this.token = json.optString("token", json.optString("purchaseToken"));
        this.signature = signature;
        // A missing or empty order id is replaced by SignatureGenerator.computeHash of the token,
        // so downstream code still gets an order id derived from the purchase.
        if (this.orderId == null || this.orderId.length() == 0) {
            this.orderId = SignatureGenerator.computeHash(this.token);
        }
    }

    public String getItemType() {
        return this.itemType;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getSku() {
        return this.sku;
    }

    public long getPurchaseTime() {
        return this.purchaseTime;
    }

    public int getPurchaseState() {
        return this.purchaseState;
    }

    public String getDeveloperPayload() {
        return this.developerPayload;
    }

    public String getToken() {
        return this.token;
    }

    public String getOriginalJson() {
        return this.originalJson;
    }

    public String getSignature() {
        return this.signature;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + this.itemType + "):" + this.originalJson;
    }
}
