/*
 * Immutable input for GrantPackageUseCase that carries a package id and a variant id, backed by
 * GrantPackageDataValue.
 */
package com.meldelix.words2.economy.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.GrantPackageDataValue;

@AutoValue
public abstract class GrantPackageUseCaseData {
    /**
     * The one-argument form supplies an empty string as the variant id, not null.
     */
    public static GrantPackageUseCaseData create(String packageId) {
        return new GrantPackageDataValue(packageId, "");
    }

    public static GrantPackageUseCaseData create(String packageId, String variantId) {
        return new GrantPackageDataValue(packageId, variantId);
    }

    public abstract String packageId();
    public abstract String variantId();
}
