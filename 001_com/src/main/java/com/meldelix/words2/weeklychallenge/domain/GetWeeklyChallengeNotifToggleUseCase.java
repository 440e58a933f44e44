/*
 * Reports whether the user is opted into the weekly challenge as a one-item Boolean stream read
 * from WeeklyChallengeManager. The leak monitor and the two schedulers go to the base UseCase.
 */
package com.meldelix.words2.weeklychallenge.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetWeeklyChallengeNotifToggleUseCase extends UseCase<Boolean, Void> {

    private WeeklyChallengeManager challengeManager;

    @Inject
    public GetWeeklyChallengeNotifToggleUseCase(WeeklyChallengeManager challengeManager,
                                         MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                         @Named("scheduler_observer") Scheduler observerScheduler){
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.challengeManager = challengeManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void requestValues) {
        return Observable.defer(() -> optedInObservable());
    }

    private Observable optedInObservable(){
        // Emits the single flag and then completes.
        return Observable.just(challengeManager.isOptedIn());
    }
}
