/*
 * Dagger Factory that builds GetLeaderboardCellDataUseCase: it holds one Provider per constructor
 * argument plus a MembersInjector, and each get() pulls a value from every provider, calls the
 * constructor, then passes the new object through member injection before returning it. create()
 * is the static entry point that wires the providers in.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetLeaderboardCellDataUseCase_Factory implements Factory<GetLeaderboardCellDataUseCase> {
  private final MembersInjector<GetLeaderboardCellDataUseCase> membersInjector;

  private final Provider<LeaderboardRepository> leaderboardRepositoryProvider;

  private final Provider<LeaderboardDataMapper> leaderboardDataMapperProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only argument position tells
   * the subscriber scheduler from the observer scheduler, and swapping them compiles without any
   * error.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetLeaderboardCellDataUseCase_Factory(
      MembersInjector<GetLeaderboardCellDataUseCase> membersInjector,
      Provider<LeaderboardRepository> leaderboardRepositoryProvider,
      Provider<LeaderboardDataMapper> leaderboardDataMapperProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert leaderboardRepositoryProvider != null;
    this.leaderboardRepositoryProvider = leaderboardRepositoryProvider;
    assert leaderboardDataMapperProvider != null;
    this.leaderboardDataMapperProvider = leaderboardDataMapperProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  /**
   * Each call constructs a new use case; whether its dependencies are shared between calls depends
   * on how the supplied providers are scoped.
   */
  @Override
  public final GetLeaderboardCellDataUseCase get() {
    // Member injection runs after the constructor returns, so anything it sets is not yet
    // available inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetLeaderboardCellDataUseCase(
            leaderboardRepositoryProvider.get(),
            leaderboardDataMapperProvider.get(),
            userCenterProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Argument order must match the constructor's, with the subscriber scheduler provider before the
   * observer one.
   */
  public static Factory<GetLeaderboardCellDataUseCase> create(
      MembersInjector<GetLeaderboardCellDataUseCase> membersInjector,
      Provider<LeaderboardRepository> leaderboardRepositoryProvider,
      Provider<LeaderboardDataMapper> leaderboardDataMapperProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetLeaderboardCellDataUseCase_Factory(
        membersInjector,
        leaderboardRepositoryProvider,
        leaderboardDataMapperProvider,
        userCenterProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
