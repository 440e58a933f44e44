/*
 * Constructs UserDataRepository by resolving the UserDataProvider provider only inside get();
 * every get() call creates a new repository, and create() is a static shortcut for the
 * constructor.
 */
package com.meldelix.words2.userdata.data;
import com.meldelix.wwf3.userdata.data.UserDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<UserDataProvider> provider;

  public UserDataRepository_Factory(Provider<UserDataProvider> provider) {
    this.provider = provider;
  }

  @Override
  public UserDataRepository get() {
    return new UserDataRepository(provider.get());
  }

  public static Factory<UserDataRepository> create(Provider<UserDataProvider> provider) {
    return new UserDataRepository_Factory(provider);
  }
}
