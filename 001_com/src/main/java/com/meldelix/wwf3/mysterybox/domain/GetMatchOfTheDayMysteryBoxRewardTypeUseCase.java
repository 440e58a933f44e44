/*
 * Gets the mystery box reward type for an identifier by running GetMysteryBoxRewardTypeUseCase
 * with the same identifier and passing each type it emits through two mapping steps. The first
 * step returns the type unchanged, and the second turns FALLBACK into NONE. The memory-leak
 * monitor and both schedulers are only passed on to the UseCase constructor.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetMatchOfTheDayMysteryBoxRewardTypeUseCase extends UseCase<MysteryBoxType, String> {

    private GetMysteryBoxRewardTypeUseCase rewardTypeUseCase;
    
    @Inject
    public GetMatchOfTheDayMysteryBoxRewardTypeUseCase(MemoryLeakMonitor memoryLeakMonitor,
            GetMysteryBoxRewardTypeUseCase rewardTypeUseCase,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.rewardTypeUseCase = rewardTypeUseCase;
    }

    @Override
    public Observable<MysteryBoxType> buildUseCaseObservable(String identifier) {
        // defer builds the wrapped observable only when it is subscribed to, so each subscription
        // starts its own lookup through the wrapped use case.
        return Observable.defer(() -> loadRewardType(identifier));
    }

    private Observable<MysteryBoxType> loadRewardType(String identifier) {
        // The steps run in order for every emitted type: resolve first, then normalize.
        return rewardTypeUseCase.buildUseCaseObservable(identifier)
                .map(rewardType -> resolveRewardType(identifier, rewardType))
                .map(GetMatchOfTheDayMysteryBoxRewardTypeUseCase::normalizeRewardType);
    }

    /**
     * The result is the rewardType given by the wrapped use case for this identifier.
     */
    private static MysteryBoxType resolveRewardType(String identifier, MysteryBoxType rewardType) {
        return rewardType;
    }

    private static MysteryBoxType normalizeRewardType(MysteryBoxType rewardType) {
        // FALLBACK is reported as NONE, so subscribers of this use case never receive FALLBACK;
        // every other type passes through as it is.
        if (rewardType == MysteryBoxType.FALLBACK) {
            return MysteryBoxType.NONE;
        }
        return rewardType;
    }
}
