package com.meldelix.sdk.mobileads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A class for asynchronously executing long-running tasks. This is essentially a version of {@link android.os.AsyncTask}
 * without dependency on the UI framework.
 */
public abstract class ZAsyncTask<Params, Progress, Result> {
    private static final String LOG_TAG = ZAsyncTask.class.getSimpleName();

    /**
     * Bound to the main looper, so callbacks default to the UI thread.
     */
    private static final Handler DEFAULT_CALLBACK_HANDLER = new Handler(Looper.getMainLooper());

    private final WorkerRunnable<Params, Result> _workerRunnable;

    private final FutureTask<Result> _futureTask;

    private Handler _callbackHandler;

    /**
     * Set once by whichever path publishes first; both call() and done() try to publish.
     */
    private final AtomicBoolean _wasPublished = new AtomicBoolean(false);

    // Guarded by this
    private Status _status = Status.PENDING;

    /**
     * Indicates the current status of the task.
     */
    public enum Status {
        /**
         * Indicates the task has completed.
         */
        FINISHED,
        /**
         * Indicates the task has not been executed yet.
         */
        PENDING,
        /**
         * Indicates the task is running.
         */
        RUNNING,
    };

    /**
     * Attempt to cancel the task.
     * 
     * @param mayInterruptIfRunning If <code>true</code> will attempt to interrupt the running thread.
     * @return <code>true</code> if the task was able to be canceled
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return _futureTask.cancel(mayInterruptIfRunning);
    }

    /**
     * Executes the task with the default callback which runs on the main thread.
     * 
     * @param params The parameters for execution.
     * @return This instance of ZAsyncTask
     */
    public final ZAsyncTask<Params, Progress, Result> execute(Handler handler, final Params... params) {
        // The first handler runs doInBackground; the result callbacks go to the main thread.
        return execute(handler, DEFAULT_CALLBACK_HANDLER, params);
    }

    /**
     * Executes the task with the specified callback which runs on a custom thread.
     * 
     * @param handler A handler used for execution on the background thread.
     * @param callbackHandler A handler used for calling back {@link #onPostExecute}.
     * @param params The parameters for execution.
     * @return This instance of ZAsyncTask
     */
    public final ZAsyncTask<Params, Progress, Result> execute(Handler handler, Handler callbackHandler,
            final Params... params) {
        // The check and the move to RUNNING happen under the lock so two concurrent calls cannot
        // both start the task.
        synchronized (this) {
            if (_status != Status.PENDING) {
                throw new IllegalStateException("Cannot execute task twice.");
            }
            _status = Status.RUNNING;
        }

        // Runs on the calling thread before the work is posted, so it always finishes before
        // doInBackground starts.
        onPreExecute();

        // Must be set before posting; publishResult and publishProgress read it from the worker
        // thread.
        _callbackHandler = callbackHandler;
        _workerRunnable._params = params;

        // Work runs on the handler's looper thread, not a pool; tasks sharing one handler run one
        // after another.
        handler.post(_futureTask);

        return this;
    }

    /**
     * Attempt to get the result of the task.
     * 
     * @param timeout Zero or negative values will return immediately, otherwise the method will wait up to
     *            <code>timeout</code>
     * @param unit The time unit of the <code>timeout</code> parameter
     * @return The task result
     * @throws InterruptedException the current thread was interrupted while waiting
     * @throws ExecutionException the exception thrown during the execution of the task
     * @throws TimeoutException the wait timed out
     */
    public final Result get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
            TimeoutException {
        return _futureTask.get(timeout, unit);
    }

    /**
     * Waits if necessary for the background task to complete and returns the result.
     * 
     * @return The task result
     * @throws InterruptedException the current thread was interrupted while waiting
     * @throws ExecutionException the exception thrown during the execution of the task
     */
    public final Result get() throws InterruptedException, ExecutionException {
        return _futureTask.get();
    }

    /**
     * Gets the current status of the task.
     * 
     * @return The current status
     */
    public final Status getStatus() {
        // Read without the lock and FINISHED is written without it, so another thread may see a
        // stale value.
        return _status;
    }

    /**
     * Returns <code>true</code> if the task was cancelled before it completed normally.
     * 
     * @return <code>true</code> if the task was cancelled before it completed
     * @see #cancel
     */
    public final boolean isCancelled() {
        return _futureTask.isCancelled();
    }

    /**
     * Implement this to perform the expensive operation in the background.
     * 
     * @param params The task parameters
     * @return The result to be returned by {@link #onPostExecute} if the operation was successful.
     */
    protected abstract Result doInBackground(Params... params);

    /**
     * Called when the task has been cancelled.
     */
    protected void onCancelled() {
    }

    /**
     * Called when the task has been cancelled and a result object is provided. Defaults to calling
     * <code>onCancelled()</code> and ignoring the result object.
     * 
     * @param param The result object
     */
    protected void onCancelled(Result param) {
        onCancelled();
    }

    /**
     * Called when the task has completed without being cancelled.
     * 
     * @param param The result of {@link #doInBackground}.
     */
    protected void onPostExecute(Result param) {
    }

    /**
     * Called just before the background task is executed.
     */
    protected void onPreExecute() {
    }

    /**
     * Called immediately following {@link #publishProgress}.
     * 
     * @param params Intermediate progress values
     * @see #publishProgress
     */
    protected void onProgressUpdate(Progress... params) {
    }

    /**
     * Updates the progress for the current task.
     * 
     * @param params Intermediate progress values
     */
    protected final void publishProgress(final Progress... params) {
        // Calls made before execute has set the callback handler throw NullPointerException.
        _callbackHandler.post(new Runnable() {
            public void run() {
                onProgressUpdate(params);
            }
        });
    }

    /**
     * Default constructor
     */
    public ZAsyncTask() {
        _workerRunnable = new WorkerRunnable<Params, Result>() {
            public Result call() throws Exception {
                Result result = doInBackground(_params);

                // Publishing here posts the result before the future completes; done() then finds
                // the flag already set.
                publishResult(result);

                return result;
            }
        };

        _futureTask = new FutureTask<Result>(_workerRunnable) {
            @Override
            protected void done() {
                try {
                    // done() runs on every completion path; here get() does not block because the
                    // future is already done.
                    Result result = get();

                    publishResult(result);
                } catch (InterruptedException e) {

                } catch (ExecutionException e) {
                    // A failure in doInBackground is rethrown on the worker thread, and no
                    // callback is posted.
                    throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
                } catch (CancellationException e) {
                    // A cancel before or during work still delivers onCancelled, with a null
                    // result.
                    publishResult(null);
                } catch (Throwable t) {
                    throw new RuntimeException("An error occured while executing doInBackground()", t);
                }
            }
        };
    }

    /**
     * Publishes the result necessary depending on whether the task completed normally or was cancelled.
     * 
     * @param result
     */
    private void publishResult(final Result result) {
        // getAndSet makes publishing happen at most once even when call() and done() race.
        boolean wasPublished = _wasPublished.getAndSet(true);

        if (!wasPublished) {
            _callbackHandler.post(new Runnable() {
                public void run() {
                    Result publishResult = result;

                    // Cancellation is checked when the callback runs, so a cancel after the result
                    // is posted still routes to onCancelled.
                    if (isCancelled()) {
                        onCancelled(publishResult);
                    } else {
                        onPostExecute(publishResult);
                    }

                    _status = Status.FINISHED;
                }
            });
        }
    }

    /**
     * Wrapper class to hold parameters and allow passing of params to doInBackground() method.
     */
    private static abstract class WorkerRunnable<Params, Result> implements Callable<Result> {
        Params[] _params;
    }
}
