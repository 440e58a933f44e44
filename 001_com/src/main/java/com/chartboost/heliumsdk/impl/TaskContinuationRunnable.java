/*
 * Runnable that applies a continuation returning a Task and passes that task's outcome on to a
 * completion source. A cancellation token, when present, is checked before the continuation runs
 * and again once the returned task finishes.
 */
package com.chartboost.heliumsdk.impl;

import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import java.util.concurrent.CancellationException;

public final class TaskContinuationRunnable implements java.lang.Runnable {
    public final CancellationToken token;
    public final TaskCompletionSource source;
    public final Continuation continuation;
    public final Task task;

    public TaskContinuationRunnable(CancellationToken token,
                                    TaskCompletionSource source, Continuation continuation, Task task) {
        this.token = token;
        this.source = source;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public void run() {
        // A null token means cancellation is never checked.
        if ((token != null) && (token.isCancellationRequested())) {
            source.setCancelled();
            return;
        }
        try {
            Task resultTask = (Task) continuation.then(task);
            // A continuation that returns no task completes the source with a null result.
            if (resultTask == null) {
                source.setResult(null);
            } else {
                resultTask.continueWith(new Continuation() {
                    @Override
                    public Void then(Task completedTask) {
                        // The token is checked again here because cancellation can be requested
                        // while the returned task is still running.
                        if ((TaskContinuationRunnable.this.token != null) && (TaskContinuationRunnable.this.token.isCancellationRequested())) {
                            TaskContinuationRunnable.this.source.setCancelled();
                            return null;
                        }
                        // Cancelled, faulted and successful outcomes map to setCancelled, setError
                        // and setResult, in that order of precedence.
                        if (completedTask.isCancelled()) {
                            TaskContinuationRunnable.this.source.setCancelled();
                        } else if (completedTask.isFaulted()) {
                            TaskContinuationRunnable.this.source.setError(completedTask.getError());
                        } else {
                            TaskContinuationRunnable.this.source.setResult(completedTask.getResult());
                        }
                        return null;
                    }

                });
            }
        } catch (CancellationException e) {
            // A CancellationException thrown by the continuation counts as cancellation and not as
            // an error.
            source.setCancelled();
        } catch (java.lang.Exception e) {
            // Only Exception subclasses are caught; an Error thrown by the continuation propagates
            // out of run.
            source.setError(e);
        }
    }
}
