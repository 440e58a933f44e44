package com.meldelix.words2.taskmanager.domain;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.W2ComponentProvider;

import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The Task Manager runs tasks either on a priority-specific handler thread or on a thread pool,
 * depending on their Strategy.
 */
@Singleton
public class TaskManager {

    /**
     * Bumped once per submit and never decremented or read here, so they count submissions for the
     * life of the process, not tasks in flight.
     */
    private int poolSubmitCount = 0;
    private int minPriorityCount = 0;
    private int normPriorityCount = 0;
    private int maxPriorityCount = 0;

    private final Handler maxPriorityHandler;
    private final Handler normPriorityHandler;
    private final Handler minPriorityHandler;

    private final BlockingQueue<Runnable> taskQueue;
    private final ThreadPoolExecutor executor;

    /**
     * Read once per instance; the pool below is sized from it, e.g. 4 cores give a core size of 8
     * and a maximum of 12 threads.
     */
    private final int processorCount = Runtime.getRuntime().availableProcessors();

    /**
     * Implement this in the object that wants the result of a submitted task.
     */
    public interface IResultReceiver {
        void receiveTaskTokenResult(@NonNull TaskToken token);
    }

    /**
     * Strategies define the type of threading system you use.
     */
    public enum Strategy {
        QUEUE,
        POOL
    }

    /**
     * Runnable + a callback
     */
    public static abstract class RunnableReceiver implements IResultReceiver, Runnable {

        @Override
        public abstract void receiveTaskTokenResult(@NonNull TaskToken token);
    }

    /**
     * Priorities are ranked in order
     */
    public enum Priority {

        /**
         * Values rank the priorities; the handler threads in the constructor use Android process
         * priorities, where lower numbers run sooner, so MAX runs on the priority-1 thread and MIN
         * on the priority-10 thread.
         */
        MIN(1), NORM(5), MAX(10);

        private final int mValue;

        Priority(@NonNull int value) {
            this.mValue = value;
        }

        /**
         * Gets the numerical value of the priority.
         *
         * @return Priority value among range MIN-MAX.
         */
        public final int getValue() {
            return mValue;
        }
    }

    /**
     * The Task Token is a task object. It wraps a Runnable and submits it to the system chosen by its Strategy.
     *
     * @param <T> type of the object returned by the task
     */
    public static class TaskToken<T> implements Comparable<TaskToken> {

        long submitTime;
        long startTime;
        long endTime;

        private final int tokenId;

        private final Priority priority;
        private final Strategy strategy;

        private String description;
        private Runnable runnable;
        private T returnObject;

        /**
         * Held weakly so a pending task does not keep its receiver alive; if the receiver has been
         * collected by the time the task ends, no result is delivered.
         */
        private WeakReference<IResultReceiver> receiverRef;
        private final Class ownerClass;

        public TaskToken(@Nullable String description, @NonNull Priority priority, @NonNull Strategy strategy, @NonNull Runnable runnable) {
            this(null, 0, description, priority, strategy, runnable, null);
        }

        public TaskToken(@Nullable String description, @NonNull Priority priority, @NonNull Strategy strategy, @NonNull RunnableReceiver receiver) {
            this(null, 0, description, priority, strategy, receiver, receiver);
        }

        public TaskToken(@Nullable Class<?> ownerClass, @NonNull int tokenId, @Nullable String description, @NonNull Priority priority, @NonNull Strategy strategy, @Nullable Runnable runnable, @Nullable IResultReceiver receiver) {
            this.ownerClass = ownerClass;
            this.tokenId = tokenId;
            // Null becomes a fixed label, so description is never null after construction and the
            // owner-class fallback in getDescription only runs if setDescription is given null.
            this.description = description == null ? "Unspecified" : description;

            this.priority = priority;
            this.strategy = strategy;

            this.runnable = runnable;
            this.receiverRef = new WeakReference<>(receiver);
        }

        public int getTokenId() {
            return tokenId;
        }

        public Priority getPriority() {
            return priority;
        }

        public String getDescription() {
            if (description != null) {
                return description;
            } else {
                // Only reached when description was set to null; ownerClass may also be null here
                // when one of the short constructors was used, since they pass null for it.
                StringBuffer buffer = new StringBuffer(ownerClass.getSimpleName());
                buffer.append('-');
                buffer.append(tokenId + "");
                return buffer.toString();
            }
        }

        public void setDescription(@NonNull String description) {
            this.description = description;
        }

        /**
         * Replaces the runnable given at construction; the strategy and priority fixed in the
         * constructor still decide where it runs.
         */
        public boolean submit(@NonNull Runnable runnable) {
            this.runnable = runnable;
            return submit();
        }

        public boolean submit(@NonNull IResultReceiver receiver, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.receiverRef = new WeakReference<>(receiver);
            return submit();
        }

