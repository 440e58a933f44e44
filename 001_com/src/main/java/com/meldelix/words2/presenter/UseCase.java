/*
 * Base for single-operation reactive tasks. A subclass turns an input into an Observable in
 * buildUseCaseObservable. The execute methods wrap that observable so the work subscribes on one
 * scheduler and delivers results on another, then subscribe it and register with the leak monitor.
 */
package com.meldelix.words2.presenter;

import android.support.annotation.NonNull;

import com.meldelix.wwf3.common.utils.DLog;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Actions;

public abstract class UseCase<Result, Input> {
    protected final Scheduler observeScheduler;
    protected DLog.DLogCategory logCategory = DLog.newCategory("UseCase", true);
    protected final MemoryLeakMonitor memoryLeakMonitor;
    protected final Scheduler subscribeScheduler;

    public abstract Observable<Result> buildUseCaseObservable(Input input);

    public UseCase(MemoryLeakMonitor memoryLeakMonitor, Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.memoryLeakMonitor = memoryLeakMonitor;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * Static counterpart of applySchedulers for observables whose element type differs from
     * Result. It takes both schedulers from the given use case.
     */
    public static <Result> Observable<Result> scheduleObservable(UseCase usecase, Observable<Result> observable) {
        return observable.subscribeOn(usecase.subscribeScheduler).observeOn(usecase.observeScheduler);
    }

    protected Observable.Transformer<Result, Result> applySchedulers() {
        return observable -> observable.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }

    /**
     * This overload hands the subscriber itself to the leak monitor, before subscribing.
     */
    public Subscription execute(Input request, Subscriber<Result> subscriber) {
        this.memoryLeakMonitor.monitorForLeak(subscriber);
        return buildUseCaseObservable(request).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Errors are logged under the UseCase category rather than thrown. The returned subscription,
     * not the action, is what gets monitored.
     */
    public Subscription execute(Input request, @NonNull Action1<Result> onNext) {
        Subscription result = buildUseCaseObservable(request).compose(applySchedulers()).subscribe(onNext, throwable -> DLog.e(logCategory, "Error executing " + getClass().getSimpleName() + " with " + request, String.valueOf(throwable)), () -> DLog.d(logCategory, "Completed " + getClass().getSimpleName() + " with " + request));
        this.memoryLeakMonitor.monitorForLeak(result);
        return result;
    }

    /**
     * Fire-and-forget: results are discarded, and errors and completion are only logged.
     */
    public Subscription execute(Input request) {
        return execute(request, Actions.empty());
    }
}
