/*
 * Turns fast-mode notifications on or off through the injected FastModeManager and emits true. The
 * write happens only when the observable is subscribed.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetFastPlayRemindersUseCase extends UseCase<Boolean, Boolean> {

  private FastModeManager fastModeManager;

  @Inject
  public SetFastPlayRemindersUseCase(
      FastModeManager fastModeManager,
      MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler) {
    // The leak monitor and both named schedulers go only to the UseCase superclass; this class
    // keeps just the manager.
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

    this.fastModeManager = fastModeManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Boolean data) {
    // defer postpones the write to subscription time, and a second subscription writes the same
    // value again.
    return Observable.defer(() -> applyFastModeNotificationsEnabled(this, data));
  }

  public static Observable applyFastModeNotificationsEnabled(
      SetFastPlayRemindersUseCase setFastPlayRemindersUseCase, Boolean data) {
    setFastPlayRemindersUseCase.fastModeManager.setFastModeNotificationsEnabled(data);
    // Emits a fixed true, not the stored setting, so a subscriber learns only that the call
    // returned; passing false still yields true.
    return Observable.just(true);
  }
}
