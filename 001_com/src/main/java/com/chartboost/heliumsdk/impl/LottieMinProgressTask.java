/*
 * Deferred Lottie task that sets a drawable's minimum progress; the composition handed to run is
 * ignored and only the value fixed at construction is applied.
 */
package com.chartboost.heliumsdk.impl;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public final class LottieMinProgressTask implements LottieDrawable.LazyCompositionTask {
    public final LottieDrawable drawable;
    public final float minProgress;

    public LottieMinProgressTask(LottieDrawable lottieDrawable, float f) {
        this.drawable = lottieDrawable;
        this.minProgress = f;
    }

    @Override // com.airbnb.lottie.LottieDrawable.LazyCompositionTask
    public final void run(LottieComposition lottieComposition) {
        this.drawable.setMinProgress(this.minProgress);
    }
}
