package com.meldelix.words2.contacts.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits whether the player has opted in to finding friends from contacts.
 */
public class GetFindFriendsFromContactNotifUseCase extends UseCase<Boolean, Void>
{
    private W2ContactsManager contactsManager;

    @Inject
    public GetFindFriendsFromContactNotifUseCase(W2ContactsManager contactsManager,
                                                 MemoryLeakMonitor memoryLeakMonitor,
                                                 @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                 @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.contactsManager = contactsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        // Deferring reads the opt-in flag when someone subscribes, not when the observable is
        // built.
        return Observable.defer(() -> fetchOptedIn());
    }

    private Observable fetchOptedIn() {
        return Observable.just(this.contactsManager.hasPlayerOptedIn());
    }
}
