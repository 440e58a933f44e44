/*
 * Builds ChatMuteTaxonomyHelper instances for Dagger from a TaxonomyUseCase provider. get makes a
 * new helper per call, create wraps the provider, and newChatMuteTaxonomyHelper builds from an
 * instance.
 */
package com.meldelix.words2.chatmute.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMuteTaxonomyHelper_Factory implements Factory<ChatMuteTaxonomyHelper> {
    private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

    public ChatMuteTaxonomyHelper_Factory(Provider<TaxonomyUseCase> provider) {
        this.taxonomyUseCaseProvider = provider;
    }

    @Override // javax.inject.Provider
    public final ChatMuteTaxonomyHelper get() {
        // The helper class carries no scope annotation and get does no caching, so each caller
        // gets its own helper.
        return new ChatMuteTaxonomyHelper(this.taxonomyUseCaseProvider.get());
    }

    public static Factory<ChatMuteTaxonomyHelper> create(Provider<TaxonomyUseCase> provider) {
        return new ChatMuteTaxonomyHelper_Factory(provider);
    }

    public static ChatMuteTaxonomyHelper newChatMuteTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        return new ChatMuteTaxonomyHelper(taxonomyUseCase);
    }
}
