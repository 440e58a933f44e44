/*
 * Emits the play-someone-new setting as a Boolean derived from the DiscoverManager's opt-out flag
 * at subscription time.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetPlaySomeoneNewNotifUseCase extends UseCase<Boolean, Void> {

    private DiscoverManager discoverManager;

    @Inject
    public GetPlaySomeoneNewNotifUseCase(
            final DiscoverManager discoverManager,
            final MemoryLeakMonitor memoryLeakMonitor,
            final @Named("scheduler_subscriber") Scheduler subScheduler,
            final @Named("scheduler_observer") Scheduler obsScheduler) {
        super(memoryLeakMonitor, subScheduler, obsScheduler);
        this.discoverManager = discoverManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void params) {
        // The flag is negated: hasPlayerOptedOut() returning true emits false, and returning false
        // emits true, so the emitted value is true when the option is on.
        return Observable.defer(() -> Observable.just(!discoverManager.hasPlayerOptedOut()));
    }
}
