/*
 * Use case that emits the current user's account id, read from the User record. It emits -1 when
 * getUser throws UserNotFoundException, so a missing user completes normally with one value where
 * the user-id use case would fail.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetCurrentUserMeldelixIdUseCase extends UseCase<Long, Void> {
  private final IUserCenter userCenter;

  /* package */ @Inject
  GetCurrentUserMeldelixIdUseCase(final MemoryLeakMonitor monitor,
                               final @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                               final @Named("scheduler_observer") Scheduler observerScheduler, IUserCenter userCenter) {
    super(monitor, subscriberScheduler, observerScheduler);

    this.userCenter = userCenter;
  }

  @Override
  public Observable<Long> buildUseCaseObservable(Void domainRequest) {
    // Deferred so the user is read at each subscription and not when the observable is built.
    return Observable.defer(this::fetchMeldelixId);
  }

  private Observable fetchMeldelixId() {
    // Stays at -1 unless getUser succeeds, so callers must treat -1 as no user and not as a real
    // id.
    long meldelixId = -1;
    try {
      final User user = this.userCenter.getUser();
      meldelixId = user.getMeldelixAccountId();
    } catch (UserNotFoundException exception) {
      // no current user: emit -1
    }
    return Observable.just(meldelixId);
  }
}
