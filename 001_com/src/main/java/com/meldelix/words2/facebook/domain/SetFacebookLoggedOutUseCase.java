/*
 * Wraps a Facebook logout as an Rx use case. The base UseCase receives the leak monitor and the
 * subscriber and observer schedulers. Building the observable calls FacebookManager.logout with
 * the application and the caller's listener, then emits true.
 */
package com.meldelix.words2.facebook.domain;
import com.meldelix.wwf3.facebook.domain.FacebookListener;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.facebook.ui.FacebookAuthListener;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetFacebookLoggedOutUseCase extends UseCase<Boolean, FacebookAuthListener> {
    private FacebookManager facebookManager;
    Words2Application application;

    @Inject
    public SetFacebookLoggedOutUseCase(Words2Application application, MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                       @Named("scheduler_observer") Scheduler observerScheduler, FacebookManager facebookManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.application = application;
        this.facebookManager = facebookManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(FacebookAuthListener facebookAuthListener) {
        // defer holds back the logout until something subscribes, so building the observable has
        // no side effect.
        return Observable.defer(() -> {
            return logOutOfFacebook(facebookAuthListener);
        });
    }

    private Observable logOutOfFacebook(FacebookAuthListener facebookAuthListener) {
        // The listener must also implement FacebookListener, or this cast throws
        // ClassCastException. The true emitted next is fixed and does not reflect whether the
        // logout worked.
        facebookManager.logout(application, (FacebookListener) facebookAuthListener);
        return Observable.just(true);
    }
}
