/*
 * Dagger factory for SoloSeriesRequestProvider. Each get() builds a new instance with the base URL
 * its provider returns at that moment; this class keeps no cached instance itself.
 */
package com.meldelix.wwf3.soloseries.data;

import dagger.internal.Factory;

public final class SoloSeriesRequestProvider_Factory implements Factory<SoloSeriesRequestProvider> {

    private final javax.inject.Provider<String> baseUrlProvider;

    public SoloSeriesRequestProvider_Factory(javax.inject.Provider<String> baseUrlProvider) {
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public final SoloSeriesRequestProvider get() {
        return new SoloSeriesRequestProvider(baseUrlProvider.get());
    }

    public static Factory<SoloSeriesRequestProvider> create(javax.inject.Provider<String> baseUrlProvider) {
        return new SoloSeriesRequestProvider_Factory(baseUrlProvider);
    }
}
