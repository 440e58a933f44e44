package com.meldelix.sdk.mobileads.execution;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands results to completion blocks on the main thread.
 */
public final class MainThreadExecutor {

    /**
     * Bound to the main looper, so posted results run on the main thread whichever thread posts
     * them.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static <Result> void postResult(final Result result, final CompletionBlock<Result> completionBlock) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                // Always runs later from the queue, never inline, even when posted from the main
                // thread.
                completionBlock.onComplete(result);
            }
        });
    }
}
