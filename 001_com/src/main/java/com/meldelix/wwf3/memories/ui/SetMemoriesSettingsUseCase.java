/*
 * Writes the memories opt-in flag through the settings manager and emits the value the manager
 * reports afterwards. It passes the two named schedulers and the leak monitor to the base UseCase.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetMemoriesSettingsUseCase extends UseCase<Boolean, Boolean> {

  private RNSettingsManager settingsManager;

  @Inject
  public SetMemoriesSettingsUseCase(final RNSettingsManager settingsManager,
                                    final MemoryLeakMonitor memoryLeakMonitor,
                                    @Named("scheduler_subscriber") Scheduler subscribeOnScheduler,
                                    @Named("scheduler_observer") Scheduler observeOnScheduler) {
    super(memoryLeakMonitor, subscribeOnScheduler, observeOnScheduler);
    this.settingsManager = settingsManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Boolean optIn) {
    // Deferring makes the write happen when the observable is subscribed to, not when it is built.
    return Observable.defer(() -> persistOptIn(optIn));
  }

  private Observable persistOptIn(Boolean optIn) {
    settingsManager.setOptedIntoMemories(optIn);
    // Emits the value read back after the write instead of the requested one, so callers see what
    // was actually stored.
    return Observable.just(settingsManager.optedIntoMemories());
  }
}
