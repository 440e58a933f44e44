/*
 * Adapts an Android Handler to ExoPlayer's HandlerWrapper interface by passing every call straight
 * to it, so messages and runnables run on that handler's Looper thread.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.util.HandlerWrapper;

public final class HandlerWrapperImpl implements HandlerWrapper {

    public final Handler handler;

    public HandlerWrapperImpl(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Looper getLooper() {
        return handler.getLooper();
    }

    @Override
    public Message obtainMessage(int what) {
        // Obtained messages have this handler as target but are not queued until sent.
        return handler.obtainMessage(what);
    }

    @Override
    public Message obtainMessage(int what, Object obj) {
        return handler.obtainMessage(what, obj);
    }

    @Override
    public Message obtainMessage(int what, int arg1, int arg2) {
        return handler.obtainMessage(what, arg1, arg2);
    }

    @Override
    public Message obtainMessage(int what, int arg1, int arg2, Object obj) {
        return handler.obtainMessage(what, arg1, arg2, obj);
    }

    @Override
    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    @Override
    public boolean sendEmptyMessageAtTime(int what, long uptimeMs) {
        // uptimeMs is on the SystemClock.uptimeMillis() clock, the time base Handler uses for
        // scheduled messages.
        return handler.sendEmptyMessageAtTime(what, uptimeMs);
    }

    @Override
    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    @Override
    public void removeCallbacksAndMessages(Object token) {
        // Per Handler, a null token removes all pending callbacks and messages.
        handler.removeCallbacksAndMessages(token);
    }

    @Override
    public boolean post(Runnable runnable) {
        // Returns false when the handler could not enqueue, such as when its looper is quitting.
        return handler.post(runnable);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMs) {
        return handler.postDelayed(runnable, delayMs);
    }
}
