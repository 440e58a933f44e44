/*
 * Reports the coin cap to apply. When the user preference to show a coin cap is off, it emits
 * Long.MAX_VALUE; otherwise it forwards EconomyManager's cap observable.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetCoinCapLimitUseCase extends UseCase<Long, Void> {

    private EconomyManager economyManager;
    private Words2UserPreferences userPreferences;

    @Inject
    public GetCoinCapLimitUseCase(MemoryLeakMonitor monitor,
                                  Words2UserPreferences userPreferences,
                                  EconomyManager economyManager,
                                  @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                  @Named("scheduler_observer") Scheduler observerScheduler) {
        super(monitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
        this.userPreferences = userPreferences;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Void noData) {
        // defer makes the preference read happen at each subscription, so a change to the setting
        // between building and subscribing is picked up.
        return Observable.defer(this::getCoinCapObservable);
    }

    private Observable getCoinCapObservable() {
        if (!userPreferences.getShouldShowCoinCap()) {
            // Long.MAX_VALUE is the largest long, so no long balance can exceed it.
            return Observable.just(Long.MAX_VALUE);
        }

        return economyManager.getCoinCapLimit();
    }
}
