/*
 * Dagger factory for WordsLiveRepository. It keeps providers for the storage service and the
 * request provider, and calls both each time get runs.
 */
package com.meldelix.wwf3.wordslive.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveRepository_Factory implements Factory<WordsLiveRepository> {
    private final Provider<WordsLiveStorageService> storageServiceProvider;
    private final Provider<WordsLiveRequestProvider> requestProviderProvider;

    public WordsLiveRepository_Factory(Provider<WordsLiveStorageService> storageServiceProvider,
            Provider<WordsLiveRequestProvider> requestProviderProvider) {
        this.storageServiceProvider = storageServiceProvider;
        this.requestProviderProvider = requestProviderProvider;
    }

    @Override
    public WordsLiveRepository get() {
        return new WordsLiveRepository(storageServiceProvider.get(), requestProviderProvider.get());
    }

    /**
     * A static entry point that only wraps the two providers in a new factory.
     */
    public static Factory<WordsLiveRepository> create(
            Provider<WordsLiveStorageService> storageServiceProvider,
            Provider<WordsLiveRequestProvider> requestProviderProvider) {
        return new WordsLiveRepository_Factory(storageServiceProvider, requestProviderProvider);
    }
}
