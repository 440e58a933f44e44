/*
 * Wraps Helpshift registration as a use case that emits a Boolean and takes no input, so callers
 * pass null. The base class gets the leak monitor and the two schedulers; the registration work
 * itself is built per subscription and retried through RetryWithDelay.
 */
package com.meldelix.wwf3.helpshift.domain;

import com.chartboost.heliumsdk.impl.HelpshiftRegisterFunc;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.wwf3.common.network.utils.RetryWithDelay;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.pushnotification.domain.PushNotifManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class RegisterHelpshiftUseCase extends UseCase<Boolean, Void> {

  /**
   * Set once at construction and never reassigned; it is the only state this subclass adds.
   */
  public final PushNotifManager pushNotifManager;

  @Inject
  public RegisterHelpshiftUseCase(Words2Application application,
                                  ExceptionLogger exceptionLogger,
                                  MemoryLeakMonitor memoryLeakMonitor,
                                  PushNotifManager pushNotifManager,
                                  @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                  @Named("scheduler_observer") Scheduler observerScheduler) {
    // Only the leak monitor and schedulers reach the base class, with the subscriber scheduler
    // before the observer scheduler as their names mark them.
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.pushNotifManager = pushNotifManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Void dataSource) {

    // Registration is deferred until subscription and retried on failure.
    return Observable.defer(new HelpshiftRegisterFunc(this))
            .retryWhen(new RetryWithDelay(2, 1000));
  }
}
