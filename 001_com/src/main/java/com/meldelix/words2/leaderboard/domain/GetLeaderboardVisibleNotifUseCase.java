/*
 * Reads whether the leaderboard show-me preference is enabled and emits it as a single Boolean.
 * The read is deferred, so each subscription sees the value stored at that moment.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Use case that returns whether the user is shown on the leaderboard
 */
public class GetLeaderboardVisibleNotifUseCase extends UseCase<Boolean, Void> {
    private Words2UserPreferences preferences;

    /**
     * The Named qualifiers select the subscriber and observer Scheduler bindings, which are passed
     * up to UseCase with the leak monitor.
     */
    @Inject
    public GetLeaderboardVisibleNotifUseCase(Words2UserPreferences preferences, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberThread, @Named("scheduler_observer") Scheduler observerThread) {
        super(memoryLeakMonitor, subscriberThread, observerThread);
        this.preferences = preferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // The Void input is never read, so callers may pass null.
        return Observable.defer(this::fetchLeaderboardVisible);
    }

    private Observable fetchLeaderboardVisible() {
        return Observable.just(preferences.isLeaderboardShowMeEnabled());
    }
}
