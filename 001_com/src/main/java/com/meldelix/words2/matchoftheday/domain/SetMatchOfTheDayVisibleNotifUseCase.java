/*
 * Turns a Boolean opt-in choice into an observable that saves the match-of-the-day setting,
 * records it in analytics and then emits true.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetMatchOfTheDayVisibleNotifUseCase extends UseCase<Boolean, Boolean> {
	
	private MatchOfTheDayManager matchOfTheDayManager;
	private RNSettingsManager rnSettingsManager;

	@Inject
    public SetMatchOfTheDayVisibleNotifUseCase (MatchOfTheDayManager matchOfTheDayManager,
												MemoryLeakMonitor memoryLeakMonitor,
												RNSettingsManager rnSettingsManager,
												@Named("scheduler_subscriber") Scheduler subscriberScheduler,
												@Named("scheduler_observer") Scheduler observerScheduler) {
		super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.rnSettingsManager = rnSettingsManager;
    }

	@Override
	public Observable<Boolean> buildUseCaseObservable(Boolean enableDisable) {
		// defer postpones the side effects until subscription, so building the observable changes
		// no setting, and each new subscription applies the choice again.
		return Observable.defer(() -> applyVisibility(enableDisable));
	}

	private Observable applyVisibility(Boolean enableDisable){
		// The setting is saved first and then tracked; the emitted true carries no result from
		// either call, and an exception from either reaches the subscriber as an error through
		// defer.
		this.rnSettingsManager.setOptedIntoMatchOfTheDay(enableDisable);
		this.matchOfTheDayManager.trackUserEnabled(enableDisable);
		return Observable.just(true);
	}
}
