/*
 * Records through the streaks repository that the streaks first-time experience has been seen,
 * then emits true. The Boolean input is never read.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.streaks.data.StreaksRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetHasSeenStreaksFtueUseCase extends UseCase<Boolean, Boolean> {
    private StreaksRepository streaksRepository;

    @Inject
    public SetHasSeenStreaksFtueUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                        @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                        @Named("scheduler_observer") Scheduler observerScheduler,
                                        StreaksRepository streaksRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.streaksRepository = streaksRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean data) {
        // defer delays the repository write until subscription, so building the observable alone
        // changes nothing. Each new subscription writes again.
        return Observable.defer(this::markFtueSeen);
    }

    private Observable markFtueSeen() {
        streaksRepository.setHasSeenFtue();
        return Observable.just(true);
    }
}
