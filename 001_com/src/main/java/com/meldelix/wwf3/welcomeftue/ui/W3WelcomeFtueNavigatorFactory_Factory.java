/*
 * Provides the navigator factory to Dagger. create hands out one shared instance of this provider,
 * while get builds a new factory on every call.
 */
package com.meldelix.wwf3.welcomeftue.ui;

import dagger.internal.Factory;

public final class W3WelcomeFtueNavigatorFactory_Factory implements Factory<W3WelcomeFtueNavigatorFactory> {
    private static final W3WelcomeFtueNavigatorFactory_Factory INSTANCE = new W3WelcomeFtueNavigatorFactory_Factory();

    @Override
    public final W3WelcomeFtueNavigatorFactory get() {
        return new W3WelcomeFtueNavigatorFactory();
    }

    public static Factory<W3WelcomeFtueNavigatorFactory> create() {
        return INSTANCE;
    }
}
