/*
 * Derives the UserDatabaseStorage from an ILocalStorage dependency rather than from the module.
 * get() asks localStorageProvider for the ILocalStorage, and the proxy method returns that
 * object's getUserStorage(). The module instance is passed along but never read.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.user.data.UserDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Words2AppDxModule_ProvideUserDatabaseStorageFactory
        implements Factory<UserDatabaseStorage> {
    public final Words2AppDxModule module;
    /**
     * Supplies the ILocalStorage whose user storage is returned; it is queried on each get().
     */
    public final Provider<ILocalStorage> localStorageProvider;

    public Words2AppDxModule_ProvideUserDatabaseStorageFactory(
            Words2AppDxModule module, Provider<ILocalStorage> localStorageProvider) {
        this.module = module;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public UserDatabaseStorage get() {
        return provideInstance(module, localStorageProvider);
    }

    public static UserDatabaseStorage provideInstance(
            Words2AppDxModule module, Provider<ILocalStorage> localStorageProvider) {
        return proxyProvideUserDatabaseStorage(module, localStorageProvider.get());
    }

    public static Words2AppDxModule_ProvideUserDatabaseStorageFactory create(
            Words2AppDxModule module, Provider<ILocalStorage> localStorageProvider) {
        return new Words2AppDxModule_ProvideUserDatabaseStorageFactory(
                module, localStorageProvider);
    }

    public static UserDatabaseStorage proxyProvideUserDatabaseStorage(
            Words2AppDxModule instance, ILocalStorage localStorage) {
        // localStorage is dereferenced before the null check. A null ILocalStorage therefore fails
        // with a plain NullPointerException from the call itself, while a null user storage fails
        // with the message below.
        return Preconditions.checkNotNull(
                localStorage.getUserStorage(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
