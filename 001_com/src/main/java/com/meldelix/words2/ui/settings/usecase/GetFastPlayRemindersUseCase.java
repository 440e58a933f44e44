/*
 * Exposes whether fast-mode notifications are enabled, as reported by the fast mode manager,
 * through an observable that emits a single Boolean.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.managers.FastModeManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetFastPlayRemindersUseCase extends UseCase<Boolean, Void> {
    /**
     * The only source of the emitted value.
     */
    private FastModeManager fastModeManager;

    @Inject
    public GetFastPlayRemindersUseCase(final FastModeManager fastModeManager,
                                     final MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
                                     @Named("scheduler_observer") final Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.fastModeManager = fastModeManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void arg) {
        // Wrapped in defer so the manager is queried at subscription time, once per subscriber,
        // rather than when the observable is built; the Void argument is ignored.
        return Observable.defer(() -> Observable.just(Boolean.valueOf(fastModeManager.areFastModeNotificationsEnabled())));
    }
}
