/*
 * Runs background work by one of two routes chosen per TaskToken: a shared thread pool fed by a
 * priority queue, or one of three dedicated handler threads picked by the token's priority. A
 * TaskToken carries the runnable, its priority, its route and its timing stamps. submit looks up
 * the TaskManager from the application component, bumps that route's counter and hands off the
 * runnable. submit calls neither taskStart nor taskEnd; taskEnd passes the token and its return
 * object to a weakly held result receiver if that receiver is still reachable.
 */
package com.meldelix.toybox.manager;

import java.lang.ref.WeakReference;
import com.meldelix.toybox.BaseApplication;
import android.support.annotation.Nullable;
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
   * Submission counters: submit adds one to poolCount for each POOL token, and to minCount,
   * normCount or maxCount for each QUEUE token of that priority.
   */
  int poolCount;
  int minCount;
  int normCount;
  int maxCount;
  /**
   * Each handler posts onto its own looper thread, so QUEUE tasks of one priority run one at a
   * time in post order.
   */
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
    // Android thread priorities: lower numbers run sooner, so MAX gets 1 and MIN gets 10.
    maxHandler = createHandler("TaskManager-Handler-MaxPriority", 1);
    // NORM's enum value 5 doubles as this thread's priority, between the 1 and 10 used for the
    // other two threads.
    normHandler = createHandler("TaskManager-Handler-NormPriority", TaskManager.Priority.NORM.getValue());
    minHandler = createHandler("TaskManager-Handler-MinPriority", 10);

    // The comparator orders only TaskTokens and treats plain runnables as equal. The queue head is
    // the least token by compareTo.
    taskQueue = new PriorityBlockingQueue<>(11, new Comparator<Runnable>() {
      @Override public final int compare(@NonNull final Runnable runnable1, @NonNull final Runnable runnable2) {
        if (!(runnable1 instanceof TaskManager.TaskToken) || !(runnable2 instanceof TaskManager.TaskToken)) {
          return 0;
        }
        return ((TaskManager.TaskToken)runnable1).compareTo((TaskManager.TaskToken)runnable2);
      }
    });

    // Example: with 4 processors the pool keeps 8 core threads and allows up to 12, and idle
    // threads above the core count end after 100 ms.
    processorCount = Runtime.getRuntime().availableProcessors();

    // Two core threads per processor, growing up to three per processor
    executor = new ThreadPoolExecutor(processorCount << 1, processorCount * 3, 100, TimeUnit.MILLISECONDS, taskQueue);
  }

  private static Handler createHandler(@NonNull final String threadName, @NonNull final int threadPriority) {
    final HandlerThread thread = new HandlerThread(threadName, threadPriority);
    // The thread must be started before getLooper, which waits until the looper exists and returns
    // null for a thread that was never started.
    thread.start();

    return new Handler(thread.getLooper());
  }

    /**
     * One unit of work: the route and handler it goes to, how it sorts against other tokens, its
     * nanosecond stamps, and the result handed to the receiver at taskEnd.
     */
    public static class TaskToken<T> implements Comparable<TaskManager.TaskToken> {

      private final Class tokenClass;
      private final int tokenId;
      private String description;
      private final TaskManager.Priority priority;
      private final TaskManager.Strategy strategy;
      /**
       * These stamps come from System.nanoTime, so only differences between them mean anything,
       * e.g. endTime - startTime for run time.
       */
      long submitTime;
      long startTime;
      long endTime;
      private T returnObject;

      private Runnable runnable;

      // Held weakly so a pending task does not keep its receiver alive
      private WeakReference<TaskManager$IResultReceiver> resultReceiver;

      public TaskToken(@Nullable final String desc,
                       @NonNull final TaskManager.Priority priority,
                       @NonNull final TaskManager.Strategy strategy,
                       @NonNull final Runnable runnable) {
        // No receiver is given, so taskEnd notifies nobody unless a later submit overload supplies
        // one.
        this(null, 0, desc, priority, strategy, runnable, null);
      }

      public TaskToken(@Nullable final String desc,
                       @NonNull final TaskManager.Priority priority,
                       @NonNull final TaskManager.Strategy strategy,
                       @NonNull final TaskManager.RunnableReceiver runnableReceiver) {
        // The same object is both the work and the receiver of its own result.
        this(null, 0, desc, priority, strategy, runnableReceiver, runnableReceiver);
      }

      public TaskToken(@Nullable final Class<?> tokenClass,
                       @NonNull final int tokenId,
                       @Nullable final String desc,
                       @NonNull final TaskManager.Priority priority,
                       @NonNull final TaskManager.Strategy strategy,
                       @Nullable final Runnable runnable,
                       @Nullable final TaskManager$IResultReceiver resultReceiver) {
        this.tokenClass = tokenClass;
        this.tokenId = tokenId;
        // A null description becomes "Unspecified" here, so the fallback in getDescription applies
        // only after setDescription(null).
        this.description = desc == null ? "Unspecified" : desc;
        this.priority = priority;
        this.strategy = strategy;
        this.runnable = runnable;
        // The WeakReference is created even for a null receiver, and taskEnd checks get() before
        // calling it.
        this.resultReceiver = new WeakReference<>(resultReceiver);
      }

      public int getTokenId() {
        return tokenId;
      }

      public TaskManager.Priority getPriority() {
        return priority;
      }

      public String getDescription() {
        // Example: a tokenClass named Foo with tokenId 7 gives "Foo-7".
        return description != null ? description :
            new StringBuffer(tokenClass.getSimpleName())
                .append('-')
                .append(tokenId + "").toString();
      }

      public void setDescription(@NonNull final String description) {
        this.description = description;
      }

      public boolean submit(@NonNull final Runnable runnable) {
        // Replaces the runnable given at construction and keeps the receiver.
        this.runnable = runnable;
        return submit();
      }

      public boolean submit(@NonNull final TaskManager$IResultReceiver resultReceiver, @NonNull final Runnable runnable) {
        this.runnable = runnable;
        // Replaces both the runnable and any earlier receiver.
        this.resultReceiver = new WeakReference<>(resultReceiver);
        return submit();
      }

      public boolean submit(@NonNull final TaskManager.RunnableReceiver runnableReceiver) {
        this.runnable = runnableReceiver;
        this.resultReceiver = new WeakReference<>(runnableReceiver);
        return submit();
      }

      public boolean submit() {

        boolean result = false;
        // POOL ignores priority when choosing where to run. The runnable goes straight to the
        // shared executor, and result is true because execute reports refusal by throwing.
        if(strategy == TaskManager.Strategy.POOL) {
          submitTime = System.nanoTime();
          // The manager is fetched from the application component on each submit, so the token
          // needs no reference to it.
          TaskManager taskManager = BaseApplication.getInstance().getWords2DxComponent().provideTaskManager();
          taskManager.poolCount++;
          taskManager.executor.execute(runnable);
          result = true;
        } else { // Strategy is QUEUE
          submitTime = System.nanoTime();

          final TaskManager taskManager = BaseApplication.getInstance().getWords2DxComponent().provideTaskManager();
          Handler handler;
          // Any priority other than MIN or MAX, NORM included, goes to the normal handler.
          switch (priority) {
            case MIN: taskManager.minCount++; handler = taskManager.minHandler; break;
            case MAX: taskManager.maxCount++; handler = taskManager.maxHandler; break;
            case NORM:
            default: taskManager.normCount++; handler = taskManager.normHandler;
          }
          // Handler.post returns false when the looper is exiting, so a QUEUE submit can return
          // false while a POOL submit reports true.
          result = handler.post(runnable);
        }
        return result;
      }

      public void taskStart() {
        // submit does not call this; the task calls it when it begins running.
        startTime = System.nanoTime();
      }

      public T getReturnObject() {
        return returnObject;
      }

      public void setReturnObject(@Nullable final T returnObject) {
        this.returnObject = returnObject;
      }

      public void taskEnd(@Nullable final T returnObject) {
        setReturnObject(returnObject);
        taskEnd();
      }

      public void taskEnd() {
        // The end is stamped before notifying, so the receiver sees complete timings.
        endTime = System.nanoTime();

        if (resultReceiver != null && resultReceiver.get() != null) {
          resultReceiver.get().receiveTaskTokenResult(this);
        }
      }

      @Override public int compareTo(@NonNull final TaskManager.TaskToken that) {
        // Example: MIN against MAX gives 1 - 10 = -9, so MIN sorts first; two NORM tokens
        // submitted at 100 and 200 ns compare as -1, so the earlier one comes first.
        int retVal =

            // Priorities are ints > 0. When compared and subtracted < 0 is that < other. >, > other. 0 == other
            this.priority.getValue() - that.priority.getValue();

        // If priorities are equal, order by FIFO
        if (retVal == 0) {
          retVal = Long.compare(this.submitTime, that.submitTime);
        }
        return retVal;
      }

        public TaskManager.Strategy getStrategy() {
            return strategy;
        }

    }

    public enum Strategy {
        QUEUE,
        POOL
    }

    /**
     * Lets one object serve as the task body and as the callback for its own token's result;
     * subclasses supply run and receiveTaskTokenResult.
     */
    public abstract static class RunnableReceiver implements TaskManager$IResultReceiver, Runnable {

        @Override
        abstract public void receiveTaskTokenResult(@NonNull TaskManager.TaskToken token);

    }

    /**
     * These values drive compareTo, where the smaller value sorts first, and NORM's value is also
     * the normal handler thread's priority.
     */
    public enum Priority {
        MIN(1),
        NORM(5),
        MAX(10);

        private final int value;

        private Priority(@NonNull final int priority) {
            this.value = priority;
        }

        public final int getValue() {
            return value;
        }
    }
}
