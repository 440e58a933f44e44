/*
 * Dagger factory for the no-argument GooglePlayStoreAppSkuNavigatorFactory, which needs nothing
 * from the graph.
 */
package com.meldelix.words2.migration.ui;

import dagger.internal.Factory;

public final class GooglePlayStoreAppSkuNavigatorFactory_Factory implements Factory<GooglePlayStoreAppSkuNavigatorFactory> {
    /**
     * One shared instance is enough because this factory has no state; create always returns it.
     */
    private static final GooglePlayStoreAppSkuNavigatorFactory_Factory INSTANCE = new GooglePlayStoreAppSkuNavigatorFactory_Factory();

    @Override
    public final GooglePlayStoreAppSkuNavigatorFactory get() {
        // Each get builds a new factory object rather than caching one.
        return new GooglePlayStoreAppSkuNavigatorFactory();
    }

    public static Factory<GooglePlayStoreAppSkuNavigatorFactory> create() {
        return INSTANCE;
    }
}
