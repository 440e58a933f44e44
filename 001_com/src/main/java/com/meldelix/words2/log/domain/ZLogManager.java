/*
 * Sends log entries either at once or in batches. Each entry first gets a platform field and a
 * server-adjusted timestamp. Batched entries go into a PublishSubject that is created only when
 * needed. It is buffered into lists of at most ten entries or whatever arrived within ten seconds,
 * and each nonempty list is posted as one request. flushBuffer completes the subject so its
 * partial batch goes out, then clears it so the next batched entry starts a fresh one.
 * Backgrounding the app triggers a flush through the event bus registration made in the
 * constructor.
 */
package com.meldelix.words2.log.domain;

import android.util.Log;

import com.google.gson.JsonObject;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.log.data.WFBatchedLogRequestBody;
import com.meldelix.words2.log.data.WFLogProvider;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.functions.Actions;
import rx.subjects.PublishSubject;

@Singleton
public class ZLogManager implements EventBus.IEventHandler {
    private static final String logTag = ZLogManager.class.getSimpleName();

    private final ServerTimeProvider serverTimeProvider;
    private final WFLogProvider logProvider;
    /**
     * Null before the first batched entry and after each flush. It is replaced rather than reused,
     * because a completed subject ignores further items.
     */
    private PublishSubject<JsonObject> buffer;

    @Inject
    public ZLogManager(WFLogProvider logProvider, ServerTimeProvider serverTimeProvider, EventBus eventBus) {
        this.logProvider = logProvider;
        this.serverTimeProvider = serverTimeProvider;

        eventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);
    }

    /**
     * Synchronized with flushBuffer, so an entry never lands on a subject that is being completed.
     */
    public synchronized void sendZLogBatched(ZLog zlog) {
        addPlatformInfo(zlog.jsonValue());

        if (buffer == null) {
            startBuffer();
        }

        // Nothing is sent here; the buffer subscription sends later on the executor scheduler.
        buffer.onNext(zlog.jsonValue());
    }

    public void sendZLogImmediate(ZLog zlog) {
        addPlatformInfo(zlog.jsonValue());

        // Success is ignored and failures are only logged, so a lost entry is not retried.
        logProvider.logEventSingle(zlog.jsonValue(), zlog.level())
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), ZLogManager::logImmediateError);
    }

    private static void logImmediateError(Throwable throwable) {
        Log.e(logTag, String.valueOf(throwable.getMessage()));
    }

    private void addPlatformInfo(JsonObject jsonObject) {
        jsonObject.addProperty("platform", "android");
        jsonObject.addProperty("timestamp", serverTimeProvider.getClientServerAdjustedTime());
    }

    private synchronized void startBuffer() {
        if (buffer != null && buffer.hasObservers()) {
            flushBuffer();
        }

        buffer = PublishSubject.create();

        // Emits a batch every 10 seconds or once 10 logs are collected, whichever comes first
        buffer.subscribeOn(W2Schedulers.executorScheduler())
                .buffer(10, TimeUnit.SECONDS, 10)
                .subscribe(this::sendBatch, Actions.empty());
    }

    private void sendBatch(List<JsonObject> zlogs) {
        // The ten-second window can close with no entries, and those empty lists are dropped here.
        if (!ListUtils.isEmpty(zlogs)) {
            logProvider.logEventBatch(WFBatchedLogRequestBody.create(zlogs))
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(Actions.empty(), ZLogManager::logBatchError);
        }
    }

    private static void logBatchError(Throwable throwable) {
        Log.e(logTag, String.valueOf(throwable.getMessage()));
    }

    /**
     * Completing the subject makes buffer() emit the partial batch. It is synchronized against
     * sendZLogBatched.
     */
    public synchronized void flushBuffer() {
        if (buffer != null) {
            buffer.onCompleted();
            // Clearing the field lets the next sendZLogBatched call create a new subject and
            // subscription.
            buffer = null;
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only APP_BACKGROUNDED is registered, so it is the only case handled.
        switch (event.getEventType()) {
            case APP_BACKGROUNDED:
                flushBuffer();
                break;
        }
    }
}
