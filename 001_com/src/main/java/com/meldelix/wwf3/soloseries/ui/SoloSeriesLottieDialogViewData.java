/*
 * Immutable AutoValue settings for the particle animation in the solo series Lottie dialog:
 * whether it loops, whether it is resized to the center animation, and how long it waits.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.wwf2.free.AutoValue_SoloSeriesLottieDialogViewData;

@AutoValue
public abstract class SoloSeriesLottieDialogViewData extends DialogMvpModel.DialogMvpData {
    public abstract boolean loopParticles();
    public abstract boolean particlesMatchCenter();
    public abstract long particlesDelay();

    /**
     * Defaults are no looping, no resizing and a delay of -1, which the view treats as its 325 ms
     * fallback.
     */
    public static Builder builder() {
        return new AutoValue_SoloSeriesLottieDialogViewData.Builder()
                .particlesDelay(-1)
                .particlesMatchCenter(false)
                .loopParticles(false);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder loopParticles(boolean loopParticles);
        public abstract Builder particlesMatchCenter(boolean particlesMatchCenter);
        public abstract Builder particlesDelay(long delay);

        public abstract SoloSeriesLottieDialogViewData build();
    }
}
