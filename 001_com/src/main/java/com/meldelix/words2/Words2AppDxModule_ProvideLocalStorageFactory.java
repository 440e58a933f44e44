/*
 * Supplies ILocalStorage by taking a LocalStorage from an injected provider and passing it to the
 * module's static provideLocalStorage. Each get runs both steps again.
 */
package com.meldelix.words2;

import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.LocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Words2AppDxModule_ProvideLocalStorageFactory implements Factory<ILocalStorage> {
  private final Words2AppDxModule module;

  /**
   * Source of the LocalStorage argument; its get runs before provideLocalStorage on every call.
   */
  private final Provider<LocalStorage> localStorageProvider;

  /**
   * Both arguments are checked only when JVM assertions are enabled; otherwise a null provider
   * fails later, at the first get.
   */
  public Words2AppDxModule_ProvideLocalStorageFactory(
      Words2AppDxModule module, Provider<LocalStorage> localStorageProvider) {
    assert module != null;
    this.module = module;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  /**
   * Nothing is cached here; whether repeated calls return one storage object depends on
   * localStorageProvider and provideLocalStorage. A null result throws NullPointerException with
   * the message.
   */
  @Override
  public final ILocalStorage get() {
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideLocalStorage(localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILocalStorage> create(
      Words2AppDxModule module, Provider<LocalStorage> localStorageProvider) {
    return new Words2AppDxModule_ProvideLocalStorageFactory(module, localStorageProvider);
  }
}
