package com.meldelix.wwf2.free;

import com.meldelix.words2.jni.Words2Callbacks;

/**
 * Runs on the GL thread when a move could not be sent: the board refreshes its move state, so the
 * unsent move is shown again.
 */
public final class SubmitMoveFailedRunnable implements Runnable {
    private SubmitMoveFailedRunnable() {
    }

    /**
     * Each call returns a new instance. The runnable holds no state.
     */
    public static Runnable lambdaFactory$() {
        return new SubmitMoveFailedRunnable();
    }

    @Override
    public void run() {
        Words2Callbacks.updateMoveNotifications();
    }
}
