/*
 * Dagger factory that builds UserDataRepository from a UserDataProvider provider and resolves that
 * provider only when an instance is requested.
 */
package com.meldelix.wwf3.userdata.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  public final Provider<UserDataProvider> userDataProviderProvider;

  public UserDataRepository_Factory(Provider<UserDataProvider> userDataProviderProvider) {
    this.userDataProviderProvider = userDataProviderProvider;
  }

  @Override
  public UserDataRepository get() {
    // Creates a new repository on every call, because this factory caches nothing.
    return provideInstance(userDataProviderProvider);
  }

  public static UserDataRepository provideInstance(
      Provider<UserDataProvider> userDataProviderProvider) {
    return new UserDataRepository(userDataProviderProvider.get());
  }

  public static UserDataRepository_Factory create(
      Provider<UserDataProvider> userDataProviderProvider) {
    return new UserDataRepository_Factory(userDataProviderProvider);
  }

  /**
   * Builds from an already resolved provider and skips the Provider wrapper.
   */
  public static UserDataRepository newUserDataRepository(UserDataProvider userDataProvider) {
    return new UserDataRepository(userDataProvider);
  }
}
