/*
 * Builds UserStatsManager instances for Dagger from four providers. The constructor keeps the
 * providers, get() draws one value from each at call time and passes them in the constructor's
 * parameter order, and create() is a static shorthand for the constructor.
 */
package com.meldelix.words2.managers;

import android.content.Context;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.remoteservice.IWords2RemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStatsManager_Factory implements Factory<UserStatsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<IWords2RemoteService> remoteServiceProvider;

  public UserStatsManager_Factory(
      Provider<Context> contextProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IWords2RemoteService> remoteServiceProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and causes a NullPointerException later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public UserStatsManager get() {
    // get() does no caching: each call makes a new manager with its own empty stats.
    return new UserStatsManager(
        contextProvider.get(),
        userCenterProvider.get(),
        exceptionLoggerProvider.get(),
        remoteServiceProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but typed as the Factory interface.
   */
  public static Factory<UserStatsManager> create(
      Provider<Context> contextProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IWords2RemoteService> remoteServiceProvider) {
    return new UserStatsManager_Factory(
        contextProvider, userCenterProvider, exceptionLoggerProvider, remoteServiceProvider);
  }
}
