/*
 * Enum-based Dagger factory: create returns INSTANCE, and get() always builds a new ProductMapper.
 */
package com.meldelix.wfframework.economy;

import dagger.internal.Factory;

public enum ProductMapper_Factory implements Factory<ProductMapper> {
    INSTANCE;

    @Override
    public final ProductMapper get() {
        return new ProductMapper();
    }

    public static Factory<ProductMapper> create() {
        return INSTANCE;
    }
}
