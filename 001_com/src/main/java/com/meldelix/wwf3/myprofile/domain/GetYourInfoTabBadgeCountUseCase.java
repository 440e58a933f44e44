/*
 * Reports the your-info tab badge count as a one-item Observable. It adds the achievements UI
 * manager's badge count only when the achievements config says the UI is enabled, and otherwise
 * emits 0.
 */
package com.meldelix.wwf3.myprofile.domain;

import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetYourInfoTabBadgeCountUseCase extends UseCase<Integer, Void> {
  private final AchievementsUIManager achievementsUIManager;
  private final AchievementsEOSConfig achievementsEOSConfig;

  @Inject
  public GetYourInfoTabBadgeCountUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                         AchievementsUIManager achievementsUIManager,
                                         AchievementsEOSConfig achievementsEOSConfig,
                                         @Named("scheduler_subscriber") Scheduler scheduler_subscriber,
                                         @Named("scheduler_observer") Scheduler scheduler_observer) {
    super(memoryLeakMonitor, scheduler_subscriber, scheduler_observer);
    this.achievementsUIManager = achievementsUIManager;
    this.achievementsEOSConfig = achievementsEOSConfig;
  }

  @Override
  public Observable<Integer> buildUseCaseObservable(Void v) {
    // Deferring makes the config check and the count read run at each subscription rather than at
    // build time, so a later subscriber sees current values.
    return Observable.defer(this::buildBadgeCountObservable);
  }

  /**
   * Starts from 0, so a disabled achievements UI emits 0. With the UI enabled and
   * getYourInfoBadgeCount() returning 3, it emits 3.
   */
  private Observable buildBadgeCountObservable() {
    int count = 0;
    if (achievementsEOSConfig.isUiEnabled()) {
      count += achievementsUIManager.getYourInfoBadgeCount();
    }

    return Observable.just(count);
  }
}
