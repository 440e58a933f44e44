package com.meldelix.sdk.mobileads;

/**
 *  Runs the task's background work and publishes its result.
 *  Used internally by ZAsyncTask.
 */
class ZAsyncTaskWorker extends ZAsyncTask.WorkerRunnable {
    final ZAsyncTask task;

    ZAsyncTaskWorker(ZAsyncTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        // The result is published from this worker thread right after the background work returns.
        // An exception skips publishing and propagates from call.
        Object result = task.doInBackground(_params);
        task.publishResult(result);
        return result;
    }
}
