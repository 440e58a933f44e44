/*
 * Supplies UserRepository instances to dependency injection from four providers: storage, config
 * manager, user provider and exception logger. The constructor and create only keep the providers
 * and resolve nothing. get is where each provider is asked for its value, and the four values go
 * to the UserRepository constructor in that fixed order. newUserRepository skips providers
 * entirely for callers that already hold the four objects.
 */
package com.meldelix.words2.user.data;

import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserDatabaseStorage> storageProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<UserProvider> userProviderProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public UserRepository_Factory(
      Provider<UserDatabaseStorage> storageProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserProvider> userProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.storageProvider = storageProvider;
    this.configManagerProvider = configManagerProvider;
    this.userProviderProvider = userProviderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public UserRepository get() {
    // Every call builds a new UserRepository. Whether the four dependencies are shared between
    // calls depends only on what each provider returns, not on this factory.
    return new UserRepository(
        storageProvider.get(),
        configManagerProvider.get(),
        userProviderProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, so wiring code can obtain the
   * factory without naming the concrete class.
   */
  public static Factory<UserRepository> create(
      Provider<UserDatabaseStorage> storageProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserProvider> userProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new UserRepository_Factory(
        storageProvider, configManagerProvider, userProviderProvider, exceptionLoggerProvider);
  }

  public static UserRepository newUserRepository(
      UserDatabaseStorage storage,
      ConfigManager configManager,
      UserProvider userProvider,
      ExceptionLogger exceptionLogger) {
    return new UserRepository(storage, configManager, userProvider, exceptionLogger);
  }
}
