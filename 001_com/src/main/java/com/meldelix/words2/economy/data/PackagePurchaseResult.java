/*
 * Server response to a package purchase, read through the generated Gson adapter: the new coin
 * balance, the adjustment applied, the purchased product identifiers, the package, a status string
 * and the user. The identifiers, package and status may be absent.
 */
package com.meldelix.words2.economy.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Purchase result data model.
 */
@AutoValue
public abstract class PackagePurchaseResult {
    @SerializedName("coin_balance")
    public abstract long coinBalance();
    @SerializedName("coin_adjustment")
    public abstract long coinBalanceAdjustment();
    @Nullable
    @SerializedName("purchased")
    public abstract List<String> purchasedProductIdentifiers();
    @Nullable
    @SerializedName("package_identifier")
    public abstract String packageIdentifier();
    @Nullable
    @SerializedName("status")
    public abstract String status();
    @SerializedName("user_id")
    public abstract long userId();

    public static TypeAdapter<PackagePurchaseResult> typeAdapter(final Gson gson) {
        return new AutoValue_PackagePurchaseResult.GsonTypeAdapter(gson);
    }
}
