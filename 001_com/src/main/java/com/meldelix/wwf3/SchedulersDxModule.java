/*
 * Dagger module exposing two named RxJava schedulers: scheduler_subscriber comes from
 * W2Schedulers.executorScheduler() and scheduler_observer runs on the Android main thread, so
 * injection sites pick one by its @Named qualifier.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.common.schedulers.W2Schedulers;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

@dagger.Module
public class SchedulersDxModule {
    @Named("scheduler_subscriber")
    @Provides
    public Scheduler provideSubscribeScheduler() {
        return W2Schedulers.executorScheduler();
    }

    @Named("scheduler_observer")
    @Provides
    public Scheduler provideObserverScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
