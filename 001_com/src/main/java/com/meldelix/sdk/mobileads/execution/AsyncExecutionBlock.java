/*
 * Runs a task and routes its result to a completion block on the thread the block asks for.
 */
package com.meldelix.sdk.mobileads.execution;

public abstract class AsyncExecutionBlock<Result> implements Runnable {

    private final CompletionBlock<Result> mCompletionBlock;

    public AsyncExecutionBlock(CompletionBlock<Result> completionBlock) {
        mCompletionBlock = completionBlock;
    }

    @Override
    public void run() {
        // Runs on whatever thread calls run; only the delivery below is moved to the shared pool
        // or the main thread.
        final Result result = execute();

        // deliver the result on the thread the completion block asks for
        if (mCompletionBlock.runOnBackgroundThread()) {
            ServiceThreadPoolExecutor.getSharedThreadPool().execute(new Runnable() {

                @Override
                public void run() {
                    mCompletionBlock.onComplete(result);
                }
            });
        } else {
            MainThreadExecutor.postResult(result, mCompletionBlock);
        }
    }

    public abstract Result execute();
}
