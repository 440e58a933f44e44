/*
 * Creates GetTilesetsForProfileUseCase for Dagger from seven providers. That use case's
 * constructor is package-private, so construction must happen inside this package. get() pulls a
 * fresh value from each provider on every call, and newGetTilesetsForProfileUseCase builds an
 * instance directly from dependencies that are already resolved.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Stores providers, not dependencies, so nothing is resolved until get() runs, and no use case is
 * cached between calls.
 */
public final class GetTilesetsForProfileUseCase_Factory implements Factory<GetTilesetsForProfileUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer schedulers share a type, so only their positions here and in get()
   * keep them from being swapped.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  private final Provider<CustomTileManager> customTileManagerProvider;

  /**
   * Passed to the use case, which reports through it any user tileset that lacks a definition.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Supplies the user center from which the use case reads the current user id when its observable
   * is built.
   */
  private final Provider<Words2UserCenter> words2UserCenterProvider;

  public GetTilesetsForProfileUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2UserCenter> words2UserCenterProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
    this.customTileManagerProvider = customTileManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.words2UserCenterProvider = words2UserCenterProvider;
  }

  /**
   * Each provider is queried once, in constructor order: the three base dependencies first, then
   * the repository, manager, logger and user center.
   */
  @Override
  public GetTilesetsForProfileUseCase get() {
    return new GetTilesetsForProfileUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        customTileRepositoryProvider.get(),
        customTileManagerProvider.get(),
        exceptionLoggerProvider.get(),
        words2UserCenterProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them.
   */
  public static Factory<GetTilesetsForProfileUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2UserCenter> words2UserCenterProvider) {
    return new GetTilesetsForProfileUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, customTileRepositoryProvider, customTileManagerProvider, exceptionLoggerProvider, words2UserCenterProvider);
  }

  /**
   * Skips the providers entirely. The arguments must follow the same order as the constructor's
   * parameters.
   */
  public static GetTilesetsForProfileUseCase newGetTilesetsForProfileUseCase(
      MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberScheduler,
      Scheduler observerScheduler, CustomTileRepository customTileRepository,
      CustomTileManager customTileManager, ExceptionLogger exceptionLogger,
      Words2UserCenter words2UserCenter) {
    return new GetTilesetsForProfileUseCase(memoryLeakMonitor, subscriberScheduler, observerScheduler, customTileRepository, customTileManager, exceptionLogger, words2UserCenter);
  }
}
