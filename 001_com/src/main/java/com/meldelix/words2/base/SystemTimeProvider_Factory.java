/*
 * Dagger factory for SystemTimeProvider: create() always hands back one shared factory, and each
 * get() constructs a new provider.
 */
package com.meldelix.words2.base;

import dagger.internal.Factory;

public final class SystemTimeProvider_Factory implements Factory<SystemTimeProvider> {
    private static final SystemTimeProvider_Factory INSTANCE = new SystemTimeProvider_Factory();

    @Override
    public final SystemTimeProvider get() {
        return new SystemTimeProvider();
    }

    public static Factory<SystemTimeProvider> create() {
        return INSTANCE;
    }
}
