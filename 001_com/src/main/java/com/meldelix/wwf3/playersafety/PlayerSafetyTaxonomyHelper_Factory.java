/*
 * Dagger Factory that builds a PlayerSafetyTaxonomyHelper on demand. get() asks the provider for a
 * TaxonomyUseCase at call time and passes it to a new helper, so each get() call returns a fresh
 * instance. create() is a static shorthand for the constructor.
 */
package com.meldelix.wwf3.playersafety;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerSafetyTaxonomyHelper_Factory implements Factory<PlayerSafetyTaxonomyHelper> {
    private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

    public PlayerSafetyTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
        this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    }

    @Override
    public final PlayerSafetyTaxonomyHelper get() {
        return new PlayerSafetyTaxonomyHelper(
                this.taxonomyUseCaseProvider.get());
    }

    public static Factory<PlayerSafetyTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
        return new PlayerSafetyTaxonomyHelper_Factory(taxonomyUseCaseProvider);
    }
}
