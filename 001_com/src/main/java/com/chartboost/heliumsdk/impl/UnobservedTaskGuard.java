/*
 * When this guard is finalized, reports the task's error to the global unobserved-exception
 * handler, unless setObserved cleared the task first. Nothing is reported if no handler is set.
 * The finally block runs super.finalize even if reporting throws.
 */
package com.chartboost.heliumsdk.impl;

import bolts.Task;
import bolts.UnobservedTaskException;

public class UnobservedTaskGuard {

    public Task<?> task;

    public UnobservedTaskGuard(Task<?> task) {
        this.task = task;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            Task<?> task = this.task;
            if (task != null) {
                Task.UnobservedExceptionHandler unobservedExceptionHandler = Task.getUnobservedExceptionHandler();
                if (unobservedExceptionHandler != null) {
                    unobservedExceptionHandler.unobservedException(task, new UnobservedTaskException(task.getError()));
                }
            }
        } finally {
            super.finalize();
        }
    }

    public void setObserved() {
        this.task = null;
    }
}
