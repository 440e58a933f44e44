package com.meldelix.sdk.zap.execution;

/**
 * A callback that is scheduled to be executed on the main thread.
 **/
final class CompletionTask implements Runnable {
    /**
     * Raw type; the block receives the result as a plain Object, so its declared type is not
     * checked here.
     */
    final CompletionBlock block;
    final Object result;

    /**
     * Constructor.
     *
     * @param b the block to schedule to run
     * @param r the result to pass into the block when the task runs
     */
    CompletionTask(final CompletionBlock b, final Object r) {
        block = b;
        result = r;
    }

    /**
     * Run the callback.
     **/
    @Override
    public final void run() {
        // Throws NullPointerException if the task was built with a null block.
        block.onComplete(result);
    }
}
