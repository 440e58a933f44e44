/*
 * Lazy composition task that resumes the stored drawable's animation; the composition it is given
 * is ignored.
 */
package com.chartboost.heliumsdk.impl;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public final class ResumeAnimationTask implements LottieDrawable.LazyCompositionTask {
  public final LottieDrawable drawable;

  public ResumeAnimationTask(LottieDrawable drawable) {
    this.drawable = drawable;
  }

  @Override
  public final void run(LottieComposition composition) {
    this.drawable.resumeAnimation();
  }
}
