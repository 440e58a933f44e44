/*
 * Logs the user out of Facebook through the injected FacebookManager and then emits true. The
 * caller supplies the auth listener as input. The application object is passed to logout alongside
 * that listener. The logout runs only when the returned observable is subscribed.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.facebook.ui.FacebookAuthListener;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetFacebookLoggedOutUseCase extends UseCase<Boolean, FacebookAuthListener> {

  /**
   * Package-private, unlike the manager field; it is passed as the first argument of every logout
   * call.
   */
  Words2Application application;
  private FacebookManager facebookManager;

  @Inject
  public SetFacebookLoggedOutUseCase(
      Words2Application application,
      MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler,
      FacebookManager facebookManager) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

    this.application = application;
    this.facebookManager = facebookManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(FacebookAuthListener data) {
    // defer delays the logout until subscription, and each further subscription calls logout
    // again.
    return Observable.defer(() -> logout(this, data));
  }

  public static Observable logout(
      SetFacebookLoggedOutUseCase setFacebookLoggedOutUseCase, FacebookAuthListener data) {
    // The argument must also implement FacebookListener; otherwise the cast throws a
    // ClassCastException, which defer delivers to the subscriber as an error.
    setFacebookLoggedOutUseCase.facebookManager.logout(setFacebookLoggedOutUseCase.application, (FacebookListener) data);
    // Emits true once logout returns, whatever that call goes on to report through the listener.
    return Observable.just(true);
  }
}
