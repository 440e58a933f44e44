/*
 * Runs a RemoteServiceCommand off the main thread. preExecute runs on the caller's thread, execute
 * and postExecuteOnCurrentThread on a new worker thread, and postExecuteOnCallbackThread on the
 * main looper. While running, each task is held in a static map keyed by a unique id taken from a
 * synchronized counter.
 */
package com.meldelix.toybox.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

public class RemoteServiceTask {

    private static int nextRequestId = 0;
    private static synchronized int allocateRequestId() {
        return nextRequestId++;
    }

    /**
     * The static map keeps a strong reference to each running task. It is filled from the worker
     * thread and emptied on the main thread, so access is synchronized on the class.
     */
    private static SparseArray<RemoteServiceTask> pendingTasks = new SparseArray<RemoteServiceTask>();
    static synchronized void register(RemoteServiceTask task) {
        pendingTasks.put(task.getRequestId(), task);
    }
    static synchronized void unregister(RemoteServiceTask task) {
        pendingTasks.remove(task.getRequestId());
    }

    private Context appContext = null;
    RemoteServiceCommand<?> command = null;
    private int requestId;

    public RemoteServiceTask(Context context, RemoteServiceCommand<?> command) {
        appContext = context.getApplicationContext();
        this.command = command;
        this.requestId = allocateRequestId();
    }

    public int getRequestId() {
        return requestId;
    }

    public void execute() {
        command.preExecute();
        (new Thread(new Runnable() {
            public final void run() {
                register(RemoteServiceTask.this);

                // The worker thread is named after the command's class to make it identifiable in
                // thread listings.
                Thread.currentThread().setName(command.getClass().getName());
                command.execute();
                command.postExecuteOnCurrentThread();

                // The task is unregistered only after the callback has run on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public final void run() {
                        command.postExecuteOnCallbackThread();
                        unregister(RemoteServiceTask.this);
                    }
                });
            }
        })).start();
    }
}
