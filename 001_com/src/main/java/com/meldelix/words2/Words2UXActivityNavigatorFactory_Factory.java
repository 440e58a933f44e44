/*
 * Dagger factory for Words2UXActivityNavigatorFactory. create always returns one shared static
 * instance, while each get call still builds a new navigator factory.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2UXActivityNavigatorFactory_Factory implements Factory<Words2UXActivityNavigatorFactory> {
    private static final Words2UXActivityNavigatorFactory_Factory instance = new Words2UXActivityNavigatorFactory_Factory();

    @Override
    public final Words2UXActivityNavigatorFactory get() {
        return new Words2UXActivityNavigatorFactory();
    }

    public static Factory<Words2UXActivityNavigatorFactory> create() {
        return instance;
    }
}
