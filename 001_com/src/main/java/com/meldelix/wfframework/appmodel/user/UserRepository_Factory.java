/*
 * Builds UserRepository instances for dependency injection. Each get call takes one storage,
 * config manager and exception logger from the providers and constructs a new repository with
 * them.
 */
package com.meldelix.wfframework.appmodel.user;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.localstorage.datamodel.database.UserDatabaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserDatabaseStorage> userDatabaseStorageProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The null checks run only when assertions are enabled.
   */
  public UserRepository_Factory(Provider<UserDatabaseStorage> userDatabaseStorageProvider, Provider<ConfigManager> configManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    assert userDatabaseStorageProvider != null;
    this.userDatabaseStorageProvider = userDatabaseStorageProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final UserRepository get() {  
    // Providers are queried on every get, not at construction, so each repository receives
    // whatever the providers return at that moment.
    return new UserRepository(userDatabaseStorageProvider.get(), configManagerProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<UserRepository> create(Provider<UserDatabaseStorage> userDatabaseStorageProvider, Provider<ConfigManager> configManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    return new UserRepository_Factory(userDatabaseStorageProvider, configManagerProvider, exceptionLoggerProvider);
  }
}
