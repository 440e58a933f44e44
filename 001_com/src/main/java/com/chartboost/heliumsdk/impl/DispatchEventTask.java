/*
 * Runnable that, when run, delivers one ExoPlayer EventDispatcher event to the holder's a_5.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.util.EventDispatcher;

public final class DispatchEventTask implements Runnable {
    public final EventDispatcher.a listenerHolder;

    public DispatchEventTask(EventDispatcher.a holder, EventDispatcher.Event event) {
        this.listenerHolder = holder;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventDispatcher.a holder = this.listenerHolder;
        EventDispatcher.Event event = this.event;
        // The holder's boolean a is read when run executes, not when the task is built, so a value
        // set after posting still stops delivery.
        if (holder.a) {
            return;
        }
        event.sendTo(holder.a_5);
    }

    public final EventDispatcher.Event event;
}
