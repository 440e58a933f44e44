/*
 * Supplies UserDatabaseStorage by taking an ILocalStorage from the injected provider and passing
 * it to the module's static provideUserDatabaseStorage. The storage is resolved first on every
 * get, so this binding depends on whatever binds ILocalStorage.
 */
package com.meldelix.words2;

import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.UserDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Words2AppDxModule_ProvideUserDatabaseStorageFactory
    implements Factory<UserDatabaseStorage> {
  private final Words2AppDxModule module;

  /**
   * Source of the ILocalStorage argument, read on each get call before provideUserDatabaseStorage
   * runs.
   */
  private final Provider<ILocalStorage> userStorageProvider;

  /**
   * Null arguments are caught here only when JVM assertions are enabled.
   */
  public Words2AppDxModule_ProvideUserDatabaseStorageFactory(
      Words2AppDxModule module, Provider<ILocalStorage> userStorageProvider) {
    assert module != null;
    this.module = module;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Nothing is cached here: each call asks the provider for storage and calls
   * provideUserDatabaseStorage again. A null result throws NullPointerException with the message.
   */
  @Override
  public final UserDatabaseStorage get() {
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideUserDatabaseStorage(userStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDatabaseStorage> create(
      Words2AppDxModule module, Provider<ILocalStorage> userStorageProvider) {
    return new Words2AppDxModule_ProvideUserDatabaseStorageFactory(module, userStorageProvider);
  }
}
