/*
 * Builds UserRepository instances for dependency injection from four providers. get() goes through
 * provideInstance, which asks each provider for its value and calls the constructor. get() itself
 * keeps no instance, so each call makes a new repository. create() and newUserRepository() are
 * static shortcuts that build the factory or a repository directly from given values.
 */
package com.meldelix.wwf3.user.data;

import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  public final Provider<UserDatabaseStorage> databaseStorageProvider;

  public final Provider<ConfigManager> configManagerProvider;

  public final Provider<UserProvider> userProviderProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public UserRepository_Factory(
      Provider<UserDatabaseStorage> databaseStorageProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserProvider> userProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.databaseStorageProvider = databaseStorageProvider;
    this.configManagerProvider = configManagerProvider;
    this.userProviderProvider = userProviderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public UserRepository get() {
    return provideInstance(
        databaseStorageProvider, configManagerProvider, userProviderProvider, exceptionLoggerProvider);
  }

  public static UserRepository_Factory create(
      Provider<UserDatabaseStorage> databaseStorageProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserProvider> userProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new UserRepository_Factory(
        databaseStorageProvider, configManagerProvider, userProviderProvider, exceptionLoggerProvider);
  }

  public static UserRepository provideInstance(
      Provider<UserDatabaseStorage> databaseStorageProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserProvider> userProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Provider values are fetched in the order storage, configuration, user provider, logger,
    // which matches the constructor's parameter order.
    return new UserRepository(
        databaseStorageProvider.get(), configManagerProvider.get(), userProviderProvider.get(), exceptionLoggerProvider.get());
  }

  public static UserRepository newUserRepository(UserDatabaseStorage userDatabaseStorage,
      ConfigManager configManager, UserProvider userProvider, ExceptionLogger exceptionLogger) {
    return new UserRepository(userDatabaseStorage, configManager, userProvider, exceptionLogger);
  }
}
