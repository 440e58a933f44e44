/*
 * Supplies DictionaryManager instances to Dagger by pulling a repository and an application from
 * the two providers it holds.
 */
package com.meldelix.words2.dictionary.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.dictionary.data.DictionaryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that creates DictionaryManager instances.
 */
public final class DictionaryManager_Factory implements Factory<DictionaryManager> {
    private final Provider<Words2Application> applicationProvider;
    private final Provider<DictionaryRepository> repositoryProvider;

    public DictionaryManager_Factory(final Provider<DictionaryRepository> repositoryProvider,
                                     final Provider<Words2Application> applicationProvider)
    {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final DictionaryManager get() {
        // Builds a new manager on every call, reading both providers each time. Arguments go in
        // the order repository, then application, to match DictionaryManager's constructor.
        return new DictionaryManager(repositoryProvider.get(), applicationProvider.get());
    }

    /**
     * Static entry point that takes the providers in the same order as the constructor.
     */
    public static Factory<DictionaryManager> create(final Provider<DictionaryRepository> repositoryProvider,
                                                    final Provider<Words2Application> applicationProvider)
    {
        return new DictionaryManager_Factory(repositoryProvider, applicationProvider);
    }
}
