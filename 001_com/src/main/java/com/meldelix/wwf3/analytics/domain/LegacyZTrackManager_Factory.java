/*
 * Dagger factory for LegacyZTrackManager with one provider each for the ZTrack repository, event
 * bus, exception logger and RN helper. get and provideInstance resolve all four and construct a
 * new manager each time; newLegacyZTrackManager takes ready instances.
 */
package com.meldelix.wwf3.analytics.domain;

import com.meldelix.wwf3.analytics.data.ZTrackRepository;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyZTrackManager_Factory implements Factory<LegacyZTrackManager> {
  public final Provider<ZTrackRepository> repositoryProvider;

  public final Provider<EventBus> busProvider;

  public final Provider<ExceptionLogger> loggerProvider;

  public final Provider<RNHelper> helperProvider;

  /**
   * The constructor only stores providers; nothing is resolved until get.
   */
  public LegacyZTrackManager_Factory(Provider<ZTrackRepository> repositoryProvider,
      Provider<EventBus> busProvider, Provider<ExceptionLogger> loggerProvider,
      Provider<RNHelper> helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.busProvider = busProvider;
    this.loggerProvider = loggerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public LegacyZTrackManager get() {
    // Nothing is cached here: two calls yield two managers, each built from freshly resolved
    // dependencies.
    return provideInstance(repositoryProvider, busProvider, loggerProvider, helperProvider);
  }

  public static LegacyZTrackManager_Factory create(Provider<ZTrackRepository> repositoryProvider,
      Provider<EventBus> busProvider, Provider<ExceptionLogger> loggerProvider,
      Provider<RNHelper> helperProvider) {
    return new LegacyZTrackManager_Factory(repositoryProvider, busProvider, loggerProvider, helperProvider);
  }

  public static LegacyZTrackManager newLegacyZTrackManager(ZTrackRepository repository,
      EventBus bus, ExceptionLogger logger, RNHelper helper) {
    return new LegacyZTrackManager(repository, bus, logger, helper);
  }

  public static LegacyZTrackManager provideInstance(Provider<ZTrackRepository> repositoryProvider,
      Provider<EventBus> busProvider, Provider<ExceptionLogger> loggerProvider,
      Provider<RNHelper> helperProvider) {
    // Arguments follow the constructor order of repository, bus, logger, helper, and each
    // provider's get runs once per construction.
    return new LegacyZTrackManager(repositoryProvider.get(), busProvider.get(), loggerProvider.get(), helperProvider.get());
  }
}
