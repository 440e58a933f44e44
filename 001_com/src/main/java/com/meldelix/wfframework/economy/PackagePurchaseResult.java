/*
 * Result of a package purchase as Gson reads it from JSON, giving the new coin balance, the change
 * to it, the purchased product identifiers and the user id.
 */
package com.meldelix.wfframework.economy;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class PackagePurchaseResult {

    /**
     * Nullable, so a response without this key still reads.
     */
    @SerializedName("package_identifier")
    @Nullable
    public abstract String packageIdentifier();

    @SerializedName("coin_balance")
    public abstract long coinBalance();

    /**
     * Kept next to coin_balance as its own field; nothing here checks that the two agree.
     */
    @SerializedName("coin_adjustment")
    public abstract long coinBalanceAdjustment();

    @SerializedName("purchased")
    public abstract List<String> purchasedProductIdentifiers();

    @SerializedName("user_id")
    public abstract long userId();

    public static TypeAdapter<PackagePurchaseResult> typeAdapter(Gson gson) {
        return new AutoValue_PackagePurchaseResult.GsonTypeAdapter(gson);
    }
}
