/*
 * Dagger factory for UserDataManager. Each get call builds a new manager and resolves the
 * repository from its provider at that moment.
 */
package com.meldelix.words2.userdata.domain;

import com.meldelix.words2.userdata.data.UserDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataManager_Factory implements Factory<UserDataManager> {
  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserDataManager_Factory(Provider<UserDataRepository> userDataRepositoryProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserDataManager get() {
    // Sharing one manager as a singleton is left to whatever wraps this factory.
    return new UserDataManager(userDataRepositoryProvider.get());
  }

  public static Factory<UserDataManager> create(
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataManager_Factory(userDataRepositoryProvider);
  }
}
