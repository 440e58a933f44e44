package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.Promise;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * {@link OnCompleteListener} implementation that resolves a {@link Promise} with true
 * on Task completion.
 */
public final class PromiseResolveOnCompleteListener implements OnCompleteListener {
    public final Promise promise;
    
    public PromiseResolveOnCompleteListener(Promise promise) {
        this.promise = promise;
    }

    @Override public void onComplete(Task task) {
        // Resolves true on any completion, including a failed task.
        promise.resolve(true);
    }
}
