/*
 * Delivers events to subscribers on the EventBus executor. enqueue adds a pooled post to the
 * shared queue and submits this object as a task when no runner is active. run drains that queue,
 * waiting up to a second for new posts, and stops once the queue is still empty after a check
 * under the instance lock. The volatile running flag tells enqueue whether a runner is already
 * draining.
 */
package com.chartboost.heliumsdk.impl;

import java.util.logging.Level;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts events in background.
 *
 */
public final class AsyncPoster implements Runnable, PostingQueue {
    public final PendingPostQueue queue;
    public final EventBus eventBus;
    public volatile boolean running;

    public AsyncPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    @Override
    public void enqueue(SubscriberMethod subscriberMethod, Object event) {
        PoolMessage pendingPost = PoolMessage.obtain(subscriberMethod, event);
        // Both this block and the runner's final empty check lock this object, so a post added
        // here is either polled by that check or causes a new task to be submitted.
        synchronized (this) {
            queue.enqueue(pendingPost);
            if (!running) {
                running = true;
                eventBus.executorService.execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            try {
                while (true) {
                    PoolMessage pendingPost;
                    // Wait up to one second for a post to arrive
                    synchronized (queue) {
                        if (queue.head == null) {
                            queue.wait(1000);
                        }
                        pendingPost = queue.poll();
                    }
                    if (pendingPost == null) {
                        synchronized (this) {
                            // Check again, this time in synchronized
                            pendingPost = queue.poll();
                            if (pendingPost == null) {
                                running = false;
                                return;
                            }
                        }
                    }
                    eventBus.invokeSubscriber(pendingPost);
                }
            } catch (InterruptedException e) {
                // On interruption the runner logs and exits; the finally block clears running so
                // the next enqueue submits a fresh task.
                eventBus.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
            }
        } finally {
            running = false;
        }
    }

}
