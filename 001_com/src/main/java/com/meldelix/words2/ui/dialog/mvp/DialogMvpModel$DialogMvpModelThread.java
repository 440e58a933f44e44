package com.meldelix.words2.ui.dialog.mvp;

import android.os.HandlerThread;

/**
 * Handler thread that keeps a reference back to the model it updates.
 */
public class DialogMvpModel$DialogMvpModelThread<D extends DialogMvpModel$DialogMvpData> extends HandlerThread {
    /**
     * Holds the model strongly, keeping it alive for as long as this thread object is reachable.
     */
    final DialogMvpModel model;

    public DialogMvpModel$DialogMvpModelThread(DialogMvpModel model, String name) {
        this(model, name, Thread.NORM_PRIORITY);
    }

    /**
     * Priority is passed to HandlerThread; the two-argument form uses Thread.NORM_PRIORITY.
     */
    public DialogMvpModel$DialogMvpModelThread(DialogMvpModel model, String name, int priority) {
        super(name, priority);
        this.model = model;
    }
}
