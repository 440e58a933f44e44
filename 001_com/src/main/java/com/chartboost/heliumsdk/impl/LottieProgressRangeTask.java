package com.chartboost.heliumsdk.impl;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

/**
 * A concrete implementation of {@link LottieDrawable.LazyCompositionTask} which invokes
 * {@link LottieDrawable#setMinAndMaxProgress(float, float)} when executed.
 */

public final class LottieProgressRangeTask implements LottieDrawable.LazyCompositionTask {

    /**
     * Stored unchanged. No check that min does not exceed max or that either lies in any range.
     */
    public final float minProgress;
    public final float maxProgress;
    public final LottieDrawable drawable;

    /**
     * Necessary constructor to provide parameters to populate the properties from.
     *
     * @param drawable Lottie drawable that calls {@code drawable.setMinAndMaxProgress(float, float)}.
     * @param minProgress the minimum progress value.
     * @param maxProgress the maximum progress value.
     */
    public LottieProgressRangeTask(LottieDrawable drawable, float minProgress, float maxProgress) {
        super(); this.drawable = drawable;
        this.minProgress = minProgress; this.maxProgress = maxProgress;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run(LottieComposition composition) {
        // The composition argument is unused. The stored range is applied each time the task runs.
        this.drawable.setMinAndMaxProgress(minProgress, maxProgress);
    }

}
