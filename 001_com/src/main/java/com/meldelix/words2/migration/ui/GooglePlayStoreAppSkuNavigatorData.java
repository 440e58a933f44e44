/*
 * Immutable pair of a store URL and a package name, both allowed to be null, backed by the
 * generated AutoValue subclass.
 */
package com.meldelix.words2.migration.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_GooglePlayStoreAppSkuNavigatorData;

@AutoValue
public abstract class GooglePlayStoreAppSkuNavigatorData {

    @Nullable
    public abstract String appSkuUrl();

    @Nullable
    public abstract String skuPackageNameFallback();

    public static GooglePlayStoreAppSkuNavigatorData create(String appSkuUrl, String skuPackageNameFallback) {
        return new AutoValue_GooglePlayStoreAppSkuNavigatorData(appSkuUrl, skuPackageNameFallback);
    }
}
