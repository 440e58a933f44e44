package com.meldelix.toybox.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;

import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TaskManager {

  /**
   * These count submissions made by TaskToken.submit. They are only ever incremented, never
   * decremented.
   */
  int poolCount;
  int minCount;
  int normCount;
  int maxCount;
  final Handler maxHandler;
  final Handler normHandler;
  final Handler minHandler;
  final ThreadPoolExecutor executor;

  private final BlockingQueue<Runnable> taskQueue;

  private final int processorCount;

  @Inject
  TaskManager() {
    poolCount = 0;
    minCount = 0;
    normCount = 0;
    maxCount = 0;

    // Set up one Handler thread per priority
    maxHandler = createHandler("TaskManager-Handler-MaxPriority", TaskManager$Priority.MAX.getValue());
    normHandler = createHandler("TaskManager-Handler-NormPriority", TaskManager$Priority.NORM.getValue());
    minHandler = createHandler("TaskManager-Handler-MinPriority", TaskManager$Priority.MIN.getValue());

    // The comparator casts both elements to TaskToken, so only TaskToken runnables may wait in
    // this queue. The queue head is the least token by compareTo.
    taskQueue = new PriorityBlockingQueue<>(11, new Comparator<Runnable>() {
      @Override public final int compare(@NonNull final Runnable runnable1, @NonNull final Runnable runnable2) {
        return ((TaskManager$TaskToken)runnable1).compareTo((TaskManager$TaskToken)runnable2);
      }
    });

    processorCount = Runtime.getRuntime().availableProcessors();

    // Two core threads per processor, growing up to three per processor
    executor = new ThreadPoolExecutor(processorCount << 1, processorCount * 3, 100, TimeUnit.MILLISECONDS, taskQueue);
  }

  /**
   * The thread must be started before getLooper, which waits until the looper exists and binds the
   * Handler to that thread.
   */
  private static Handler createHandler(@NonNull final String threadName, @NonNull final int threadPriority) {
    final HandlerThread thread = new HandlerThread(threadName, threadPriority);
    thread.start();

    return new Handler(thread.getLooper());
  }
}
