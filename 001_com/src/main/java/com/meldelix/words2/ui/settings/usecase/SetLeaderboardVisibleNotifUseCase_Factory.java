/*
 * Dagger factory that creates a new SetLeaderboardVisibleNotifUseCase on every get(). It draws all
 * six constructor arguments from separate providers and then runs the members injector on the new
 * object. The static create method and the constructor only store providers, so nothing is built
 * until get() runs. Each get() asks every provider again rather than reusing earlier results.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.leaderboard.LeaderboardManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetLeaderboardVisibleNotifUseCase_Factory
    implements Factory<SetLeaderboardVisibleNotifUseCase> {
  /**
   * Applied to each new instance after construction, for whatever field or method injection the
   * use case type declares.
   */
  private final MembersInjector<SetLeaderboardVisibleNotifUseCase>
      membersInjector;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<LeaderboardManager> leaderboardManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public SetLeaderboardVisibleNotifUseCase_Factory(
      MembersInjector<SetLeaderboardVisibleNotifUseCase> membersInjector,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<LeaderboardManager> leaderboardManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Java asserts are evaluated only when assertions are enabled at runtime. With them off, a
    // null provider is accepted here and fails with NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert leaderboardManagerProvider != null;
    this.leaderboardManagerProvider = leaderboardManagerProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final SetLeaderboardVisibleNotifUseCase get() {
    // Arguments follow the constructor's order: preferences, user center, leaderboard manager,
    // leak monitor, subscriber scheduler, observer scheduler. The two Scheduler providers share a
    // type, so swapping them compiles but hands each scheduler to the other position in the base
    // class.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SetLeaderboardVisibleNotifUseCase(
            userPreferencesProvider.get(),
            userCenterProvider.get(),
            leaderboardManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Returns a new factory over the given providers without calling any of them.
   */
  public static Factory<SetLeaderboardVisibleNotifUseCase> create(
      MembersInjector<SetLeaderboardVisibleNotifUseCase> membersInjector,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<LeaderboardManager> leaderboardManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new SetLeaderboardVisibleNotifUseCase_Factory(
        membersInjector,
        userPreferencesProvider,
        userCenterProvider,
        leaderboardManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