        public boolean submit(@NonNull RunnableReceiver runnable) {
            this.runnable = runnable;
            this.receiverRef = new WeakReference<>(runnable);
            return submit();
        }

        /**
         * Each call posts the runnable again; nothing stops the same token from being submitted
         * twice.
         */
        public boolean submit() {
            if (strategy == Strategy.POOL) {
                submitTime = System.nanoTime();
                // Looks up the shared manager through the component provider instead of holding a
                // reference, so tokens can be built before or without injection.
                TaskManager taskManager = W2ComponentProvider.get().provideTaskManager();
                taskManager.poolSubmitCount++;
                // Only the runnable is handed to the pool, not this token; the pool's queue
                // comparator only orders items that are TaskTokens and treats plain runnables
                // as equal.
                taskManager.executor.execute(runnable);
                return true;
            } else {
                this.submitTime = System.nanoTime();
                TaskManager taskManager = W2ComponentProvider.get().provideTaskManager();
                Handler submitHandler;
                // QUEUE tasks run one at a time, in post order, on the single thread for their
                // priority; priority only chooses the thread, it does not reorder tasks within it.
                switch (priority) {

                    case MAX:
                        taskManager.maxPriorityCount++;
                        submitHandler = taskManager.maxPriorityHandler;
                        break;
                    case MIN:
                        taskManager.minPriorityCount++;
                        submitHandler = taskManager.minPriorityHandler;
                        break;
                    case NORM:
                    // Any priority not matched above falls back to the normal-priority thread.
                    default:
                        taskManager.normPriorityCount++;
                        submitHandler = taskManager.normPriorityHandler;
                        break;
                }
                // False when the handler's looper is quitting and the runnable was not queued.
                return submitHandler.post(runnable);
            }
        }

        public void taskStart() {
            this.startTime = System.nanoTime();
        }

        public T getReturnObject() {
            return returnObject;
        }

        /**
         * @param returnObject object to be returned when task is run
         */
        public void setReturnObject(@Nullable T returnObject) {
            this.returnObject = returnObject;
        }

        /**
         * Stores the result before notifying, so the receiver sees it through getReturnObject.
         */
        public void taskEnd(@Nullable T returnObject) {
            setReturnObject(returnObject);
            taskEnd();
        }

        public void taskEnd() {
            this.endTime = System.nanoTime();

            if (receiverRef != null && receiverRef.get() != null) {
                // The receiver is called on whatever thread ends the task, not on the thread that
                // submitted it.
                receiverRef.get().receiveTaskTokenResult(this);
            }
        }

        /**
         * Compares priorities, and if they are the same, compares submit times
         *
         * @param token token to compare with
         */
        @Override
        public int compareTo(@NonNull TaskToken token) {
            // Lower priority values sort first, so in a priority queue MIN comes out before MAX.
            int comparison = this.priority.getValue() - token.priority.getValue();
            if (comparison == 0) {
                // Equal priorities fall back to submit order, earliest first; the nanosecond
                // difference is cast to int, so gaps beyond about 2.1 seconds wrap and can flip
                // the sign.
                return (int) (this.submitTime - token.submitTime);
            } else {
                return comparison;
            }
        }

        public Strategy getStrategy() {
            return strategy;
        }
    }

    /**
     * Starts a dedicated looper thread and binds a handler to it; the thread is never quit, so it
     * lives as long as the process.
     */
    private static Handler createHandler(@NonNull String taskName, @NonNull int priority) {
        HandlerThread thread = new HandlerThread(taskName, priority);
        thread.start();

        return new Handler(thread.getLooper());
    }

    @Inject
    TaskManager() {
        this.maxPriorityHandler = createHandler("TaskManager-Handler-MaxPriority", 1);
        this.normPriorityHandler = createHandler("TaskManager-Handler-NormPriority", 5);
        this.minPriorityHandler = createHandler("TaskManager-Handler-MinPriority", 10);

        // A capacity of 11 is only the starting size; the queue is unbounded, so the pool never
        // grows past its core size of two threads per core and the maximum of three per core goes
        // unused.
        this.taskQueue = new PriorityBlockingQueue<>(11, new Comparator<Runnable>() {
            @Override
            public final int compare(@NonNull Runnable o1, @NonNull Runnable o2) {
                if (!(o1 instanceof TaskToken) || !(o2 instanceof TaskToken)) {
                    return 0;
                }
                TaskToken t1 = (TaskToken) o1;
                TaskToken t2 = (TaskToken) o2;

                return t1.compareTo(t2);
            }
        });

        // Idle threads above the core size would be dropped after 100 ms; core threads are kept.
        this.executor = new ThreadPoolExecutor(
                processorCount << 1,
                processorCount * 3,
                100,
                TimeUnit.MILLISECONDS,
                taskQueue);
    }
}
