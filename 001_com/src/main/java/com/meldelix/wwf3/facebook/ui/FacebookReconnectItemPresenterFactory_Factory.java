/*
 * Dagger factory that hands out FacebookReconnectItemPresenterFactory instances through the
 * Provider interface. The factory needs no dependencies, so one shared stateless instance serves
 * every caller.
 */
package com.meldelix.wwf3.facebook.ui;

import dagger.internal.Factory;

public final class FacebookReconnectItemPresenterFactory_Factory implements Factory<FacebookReconnectItemPresenterFactory> {
    /**
     * Only one of these exists, because the class holds no state.
     */
    private static final FacebookReconnectItemPresenterFactory_Factory INSTANCE = new FacebookReconnectItemPresenterFactory_Factory();

    @Override // javax.inject.Provider
    public FacebookReconnectItemPresenterFactory get() {
        // Each call builds a fresh presenter factory, so callers never share one.
        return new FacebookReconnectItemPresenterFactory();
    }

    public static Factory<FacebookReconnectItemPresenterFactory> create() {
        return INSTANCE;
    }
}
