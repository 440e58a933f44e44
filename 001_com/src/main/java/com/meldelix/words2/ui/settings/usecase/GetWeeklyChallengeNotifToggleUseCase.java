/*
 * Reports whether the user is opted into the weekly challenge as a single Boolean. The use case
 * takes no input (Void). Its manager, leak monitor and two named schedulers all arrive by
 * injection.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetWeeklyChallengeNotifToggleUseCase extends UseCase<Boolean, Void> {

  private WeeklyChallengeManager weeklyChallengeManager;

  @Inject
  public GetWeeklyChallengeNotifToggleUseCase(
      WeeklyChallengeManager weeklyChallengeManager,
      MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

    this.weeklyChallengeManager = weeklyChallengeManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Void data) {
    // defer waits until subscription to read the flag, so each subscriber sees the opt-in state at
    // that moment, not when the observable was built.
    return Observable.defer(() -> readOptedIn(this));
  }

  public static Observable readOptedIn(
      GetWeeklyChallengeNotifToggleUseCase getWeeklyChallengeNotifToggleUseCase) {
    // just emits the one value and completes; for example, if isOptedIn() gives false, the
    // subscriber gets false and then completion.
    return Observable.just(getWeeklyChallengeNotifToggleUseCase.weeklyChallengeManager.isOptedIn());
  }
}
