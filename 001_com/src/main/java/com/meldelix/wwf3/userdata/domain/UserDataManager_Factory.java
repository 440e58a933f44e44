/*
 * Builds UserDataManager instances for dependency injection: get() delegates to provideInstance,
 * which pulls a repository from the provider on every call, while newUserDataManager takes a
 * repository that is already resolved.
 */
package com.meldelix.wwf3.userdata.domain;

import com.meldelix.words2.userdata.data.UserDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataManager_Factory implements Factory<UserDataManager> {
  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserDataManager_Factory(Provider<UserDataRepository> userDataRepositoryProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserDataManager get() {
    // Each call constructs a new manager, because this factory keeps no cached instance of its
    // own.
    return provideInstance(userDataRepositoryProvider);
  }

  public static UserDataManager_Factory create(
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataManager_Factory(userDataRepositoryProvider);
  }

  public static UserDataManager newUserDataManager(UserDataRepository userDataRepository) {
    return new UserDataManager(userDataRepository);
  }

  public static UserDataManager provideInstance(
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserDataManager(userDataRepositoryProvider.get());
  }
}
