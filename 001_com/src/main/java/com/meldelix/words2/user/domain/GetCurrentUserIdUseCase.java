/*
 * Wraps the user center's id lookup in an RxJava use case that takes no request and emits the
 * current user's id once. It fails with UserNotFoundException when no user is found. The monitor
 * and both schedulers go straight to the UseCase base.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetCurrentUserIdUseCase extends UseCase<Long, Void> {
  private final Words2UserCenter userCenter;

  @Inject
  public GetCurrentUserIdUseCase(final Words2UserCenter userCenter, final MemoryLeakMonitor monitor,
                                 final @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                 final @Named("scheduler_observer") Scheduler observerScheduler) {
    super(monitor, subscriberScheduler, observerScheduler);
    this.userCenter = userCenter;
  }

  @Override
  public Observable<Long> buildUseCaseObservable(Void domainRequest) {
    // defer runs the lookup again for each subscriber, so each subscription reads the id current
    // at that moment and not at build time.
    return Observable.defer(this::fetchUserId);
  }

  private Observable fetchUserId() {
    try {
      final long userId = userCenter.getUserId();
      return Observable.just(userId);
    } catch (UserNotFoundException e) {
      // A missing user becomes an onError signal instead of a thrown exception, so subscribers
      // handle it in their error path.
      return Observable.error(e);
    }
  }
}
