package com.meldelix.sdk.mobileads.execution;

/**
 * Receives the result of asynchronous work; by default on the main thread.
 */
public interface CompletionBlock<Result> {

    void onComplete(Result result);

    /**
     * Whether onComplete may run on a pool thread instead of the main thread.
     */
    default boolean runOnBackgroundThread() {
        // Return true only when onComplete touches no views, since views need the main thread.
        return false;
    }
}
