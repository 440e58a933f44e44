/*
 * Base for operations exposed as Rx Observables: a subclass builds the Observable for an input,
 * and execute subscribes to it with the schedulers given at construction applied. Every execute
 * variant passes something to the memory leak monitor, either the subscriber or the resulting
 * subscription, and returns the Subscription so the caller can unsubscribe, for example by handing
 * it to a presenter's registerSubscription.
 */
package com.meldelix.words2.base.fragmentmvp;

import androidx.annotation.NonNull;

import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Actions;

public abstract class UseCase<Result, Input> {
  protected DLog.DLogCategory LOG_CATEGORY = DLog.newCategory("UseCase", true);


  protected final Scheduler mSubscribeOn;
  protected final Scheduler mObserveOn;

  protected final MemoryLeakMonitor mMemoryLeakMonitor;

  public UseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscribeOn, Scheduler observeOn) {
    super();
    mMemoryLeakMonitor = memoryLeakMonitor;
    mSubscribeOn = subscribeOn;
    mObserveOn = observeOn;
  }

  /**
   * subscribeOn sets where the Observable's work runs and observeOn where results are delivered;
   * both come from the constructor.
   */
  protected Observable.Transformer<Result, Result> applySchedulers() {
    return observable -> observable
        .subscribeOn(mSubscribeOn)
        .observeOn(mObserveOn);
  }

  public abstract Observable<Result> buildUseCaseObservable(Input input);


  public Subscription execute(Input input, Subscriber<Result> subscriber) {
    mMemoryLeakMonitor.monitorForLeak(subscriber);
    return buildUseCaseObservable(input)
        .compose(applySchedulers())
        .subscribe(subscriber);
  }

  /**
   * Errors and completion go to private default handlers, so an error does not surface as
   * OnErrorNotImplementedException.
   */
  public Subscription execute(Input input, @NonNull Action1<Result> onSuccess) {
    Subscription subscription = buildUseCaseObservable(input)
        .compose(applySchedulers())
        .subscribe(
            onSuccess,
            throwable -> defaultOnError(input, throwable),
            () -> defaultOnComplete(input)
        );
    mMemoryLeakMonitor.monitorForLeak(subscription);

    return subscription;
  }

  public Subscription execute(Input input, @NonNull Action1<Result> onSuccess, Action1<Throwable> onError) {
    Subscription subscription = buildUseCaseObservable(input)
        .compose(applySchedulers())
        .subscribe(
            onSuccess,
            onError,
            () -> defaultOnComplete(input)
        );
    mMemoryLeakMonitor.monitorForLeak(subscription);

    return subscription;
  }

  /**
   * Runs only for side effects: results are discarded through an empty action.
   */
  public Subscription execute(Input input) {
    return execute(input, Actions.empty());
  }


  private void defaultOnError(Input in, Throwable t) {
  }

  private void defaultOnComplete(Input in) {
  }
}
