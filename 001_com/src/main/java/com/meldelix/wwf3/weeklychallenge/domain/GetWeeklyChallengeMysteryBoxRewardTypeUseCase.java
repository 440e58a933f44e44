/*
 * Decides which mystery box type the weekly challenge rewards. The reward package name is read
 * from the economy config only when a subscriber arrives. An empty or null name yields
 * MysteryBoxType.NONE. Any other name is handed to the general mystery box reward type use case,
 * whose stream becomes the result.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import android.text.TextUtils;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Uses the EOS config to get the mystery box reward type of the weekly challenge.
 */
public class GetWeeklyChallengeMysteryBoxRewardTypeUseCase extends UseCase<MysteryBoxType, Void> {

    private EconomyEOSConfig economyConfig;
    private GetMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase;

    @Inject
    public GetWeeklyChallengeMysteryBoxRewardTypeUseCase(EconomyEOSConfig economyConfig,
                                                         GetMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase,
                                                         MemoryLeakMonitor memoryLeakMonitor,
                                                         @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                         @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyConfig = economyConfig;
        this.mysteryBoxRewardTypeUseCase = mysteryBoxRewardTypeUseCase;
    }

    @Override
    public Observable<MysteryBoxType> buildUseCaseObservable(Void noParam) {
        return Observable.defer(this::loadRewardType);
    }

    private Observable loadRewardType() {
        String rewardPackageName = this.economyConfig.getWeeklyChallengeRewardPackage();

        // TextUtils.isEmpty is true for both null and "", so a missing config value returns NONE
        // without calling the delegate.
        if (TextUtils.isEmpty(rewardPackageName)) {
            return Observable.just(MysteryBoxType.NONE);
        }

        // Returns the delegate's own stream from buildUseCaseObservable, so whatever it emits for
        // this package name reaches this use case's subscriber unchanged.
        return mysteryBoxRewardTypeUseCase.buildUseCaseObservable(rewardPackageName);
    }
}
