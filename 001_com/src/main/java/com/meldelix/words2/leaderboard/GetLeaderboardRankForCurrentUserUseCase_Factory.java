/*
 * Dagger Factory for GetLeaderboardRankForCurrentUserUseCase: it keeps one Provider per
 * constructor argument plus a MembersInjector, and each get() draws from every provider,
 * constructs the use case, and returns it after member injection. The static create() builds the
 * factory from those same providers.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.users.GetCurrentUserIdUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetLeaderboardRankForCurrentUserUseCase_Factory implements Factory<GetLeaderboardRankForCurrentUserUseCase> {
  private final MembersInjector<GetLeaderboardRankForCurrentUserUseCase> membersInjector;

  /**
   * Supplies the GetLeaderboardCellDataUseCase whose rows the built use case filters; get() asks
   * it for a value on every call.
   */
  private final Provider<GetLeaderboardCellDataUseCase> cellDataUseCaseProvider;

  private final Provider<GetCurrentUserIdUseCase> currentUserIdUseCaseProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Same type as observerSchedulerProvider; only position separates the two in the constructor and
   * in create(), so a swap goes unnoticed by the compiler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetLeaderboardRankForCurrentUserUseCase_Factory(
      MembersInjector<GetLeaderboardRankForCurrentUserUseCase> membersInjector,
      Provider<GetLeaderboardCellDataUseCase> cellDataUseCaseProvider,
      Provider<GetCurrentUserIdUseCase> currentUserIdUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Checked only with JVM assertions enabled; with them off, a null is stored and surfaces as a
    // NullPointerException when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert cellDataUseCaseProvider != null;
    this.cellDataUseCaseProvider = cellDataUseCaseProvider;
    assert currentUserIdUseCaseProvider != null;
    this.currentUserIdUseCaseProvider = currentUserIdUseCaseProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  /**
   * Every call returns a new instance; whether the inner dependencies are shared is up to the
   * scoping of the providers supplied.
   */
  @Override
  public final GetLeaderboardRankForCurrentUserUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetLeaderboardRankForCurrentUserUseCase(
            cellDataUseCaseProvider.get(),
            currentUserIdUseCaseProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Arguments are forwarded unchanged and in the same order to the constructor.
   */
  public static Factory<GetLeaderboardRankForCurrentUserUseCase> create(
      MembersInjector<GetLeaderboardRankForCurrentUserUseCase> membersInjector,
      Provider<GetLeaderboardCellDataUseCase> cellDataUseCaseProvider,
      Provider<GetCurrentUserIdUseCase> currentUserIdUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetLeaderboardRankForCurrentUserUseCase_Factory(
        membersInjector,
        cellDataUseCaseProvider,
        currentUserIdUseCaseProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
