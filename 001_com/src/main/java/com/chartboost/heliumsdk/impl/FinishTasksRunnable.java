/*
 * Runnable that marks each task name in the list finished with the dependency manager from
 * W2ComponentProvider, in list order, then runs onFinished if one was given.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.dependency.ui.BaseDependencyProtocol;

import java.util.List;

/**
 * Finishes the given tasks on the protocol's dependency manager, then runs the optional callback.
 */
public final class FinishTasksRunnable implements Runnable {
    public final BaseDependencyProtocol dependencyProtocol;
    public final List tasks;
    public final Runnable onFinished;

    public FinishTasksRunnable(final BaseDependencyProtocol dependencyProtocol, final List tasks, final Runnable onFinished) {
        this.dependencyProtocol = dependencyProtocol;
        this.tasks = tasks;
        this.onFinished = onFinished;
    }

    @Override
    public final void run() {
        // Elements are cast to String as they are read, so a non-string element throws partway,
        // leaving earlier tasks finished and skipping onFinished.
        for (String task : (List<String>) this.tasks) {
            W2ComponentProvider.get().provideDependencyManager().finishTask(task);
        }
        if (this.onFinished != null) {
            this.onFinished.run();
        }
    }
}
