/*
 * Emits the logged-in user's ID as a single value, or an error carrying UserNotFoundException when
 * no user is found. The lookup runs only when something subscribes, and the base UseCase is given
 * the leak monitor and the schedulers that it uses.
 */
package com.meldelix.words2.users;

import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Returns the ID of the currently logged in user. If not logged in, returns an error containing
 * {@link UserNotFoundException}.
 */
public class GetCurrentUserIdUseCase extends UseCase<Long, Void> {

    private final Words2UserCenter userCenter;

    @Inject
    public GetCurrentUserIdUseCase(Words2UserCenter userCenter, MemoryLeakMonitor monitor,
                            @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                            @Named("scheduler_observer") Scheduler observeScheduler) {
        // Hands the monitor and both schedulers to UseCase, which handles threading for the
        // observable built below.
        super(monitor, subscribeScheduler, observeScheduler);
        this.userCenter = userCenter;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Void aVoid) {
        // defer puts off the user lookup until subscription time, so each subscriber reads the
        // current user rather than the user at build time.
        return Observable.defer(() -> {
            try {
                return Observable.just(userCenter.getUserId());
            } catch (UserNotFoundException e) {
                // Sends the checked exception through the stream as an error instead of throwing
                // it out of the lambda.
                return Observable.error(e);
            }
        });
    }
}
