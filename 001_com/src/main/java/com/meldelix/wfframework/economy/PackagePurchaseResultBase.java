package com.meldelix.wfframework.economy;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * AutoValue's parent of AutoValue_PackagePurchaseResult: the fields of PackagePurchaseResult, with equals, hashCode and toString.
 */
abstract class PackagePurchaseResultBase extends PackagePurchaseResult {

    private final long coinBalanceAdjustment;
    private final long coinBalance;
    private final String packageIdentifier;
    private final long userId;
    private final List<String> purchasedProductIdentifiers;

    /**
     * Only packageIdentifier and purchasedProductIdentifiers are checked for null; the three longs
     * can hold any value, including negative balances.
     */
    PackagePurchaseResultBase(long coinBalanceAdjustment, long coinBalance, String packageIdentifier, long userId, List<String> purchasedProductIdentifiers) {
        this.coinBalanceAdjustment = coinBalanceAdjustment;
        this.coinBalance = coinBalance;
        if (packageIdentifier == null) {
            throw new NullPointerException("Null packageIdentifier");
        }
        this.packageIdentifier = packageIdentifier;
        this.userId = userId;
        if (purchasedProductIdentifiers == null) {
            throw new NullPointerException("Null purchasedProductIdentifiers");
        }
        this.purchasedProductIdentifiers = purchasedProductIdentifiers;
    }

    @Override
    public long coinBalanceAdjustment() {
        return coinBalanceAdjustment;
    }

    @Override
    public long coinBalance() {
        return coinBalance;
    }

    @Override
    public String packageIdentifier() {
        return packageIdentifier;
    }

    @Override
    public long userId() {
        return userId;
    }

    @Override
    public List<String> purchasedProductIdentifiers() {
        return purchasedProductIdentifiers;
    }

    @Override
    public String toString() {
        return "PackagePurchaseResult{"
                + "coinBalanceAdjustment=" + coinBalanceAdjustment
                + ", coinBalance=" + coinBalance
                + ", packageIdentifier=" + packageIdentifier
                + ", userId=" + userId
                + ", purchasedProductIdentifiers=" + purchasedProductIdentifiers
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PackagePurchaseResult implementation, and the identifier list must match in
        // order.
        if (o instanceof PackagePurchaseResult) {
            PackagePurchaseResult that = (PackagePurchaseResult) o;
            return this.coinBalanceAdjustment == that.coinBalanceAdjustment()
                    && this.coinBalance == that.coinBalance()
                    && this.packageIdentifier.equals(that.packageIdentifier())
                    && this.userId == that.userId()
                    && this.purchasedProductIdentifiers.equals(that.purchasedProductIdentifiers());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folding high and low halves maps -1 and 0 to the same value: -1L >>> 32 is 0xFFFFFFFF,
        // xor -1 leaves 0xFFFFFFFF00000000, whose low int is 0.
        h ^= (int) ((coinBalanceAdjustment >>> 32) ^ coinBalanceAdjustment);
        h *= 1000003;
        h ^= (int) ((coinBalance >>> 32) ^ coinBalance);
        h *= 1000003;
        h ^= packageIdentifier.hashCode();
        h *= 1000003;
        h ^= (int) ((userId >>> 32) ^ userId);
        h *= 1000003;
        h ^= purchasedProductIdentifiers.hashCode();
        return h;
    }
}
