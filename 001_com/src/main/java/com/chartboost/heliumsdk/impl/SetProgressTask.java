/*
 * Lottie composition task that, when run, sets the drawable's progress to the value fixed at
 * construction; the composition argument is not used.
 */
package com.chartboost.heliumsdk.impl;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public final class SetProgressTask implements LottieDrawable.LazyCompositionTask {
    public final LottieDrawable drawable;
    public final float progress;

    public SetProgressTask(LottieDrawable drawable, float progress) {
        this.drawable = drawable;
        this.progress = progress;
    }

    @Override
    public final void run(LottieComposition composition) {
        this.drawable.setProgress(this.progress);
    }
}
