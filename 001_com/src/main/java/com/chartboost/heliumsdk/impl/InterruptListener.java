package com.chartboost.heliumsdk.impl;

/**
 * Listener notified when a thread is interrupted.
 */
public interface InterruptListener {
    /**
     * Called when a thread is interrupted.
     *
     * @param e The {@link InterruptedException} caught when the thread was interrupted.
     */
    void onInterrupted(InterruptedException e);
}
