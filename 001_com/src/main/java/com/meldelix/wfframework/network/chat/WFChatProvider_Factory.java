/*
 * Builds WFChatProvider instances for Dagger from five providers: the member injector, the HTTP
 * client, the game type, the base URL and the converter factory. get asks the four constructor
 * providers for their values, constructs the chat provider with them, then runs member injection
 * on it. The factory keeps no instance, so every get call returns a new object, and create is the
 * static entry that wires the providers in.
 */
package com.meldelix.wfframework.network.chat;

import com.meldelix.wfframework.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFChatProvider_Factory implements Factory<WFChatProvider> {

    private final MembersInjector<WFChatProvider> membersInjector;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<String> gameTypeProvider;
    private final Provider<String> baseUrlProvider;
    private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

    public WFChatProvider_Factory(
            MembersInjector<WFChatProvider> membersInjector,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<String> gameTypeProvider,
            Provider<String> baseUrlProvider,
            Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
        // These asserts take effect only when assertions are enabled at run time; without that,
        // nothing in this constructor rejects a null provider.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert gameTypeProvider != null;
        this.gameTypeProvider = gameTypeProvider;
        assert baseUrlProvider != null;
        this.baseUrlProvider = baseUrlProvider;
        assert serviceConverterFactoryProvider != null;
        this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
    }

    @Override
    public WFChatProvider get() {
        // Each provider is asked for its value on every get, so the constructor receives whatever
        // those providers return at that moment.
        WFChatProvider instance = new WFChatProvider(
                        okHttpClientProvider.get(),
                        gameTypeProvider.get(),
                        baseUrlProvider.get(),
                        serviceConverterFactoryProvider.get());
        // Member injection runs after construction, so any injected fields or methods on
        // WFChatProvider are filled in before the instance is returned, not while its constructor
        // runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<WFChatProvider> create(
            MembersInjector<WFChatProvider> membersInjector,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<String> gameTypeProvider,
            Provider<String> baseUrlProvider,
            Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
        return new WFChatProvider_Factory(
                membersInjector,
                okHttpClientProvider,
                gameTypeProvider,
                baseUrlProvider,
                serviceConverterFactoryProvider);
    }
}
