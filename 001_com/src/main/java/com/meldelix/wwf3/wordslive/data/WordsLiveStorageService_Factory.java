/*
 * Dagger factory that builds WordsLiveStorageService from the application provider.
 */
package com.meldelix.wwf3.wordslive.data;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveStorageService_Factory implements Factory<WordsLiveStorageService> {
    private final Provider<Words2Application> applicationProvider;

    public WordsLiveStorageService_Factory(Provider<Words2Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WordsLiveStorageService get() {
        return new WordsLiveStorageService(applicationProvider.get());
    }

    public static Factory<WordsLiveStorageService> create(
            Provider<Words2Application> applicationProvider) {
        return new WordsLiveStorageService_Factory(applicationProvider);
    }
}
