/*
 * Dagger Factory for GetLeaderboardUseCase: it holds a MembersInjector and one Provider for each
 * of the five constructor arguments, and get() pulls a value from each, builds the use case, then
 * applies member injection before returning it. create() is the static way to obtain the factory.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetLeaderboardUseCase_Factory implements Factory<GetLeaderboardUseCase> {
  private final MembersInjector<GetLeaderboardUseCase> membersInjector;

  private final Provider<GetLeaderboardCellDataUseCase> cellDataUseCaseProvider;

  /**
   * Supplies the LeaderboardEntryPresenterFactory that the built use case uses to make one
   * presenter per leaderboard row.
   */
  private final Provider<LeaderboardEntryPresenterFactory> presenterFactoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Paired with observerSchedulerProvider under the same type, so the two are told apart only by
   * their position in each signature.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetLeaderboardUseCase_Factory(
      MembersInjector<GetLeaderboardUseCase> membersInjector,
      Provider<GetLeaderboardCellDataUseCase> cellDataUseCaseProvider,
      Provider<LeaderboardEntryPresenterFactory> presenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // With JVM assertions off these checks do nothing, and a null provider only fails when get()
    // calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert cellDataUseCaseProvider != null;
    this.cellDataUseCaseProvider = cellDataUseCaseProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  /**
   * A fresh GetLeaderboardUseCase comes back on each call; whether the providers hand out shared
   * dependencies is decided by their own scoping.
   */
  @Override
  public final GetLeaderboardUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetLeaderboardUseCase(
            cellDataUseCaseProvider.get(),
            presenterFactoryProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Forwards its arguments unchanged and in order to the constructor.
   */
  public static Factory<GetLeaderboardUseCase> create(
      MembersInjector<GetLeaderboardUseCase> membersInjector,
      Provider<GetLeaderboardCellDataUseCase> cellDataUseCaseProvider,
      Provider<LeaderboardEntryPresenterFactory> presenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetLeaderboardUseCase_Factory(
        membersInjector,
        cellDataUseCaseProvider,
        presenterFactoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
