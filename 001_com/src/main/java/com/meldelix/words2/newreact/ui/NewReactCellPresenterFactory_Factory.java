/*
 * Dagger factory that builds a NewReactCellPresenterFactory and hands it the Words2UserCenter
 * provider itself rather than a resolved instance, so the user center is looked up only when a
 * presenter is created.
 */
package com.meldelix.words2.newreact.ui;

import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewReactCellPresenterFactory_Factory implements Factory<NewReactCellPresenterFactory> {
    private final Provider<Words2UserCenter> value;

    public NewReactCellPresenterFactory_Factory(Provider<Words2UserCenter> provider) {
        this.value = provider;
    }

    @Override // javax.inject.Provider
    public final NewReactCellPresenterFactory get() {
        // Each get() call returns a new factory instance.
        return new NewReactCellPresenterFactory(this.value);
    }

    public static Factory<NewReactCellPresenterFactory> create(Provider<Words2UserCenter> provider) {
        return new NewReactCellPresenterFactory_Factory(provider);
    }
}
