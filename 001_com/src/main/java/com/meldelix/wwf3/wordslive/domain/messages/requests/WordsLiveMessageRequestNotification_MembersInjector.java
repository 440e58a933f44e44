/*
 * Dagger members injector for WordsLiveMessageRequestNotification. It holds one provider for each
 * injected field. injectMembers takes a value from each provider and assigns it to the matching
 * field of the instance. The static inject methods set a single field directly, and create builds
 * an injector from the three providers.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.gson.Gson;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordsLiveMessageRequestNotification_MembersInjector
        implements MembersInjector<WordsLiveMessageRequestNotification> {
    /**
     * Providers are stored rather than values, so get is called again for every injected instance;
     * whether each instance receives a new or shared object depends on the binding's scope.
     */
    private final Provider<WordsLiveManager> wordsLiveManagerProvider;

    private final Provider<ServerTimeProvider> serverTimeProviderProvider;

    private final Provider<Gson> gsonProvider;

    public WordsLiveMessageRequestNotification_MembersInjector(
            Provider<WordsLiveManager> wordsLiveManagerProvider,
            Provider<ServerTimeProvider> serverTimeProviderProvider,
            Provider<Gson> gsonProvider) {
        this.wordsLiveManagerProvider = wordsLiveManagerProvider;
        this.serverTimeProviderProvider = serverTimeProviderProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final void injectMembers(WordsLiveMessageRequestNotification instance) {
        // Fields are set in the order manager, time provider, Gson; no field is read during
        // injection, so the order has no effect.
        injectMWordsLiveManager(instance, wordsLiveManagerProvider.get());
        injectMServerTimeProvider(instance, serverTimeProviderProvider.get());
        injectMGson(instance, gsonProvider.get());
    }

    public static MembersInjector<WordsLiveMessageRequestNotification> create(
            Provider<WordsLiveManager> wordsLiveManagerProvider,
            Provider<ServerTimeProvider> serverTimeProviderProvider,
            Provider<Gson> gsonProvider) {
        return new WordsLiveMessageRequestNotification_MembersInjector(
                wordsLiveManagerProvider, serverTimeProviderProvider, gsonProvider);
    }

    /**
     * The static setters write the fields directly, which works only while those fields stay
     * non-private and this class stays in the same package.
     */
    public static void injectMWordsLiveManager(
            WordsLiveMessageRequestNotification instance,
            WordsLiveManager wordsLiveManager) {
        instance.wordsLiveManager = wordsLiveManager;
    }

    public static void injectMServerTimeProvider(
            WordsLiveMessageRequestNotification instance,
            ServerTimeProvider serverTimeProvider) {
        instance.serverTimeProvider = serverTimeProvider;
    }

    public static void injectMGson(
            WordsLiveMessageRequestNotification instance,
            Gson gson) {
        instance.gson = gson;
    }
}
