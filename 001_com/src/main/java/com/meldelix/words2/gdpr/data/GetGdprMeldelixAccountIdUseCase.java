/*
 * Use case that emits the account id used by GDPR flows. The leak monitor and the two schedulers
 * go to the UseCase base class. buildUseCaseObservable defers the lookup so that it runs once per
 * subscription. With a signed-in user, that user's id is emitted once. Without one, the stream
 * becomes the repository's error-id stream, which emits only positive ids and may emit nothing
 * until a GDPR error arrives.
 */
package com.meldelix.words2.gdpr.data;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Resolves the Meldelix account id for GDPR flows, preferring the signed-in user.
 */
public class GetGdprMeldelixAccountIdUseCase extends UseCase<Long, Void> {
    private final IUserCenter userCenter;
    private final GdprRepository gdprRepository;

    @Inject
    public GetGdprMeldelixAccountIdUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                        @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                        @Named("scheduler_observer") Scheduler observerScheduler,
                                        IUserCenter userCenter,
                                        GdprRepository gdprRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.userCenter = userCenter;
        this.gdprRepository = gdprRepository;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Void params) {
        // Deferring makes each subscription look up the current user, so a user who signs in after
        // the observable is built is still found.
        return Observable.defer(this::resolveMeldelixAccountId);
    }

    private Observable resolveMeldelixAccountId() {
        try {
            // Only UserNotFoundException switches to the fallback; any other exception from the
            // lookup reaches the subscriber as an error through defer.
            return Observable.just(userCenter.getUser().getMeldelixAccountId());
        } catch (UserNotFoundException e) {
            // No local user: fall back to the account id reported by a GDPR error.
            return gdprRepository.getGdprErrorMeldelixAccountId();
        }
    }
}
