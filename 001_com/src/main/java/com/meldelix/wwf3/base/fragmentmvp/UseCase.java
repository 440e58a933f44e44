/*
 * Base for asynchronous operations. Subclasses build an Rx Observable from an input, and the
 * execute overloads subscribe to it with the work done on subscribeScheduler and results delivered
 * on observeScheduler. Each overload hands the subscriber or the returned subscription to the
 * memory leak monitor. Each returns the Subscription so the caller can cancel it, for instance
 * through a presenter's registerSubscription.
 */
package com.meldelix.wwf3.base.fragmentmvp;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.common.utils.DLog;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Actions;

/**
 * Abstract class for a UseCase that retrieves data and uses Subscriber to notify the result.
 */

public abstract class UseCase<Result, Input>
{
    public final Scheduler observeScheduler;
    public final Scheduler subscribeScheduler;
    public final MemoryLeakMonitor memoryLeakMonitor;

    public UseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscribeScheduler, Scheduler observeScheduler)
    {
        DLog.newCategory("UseCase", true);
        this.memoryLeakMonitor = memoryLeakMonitor;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public abstract Observable<Result> buildUseCaseObservable(Input input);

    public Observable.Transformer<Result, Result> applySchedulers()
    {
        // do the work on the subscribe scheduler and deliver results on the observe scheduler
        return observable -> observable.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }

    /**
     * The caller's subscriber handles onError and onCompleted itself. Here the monitor watches the
     * subscriber rather than the subscription.
     */
    public Subscription execute(Input input, Subscriber<Result> useCaseSubscriber)
    {
        memoryLeakMonitor.monitorForLeak(useCaseSubscriber);
        return this.buildUseCaseObservable(input)
                .compose(applySchedulers())
                .subscribe(useCaseSubscriber);
    }

    /**
     * Errors go to onExecuteEnd instead of being thrown, because RxJava 1 raises
     * OnErrorNotImplementedException when subscribe gets no error action.
     */
    public Subscription execute(Input input, @NonNull Action1<Result> onNext)
    {
        Subscription subscription = this.buildUseCaseObservable(input)
                .compose(applySchedulers())
                .subscribe(
                        onNext,
                        throwable -> onExecuteEnd(),
                        () -> onExecuteEnd()
                );
        memoryLeakMonitor.monitorForLeak(subscription);
        return subscription;
    }

    public Subscription execute(Input input, @NonNull Action1<Result> onNext, Action1<Throwable> onError)
    {
        Subscription subscripion = this.buildUseCaseObservable(input)
                .compose(applySchedulers())
                .subscribe(
                        onNext,
                        onError,
                        () -> onExecuteEnd()
                );

        memoryLeakMonitor.monitorForLeak(subscripion);
        return subscripion;
    }

    /**
     * Runs the observable for its side effects only, discarding results and errors.
     */
    public Subscription execute(Input input)
    {
        return execute(input, Actions.empty());
    }

    public final void onExecuteStart()
    {
    }

    public final void onExecuteEnd()
    {
    }
}
