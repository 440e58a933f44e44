/*
 * Emits a single ProfileAchievementsMapData item carrying a current user level. No input is
 * needed, so the parameter type is Void and the argument is ignored.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.achievements.ui.ProfileAchievementsMapData;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class ProfileAchievementsMapDataUseCase extends UseCase<ProfileAchievementsMapData, Void> {

  @Inject
  public ProfileAchievementsMapDataUseCase(
      MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observeScheduler) {
    super(memoryLeakMonitor, subscriberScheduler, observeScheduler);
  }

  private static Observable createMapDataObservable() {
    // Sends a hardcoded level.
    return Observable.just(
      ProfileAchievementsMapData.builder()
                                          .currentUserLevel(2L)
                                          .build()
    );
  }

  @Override
  public Observable<ProfileAchievementsMapData> buildUseCaseObservable(Void v) {
    // defer builds a fresh data object for each subscriber rather than sharing one created when
    // the Observable is built.
    return Observable.defer(() -> createMapDataObservable());
  }
}
