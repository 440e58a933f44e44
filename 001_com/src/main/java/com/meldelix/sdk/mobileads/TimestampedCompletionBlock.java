/*
 * Completion-block base class whose background-thread choice comes from a helper's check on the
 * block itself, plus two public millisecond fields that start at 0.
 */
package com.meldelix.sdk.mobileads;

import com.chartboost.heliumsdk.impl.CompletionBlockUtil;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;

public abstract class TimestampedCompletionBlock<Result> implements CompletionBlock<Result> {

    public long authMs = 0;
    public long callMs = 0;

    @Override
    public boolean runOnBackgroundThread() {
        return CompletionBlockUtil.isBlocked(this);
    }
}
