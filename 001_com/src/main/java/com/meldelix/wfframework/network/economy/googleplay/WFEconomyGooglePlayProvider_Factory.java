/*
 * Dagger factory for WFEconomyGooglePlayProvider; each get call reads the context provider afresh
 * and constructs a new instance, with no caching here.
 */
package com.meldelix.wfframework.network.economy.googleplay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFEconomyGooglePlayProvider_Factory implements
        Factory<WFEconomyGooglePlayProvider> {
    private final Provider<Context> contextProvider;

    public WFEconomyGooglePlayProvider_Factory(Provider<Context> contextProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider fails later,
        // at get.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public final WFEconomyGooglePlayProvider get() {
        return new WFEconomyGooglePlayProvider(contextProvider.get());
    }

    public static Factory<WFEconomyGooglePlayProvider> create(Provider<Context> contextProvider) {
        return new WFEconomyGooglePlayProvider_Factory(contextProvider);
    }
}
