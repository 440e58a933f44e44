/*
 * Runnable that moves a download task to a new state and notifies, choosing that state by whether
 * a failure was given.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.offline.DownloadManager;

public final class TaskFailureRunnable implements Runnable {
    public final Throwable failure;
    public final DownloadManager.Task task;

    public TaskFailureRunnable(DownloadManager.Task task, Throwable failure) {
        this.task = task;
        this.failure = failure;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action;
        Throwable error;
        action = 1;
        int changeStateInternal = action;
        error = this.failure;
        // State 2 is requested without a failure and 4 when failure is non-null; the failure is
        // passed along either way.
        int newState = 2;
        int failedState = 4;
        if (error != null) {
            newState = failedState;
        }
        // Tries changeStateAndNotify with (1, newState, error), then (6, 3), then (7, 0), stopping
        // at the first that returns true; if all three return false it throws
        // IllegalStateException.
        if (!this.task.changeStateAndNotify(changeStateInternal, newState, error) && !this.task.changeStateAndNotify(6, 3) && !this.task.changeStateAndNotify(7, 0)) {
            throw new IllegalStateException();
        }
    }
}
