package com.meldelix.words2.contacts.domain;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Sends the player's opt-in choice to the contacts manager.
 */
public class SetFindFriendsFromContactNotifUseCase extends UseCase<Boolean, Boolean> {
    private W2ContactsManager contactsManager;

    @Inject
    public SetFindFriendsFromContactNotifUseCase(W2ContactsManager contactsManager,
                                                 MemoryLeakMonitor memoryLeakMonitor,
                                                 @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                 @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.contactsManager = contactsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final Boolean optedIn) {
        // Deferring runs the update on subscription, on the subscriber scheduler, not at build
        // time.
        return Observable.defer(() -> setOptedIn(optedIn));
    }

    /**
     * Always emits true straight away, without waiting for the callback; both success and failure
     * from the manager are ignored.
     */
    private Observable setOptedIn(Boolean optedIn) {
        this.contactsManager.setUserOptedIn(optedIn, new AppModelCallback<Boolean>() {
            @Override
            public void onComplete(Boolean success) {

            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {

            }
        });
        return Observable.just(true);
    }
}
