/*
 * Emits one Boolean telling whether the player has opted in, as reported by the contacts manager.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetFindFriendsFromContactNotifUseCase extends UseCase<Boolean, Void> {
    /**
     * The only dependency the observable reads.
     */
    private W2ContactsManager contactsManager;

    @Inject
    public GetFindFriendsFromContactNotifUseCase(final W2ContactsManager contactsManager,
                                                 final MemoryLeakMonitor memoryLeakMonitor,
                                                 @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
                                                 @Named("scheduler_observer") final Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.contactsManager = contactsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void arg) {
        // defer delays the hasPlayerOptedIn call until subscription, so resubscribing picks up an
        // opt-in change made after the observable was created; the argument is unused.
        return Observable.defer(() -> Observable.just(Boolean.valueOf(contactsManager.hasPlayerOptedIn())));
    }
}
