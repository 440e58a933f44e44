/*
 * Emits the StreakData for the opponent whose id is passed as the use case input, delegating
 * entirely to the streak manager.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Gets the streak data with the user of the given id
 */
public class GetStreakWithUserUseCase extends UseCase<StreakData, Long> {
    private StreaksManager streaksManager;

    @Inject
    public GetStreakWithUserUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                    StreaksManager streaksManager,
                                    @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                    @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.streaksManager = streaksManager;
    }

    @Override
    public Observable<StreakData> buildUseCaseObservable(Long data) {
        // No defer is used here, so the manager call runs as soon as the observable is built
        // rather than at subscription. What it emits, and when, is decided by the manager.
        return this.streaksManager.getStreakWithUserObservable(data);
    }
}
