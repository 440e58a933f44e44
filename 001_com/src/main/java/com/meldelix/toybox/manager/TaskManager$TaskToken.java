package com.meldelix.toybox.manager;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.toybox.BaseApplication;

import java.lang.ref.WeakReference;

/**
 * One task: its priority, how it is run, System.nanoTime stamps and an optional result. The result
 * is passed to a weakly held receiver.
 */
public class TaskManager$TaskToken<T> implements Comparable<TaskManager$TaskToken> {

  private final Class tokenClass;
  private final int tokenId;
  private String description;
  private final TaskManager$Priority priority;
  private final TaskManager$Strategy strategy;
  long submitTime;
  long startTime;
  long endTime;
  private T returnObject;

  private Runnable runnable;

  // Held weakly so a pending task does not keep its receiver alive
  private WeakReference<TaskManager$IResultReceiver> resultReceiver;

  public TaskManager$TaskToken(@Nullable final String desc,
                   @NonNull final TaskManager$Priority priority,
                   @NonNull final TaskManager$Strategy strategy,
                   @NonNull final Runnable runnable) {
    // There is no receiver here, so taskEnd only records the end time.
    this(null, 0, desc, priority, strategy, runnable, null);
  }

  public TaskManager$TaskToken(@Nullable final String desc,
                   @NonNull final TaskManager$Priority priority,
                   @NonNull final TaskManager$Strategy strategy,
                   @NonNull final TaskManager$RunnableReceiver runnableReceiver) {
    this(null, 0, desc, priority, strategy, runnableReceiver, runnableReceiver);
  }

  public TaskManager$TaskToken(@Nullable final Class<?> tokenClass,
                   @NonNull final int tokenId,
                   @Nullable final String desc,
                   @NonNull final TaskManager$Priority priority,
                   @NonNull final TaskManager$Strategy strategy,
                   @Nullable final Runnable runnable,
                   @Nullable final TaskManager$IResultReceiver resultReceiver) {
    this.tokenClass = tokenClass;
    this.tokenId = tokenId;
    // A null description becomes "Unspecified". The class-and-id fallback is then reached only if
    // setDescription is later given null.
    this.description = desc == null ? "Unspecified" : desc;
    this.priority = priority;
    this.strategy = strategy;
    this.runnable = runnable;
    this.resultReceiver = new WeakReference<>(resultReceiver);
  }

  public int getTokenId() {
    return tokenId;
  }

  public TaskManager$Priority getPriority() {
    return priority;
  }

  /**
   * The fallback builds names such as "Foo-7". With a null tokenClass this line throws
   * NullPointerException.
   */
  public String getDescription() {
    return description != null ? description :
        new StringBuffer(tokenClass.getSimpleName())
            .append('-')
            .append(tokenId + "").toString();
  }

  public void setDescription(@NonNull final String description) {
    this.description = description;
  }

  /**
   * Replaces the runnable but keeps any receiver set earlier.
   */
  public boolean submit(@NonNull final Runnable runnable) {
    this.runnable = runnable;
    return submit();
  }

  public boolean submit(@NonNull final TaskManager$IResultReceiver resultReceiver, @NonNull final Runnable runnable) {
    this.runnable = runnable;
    this.resultReceiver = new WeakReference<>(resultReceiver);
    return submit();
  }

  public boolean submit(@NonNull final TaskManager$RunnableReceiver runnableReceiver) {
    this.runnable = runnableReceiver;
    this.resultReceiver = new WeakReference<>(runnableReceiver);
    return submit();
  }

  /**
   * For POOL this returns true once the runnable is handed to the executor. For QUEUE it returns
   * Handler.post's result, which is false if the looper is exiting. submitTime is set first, so
   * FIFO ordering sees it.
   */
  public boolean submit() {

    boolean result = false;
    if(strategy == TaskManager$Strategy.POOL) {
      submitTime = System.nanoTime();
      TaskManager taskManager = BaseApplication.getInstance().getWords2DxComponent().provideTaskManager();
      taskManager.poolCount++;
      taskManager.executor.execute(runnable);
      result = true;
    } else { // Strategy is QUEUE
      submitTime = System.nanoTime();

      final TaskManager taskManager = BaseApplication.getInstance().getWords2DxComponent().provideTaskManager();
      Handler handler;
      switch (priority) {
        case MIN: taskManager.minCount++; handler = taskManager.minHandler; break;
        case MAX: taskManager.maxCount++; handler = taskManager.maxHandler; break;
        // Any priority other than MIN or MAX goes to the normal handler.
        case NORM:
        default: taskManager.normCount++; handler = taskManager.normHandler;
      }
      result = handler.post(runnable);
    }
    return result;
  }

  public void taskStart() {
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

  /**
   * The receiver is notified only if it is still reachable. A collected receiver is skipped
   * silently.
   */
  public void taskEnd() {
    endTime = System.nanoTime();

    if (resultReceiver != null && resultReceiver.get() != null) {
      resultReceiver.get().receiveTaskTokenResult(this);
    }
  }

  /**
   * A lower priority value sorts first. Example: MIN against MAX gives 1 - 10 = -9.
   */
  @Override public int compareTo(@NonNull final TaskManager$TaskToken that) {
    int retVal =

        // Priorities are ints > 0. When compared and subtracted < 0 is that < other. >, > other. 0 == other
        this.priority.getValue() - that.priority.getValue();

    // If priorities are equal, order by FIFO
    if (retVal == 0) {
      // Long.compare avoids the overflow that subtracting nanoTime values could cause.
      retVal = Long.compare(this.submitTime, that.submitTime);
    }
    return retVal;
  }

    public TaskManager$Strategy getStrategy() {
        return strategy;
    }

}
