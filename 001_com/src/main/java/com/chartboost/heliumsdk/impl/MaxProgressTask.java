/*
 * Deferred Lottie task that applies the stored max progress to the drawable. As a
 * LazyCompositionTask it can be run once a composition is available; run receives that composition
 * but does not use it.
 */
package com.chartboost.heliumsdk.impl;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public final class MaxProgressTask implements LottieDrawable.LazyCompositionTask {
    public final LottieDrawable drawable;
    public final float maxProgress;

    public MaxProgressTask(LottieDrawable lottieDrawable, float f) {
        this.drawable = lottieDrawable;
        this.maxProgress = f;
    }

    @Override // com.airbnb.lottie.LottieDrawable.LazyCompositionTask
    public final void run(LottieComposition lottieComposition) {
        this.drawable.setMaxProgress(this.maxProgress);
    }
}
