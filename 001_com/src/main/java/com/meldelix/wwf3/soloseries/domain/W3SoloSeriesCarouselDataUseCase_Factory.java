/*
 * Builds W3SoloSeriesCarouselDataUseCase for dagger from eight providers. On each get call it
 * resolves all of them and passes the values to the use case constructor in that constructor's
 * parameter order. The two Scheduler providers share one type, so only their position tells them
 * apart: the first feeds the subscriber scheduler and the second feeds the observer scheduler,
 * matching the @Named qualifiers on the use case constructor. create wraps providers in a new
 * factory, and newW3SoloSeriesCarouselDataUseCase constructs from values that are already
 * resolved.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class W3SoloSeriesCarouselDataUseCase_Factory implements Factory<W3SoloSeriesCarouselDataUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitor;

  /**
   * Both scheduler fields have the type Provider<Scheduler>, so swapping them in create or in the
   * constructor would still compile and would silently exchange the subscriber and observer
   * schedulers.
   */
  private final Provider<Scheduler> subscriberScheduler;

  private final Provider<Scheduler> observerScheduler;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  /**
   * Supplies the Words2Application that the use case stores as its Context for string resources.
   */
  private final Provider<Words2Application> application;

  private final Provider<W3SoloSeriesRepository> repository;

  /**
   * The state manager and UI state manager providers feed the two collaborators the use case
   * combines. If these bindings are not scoped, each get here builds new instances of both.
   */
  private final Provider<SoloSeriesStateManager> stateManager;

  private final Provider<SoloSeriesUIStateManager> uiStateManager;

  /**
   * Stores the providers without calling them, so creating the factory builds nothing; a null
   * provider fails only once get calls it.
   */
  public W3SoloSeriesCarouselDataUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
    this.memoryLeakMonitor = memoryLeakMonitorProvider;
    this.subscriberScheduler = subscriberSchedulerProvider;
    this.observerScheduler = observerSchedulerProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.application = applicationProvider;
    this.repository = repositoryProvider;
    this.stateManager = stateManagerProvider;
    this.uiStateManager = uiStateManagerProvider;
  }

  @Override
  public W3SoloSeriesCarouselDataUseCase get() {
    // Each call returns a new use case, with arguments evaluated left to right in the same order
    // as the fields.
    return new W3SoloSeriesCarouselDataUseCase(memoryLeakMonitor.get(),
        subscriberScheduler.get(),
        observerScheduler.get(),
        serverTimeProvider.get(),
        application.get(),
        repository.get(),
        stateManager.get(),
        uiStateManager.get());
  }

  /**
   * Returns a new factory over the given providers. The scheduler arguments are positional, with
   * the subscriber scheduler first.
   */
  public static Factory<W3SoloSeriesCarouselDataUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<Words2Application> applicationProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
    return new W3SoloSeriesCarouselDataUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, serverTimeProvider, applicationProvider, repositoryProvider, stateManagerProvider, uiStateManagerProvider);
  }

  /**
   * Builds the use case directly from resolved values. The schedulers are again positional with
   * the subscriber scheduler first, and the application is passed where the use case expects its
   * context.
   */
  public static W3SoloSeriesCarouselDataUseCase newW3SoloSeriesCarouselDataUseCase(
      MemoryLeakMonitor memoryLeakMonitor, Scheduler subscriberScheduler,
      Scheduler observerScheduler, ServerTimeProvider serverTimeProvider,
      Words2Application context, W3SoloSeriesRepository repository,
      SoloSeriesStateManager stateManager, SoloSeriesUIStateManager uiStateManager) {
    return new W3SoloSeriesCarouselDataUseCase(memoryLeakMonitor, subscriberScheduler, observerScheduler, serverTimeProvider, context, repository, stateManager, uiStateManager);
  }
}
