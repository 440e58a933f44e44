/*
 * Uploads log entries either immediately or through a shared buffer that releases entries every 10
 * seconds or at 10 entries. Both paths stamp each entry with platform and server-adjusted time,
 * then post it through WFLogProvider on the executor scheduler. sendZLogBatched creates the buffer
 * subject lazily, and flushBuffer tears it down; onEventDispatched calls flushBuffer when an event
 * has ordinal 9. The next batched log then starts a new subject. Every method touching
 * batchSubject is synchronized on this instance.
 */
package com.meldelix.wwf3.log.domain;

import com.chartboost.heliumsdk.impl.ZLogErrorHandler;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.log.data.WFLogProvider;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.functions.Action1;
import rx.functions.Actions;
import rx.subjects.PublishSubject;

@Singleton
public class ZLogManager implements EventBus.IEventHandler {

    public final WFLogProvider logProvider;
    public final ServerTimeProvider serverTimeProvider;

    /**
     * Null until the first batched log and again after each flush. It is only read or written
     * under the instance lock.
     */
    public PublishSubject<JsonObject> batchSubject;

    @Inject
    public ZLogManager(WFLogProvider logProvider, ServerTimeProvider serverTimeProvider, EventBus eventBus) {
        this.logProvider = logProvider;
        this.serverTimeProvider = serverTimeProvider;
        // Only this event type is registered here; onEventDispatched additionally checks the
        // ordinal before flushing.
        eventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);
    }

    /**
     * Mutates the object in place, so sent entries carry these fields only if jsonValue() returns
     * the same object on each call.
     */
    public void addCommonFields(final JsonObject jsonObject) {
        jsonObject.addProperty("platform", "android");
        jsonObject.addProperty("timestamp", serverTimeProvider.getClientServerAdjustedTime());
    }

    public final synchronized void startBatchSubject() {
        // A subject that still has its buffer subscriber is completed first, so its pending
        // entries are emitted instead of lost when the field is replaced. The nested flushBuffer
        // call re-enters the same lock.
        if (batchSubject != null && batchSubject.hasObservers()) {
            flushBuffer();
        }

        batchSubject = PublishSubject.create();
        batchSubject
                .subscribeOn(W2Schedulers.executorScheduler())
                // emits every 10 seconds or once 10 logs are collected
                .buffer(10L, TimeUnit.SECONDS, 10)
                .subscribe(jsonObjects -> {
                    for (JsonObject jsonObject : jsonObjects) {
                        logProvider.logEventSingle(jsonObject, "default")
                                .subscribeOn(W2Schedulers.executorScheduler())
                                .subscribe(new LogResponseAction(), ZLogErrorHandler.INSTANCE);
                    }
                }, Actions.empty());
    }

    /**
     * Completing the subject makes buffer() emit what it holds; synchronized against
     * sendZLogBatched.
     */
    public synchronized void flushBuffer() {
        if (batchSubject != null) {
            batchSubject.onCompleted();
            // Clearing the field makes the next sendZLogBatched start a fresh subject rather than
            // push into a completed one.
            batchSubject = null;
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only events whose type ordinal is 9 trigger a flush; other dispatched events are
        // ignored.
        if (event.getEventType().ordinal() == 9) {
            flushBuffer();
        }
    }

    public synchronized void sendZLogBatched(ZLog log) {
        addCommonFields(log.jsonValue());

        // Creates the buffer on first use. Because the field is null here, startBatchSubject's
        // flush branch never runs on this path.
        if (batchSubject == null) {
            startBatchSubject();
        }

        batchSubject.onNext(log.jsonValue());
    }

    /**
     * Bypasses the buffer and sends at the entry's own level. It is not synchronized because it
     * never touches batchSubject.
     */
    public void sendZLogImmediate(ZLog log) {
        addCommonFields(log.jsonValue());

        logProvider.logEventSingle(log.jsonValue(), log.level())
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), ZLogErrorHandler.INSTANCE);
    }

    /**
     * A non-2xx response only prints a stack trace; the entry is not retried.
     */
    private static class LogResponseAction implements Action1<Response<Void>> {
        @Override
        public void call(Response<Void> defaultResponse) {
            if (!defaultResponse.isSuccessful()) {
                new RuntimeException("Failed to upload log.").printStackTrace();
            }
        }
    }
}
