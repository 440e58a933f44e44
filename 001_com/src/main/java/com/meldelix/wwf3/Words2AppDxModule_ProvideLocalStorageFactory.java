/*
 * Binds the ILocalStorage interface to a concrete LocalStorage object obtained from a separate
 * Provider. get() pulls a LocalStorage from localStorageProvider and passes it to the proxy
 * method, which returns it unchanged as ILocalStorage; the module instance is accepted but never
 * read.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.localstorage.LocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Words2AppDxModule_ProvideLocalStorageFactory
        implements Factory<ILocalStorage> {
    public final Words2AppDxModule module;
    /**
     * Source of the concrete LocalStorage. Its scoping, not this factory, decides whether repeated
     * get() calls yield one object or many.
     */
    public final Provider<LocalStorage> localStorageProvider;

    public Words2AppDxModule_ProvideLocalStorageFactory(
            Words2AppDxModule module, Provider<LocalStorage> localStorageProvider) {
        this.module = module;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public ILocalStorage get() {
        return provideInstance(module, localStorageProvider);
    }

    public static ILocalStorage provideInstance(
            Words2AppDxModule module, Provider<LocalStorage> localStorageProvider) {
        // The provider is queried on every call, so the dependency is resolved only when an
        // ILocalStorage is actually requested.
        return proxyProvideLocalStorage(module, localStorageProvider.get());
    }

    public static Words2AppDxModule_ProvideLocalStorageFactory create(
            Words2AppDxModule module, Provider<LocalStorage> localStorageProvider) {
        return new Words2AppDxModule_ProvideLocalStorageFactory(module, localStorageProvider);
    }

    public static ILocalStorage proxyProvideLocalStorage(
            Words2AppDxModule instance, LocalStorage localStorage) {
        // Only a null supplied by the provider trips this check; any non-null LocalStorage is
        // returned as is.
        return Preconditions.checkNotNull(
                localStorage,
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
