/*
 * Records the user's opt-in for finding friends through contacts via the injected
 * W2ContactsManager and emits true. The manager reports its result through a callback, and this
 * use case ignores that callback. The call happens only on subscription.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetFindFriendsFromContactNotifUseCase extends UseCase<Boolean, Boolean> {

  private W2ContactsManager contactsManager;

  @Inject
  public SetFindFriendsFromContactNotifUseCase(
      W2ContactsManager contactsManager,
      MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler) {
    // The leak monitor and the named schedulers go only to the UseCase superclass; this class
    // keeps just the contacts manager.
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

    this.contactsManager = contactsManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Boolean data) {
    // defer runs the opt-in call at subscription time, and again on each further subscription.
    return Observable.defer(() -> applyUserOptedIn(this, data));
  }

  public static Observable applyUserOptedIn(
      SetFindFriendsFromContactNotifUseCase setFindFriendsFromContactNotifUseCase, Boolean data) {
    // Both callback methods are empty, so the outcome and any error code or message from
    // setUserOptedIn are dropped.
    setFindFriendsFromContactNotifUseCase.contactsManager.setUserOptedIn(data, new AppModelCallback<Boolean>() {
      @Override
      public final void onComplete(Boolean data) {
      }

      @Override
      public final void onError(AppModelErrorCode errorCode, String errorMessage) {
      }
    });
    // Emits true right after setUserOptedIn returns; the value does not depend on whether
    // onComplete or onError ever runs.
    return Observable.just(true);
  }
}
