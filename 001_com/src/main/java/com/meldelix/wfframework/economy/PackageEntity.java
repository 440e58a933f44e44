/*
 * Describes one store package as Gson reads it from JSON, with each accessor tied to a snake_case
 * key by @SerializedName. PackageMapper converts it into a Package.
 */
package com.meldelix.wfframework.economy;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class PackageEntity {

    @SerializedName("package_name")
    public abstract String displayName();

    @SerializedName("package_identifier")
    public abstract String packageIdentifier();

    @SerializedName("coin_cost")
    public abstract long coinCost();

    @SerializedName("on_sale")
    public abstract boolean isOnSale();

    @SerializedName("is_new")
    public abstract boolean isNew();

    /**
     * A key missing from the JSON reads as null here. PackageThumbnailImage.fromKey then returns
     * DEFAULT, just as the tab and subtab lookups return INVALID.
     */
    @SerializedName("thumbnail_image")
    @Nullable
    public abstract String thumbnailImage();

    @SerializedName("store_tab")
    @Nullable
    public abstract String tab();

    @SerializedName("store_subtab")
    @Nullable
    public abstract String subtab();

    @SerializedName("store_priority")
    public abstract int storePriority();

    /**
     * Not marked nullable: PackageMapper reads element 0 to pick the item type, so the list must
     * hold at least one product.
     */
    @SerializedName("package_products")
    public abstract List<ProductEntity> products();

    @SerializedName("mtx_identifier")
    @Nullable
    public abstract String mtxIdentifier();

    @SerializedName("usd_cost")
    @Nullable
    public abstract String usdCost();

    /**
     * Returns the Gson adapter for the AutoValue class, which reads and writes these fields under
     * their serialized names.
     */
    public static TypeAdapter<PackageEntity> typeAdapter(Gson gson) {
        return new AutoValue_PackageEntity.GsonTypeAdapter(gson);
    }
}
