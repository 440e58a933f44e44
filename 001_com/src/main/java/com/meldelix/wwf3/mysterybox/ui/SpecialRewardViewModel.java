/*
 * Immutable bundle of everything one special reward screen needs: counts and texts to display,
 * three loads the fragment runs in turn, and an optional completion callback. Instances are made
 * through the builder; packageId and callback may be left null, and the other properties are
 * required.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.google.auto.value.AutoValue;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf2.free.AutoValue_SpecialRewardViewModel;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

import rx.Single;

@AutoValue
abstract public class SpecialRewardViewModel {
    public static Builder builder() {
        // The generated builder lives in package com.meldelix.wwf2.free.
        return new AutoValue_SpecialRewardViewModel.Builder();
    }

    @Nullable
    public abstract String packageId();

    public abstract String productId();

    /**
     * quantity and scoreToWin together give the reward's share of the goal; the fragment subtracts
     * quantity / scoreToWin from the final progress to find where the bar starts.
     */
    public abstract int quantity();

    public abstract int scoreToWin();

    public abstract String displayName();

    public abstract String description();

    /**
     * The fragment subscribes to the three Singles one after another: progress data, then bitmap,
     * then background animation. An error from any of them dismisses the screen.
     */
    public abstract Single<W3EventProgressBarViewData> progressBarViewDataObservable();

    public abstract Single<Bitmap> bitmapObservable();

    public abstract Single<LottieComposition> backgroundLottieObservable();

    /**
     * When set, it is called with this view model after the fly-up finishes and before the next
     * queued screen is shown.
     */
    @Nullable
    public abstract BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback();

    public static abstract class Builder {
        public abstract Builder packageId(String value);

        public abstract Builder productId(String value);

        public abstract Builder quantity(int value);

        public abstract Builder scoreToWin(int scoreToWin);

        /**
         * An empty name or description is allowed; the fragment then does not fill or show that
         * line.
         */
        public abstract Builder displayName(String value);

        public abstract Builder description(String value);

        public abstract Builder progressBarViewDataObservable(Single<W3EventProgressBarViewData> input);

        public abstract Builder bitmapObservable(Single<Bitmap> value);

        public abstract Builder backgroundLottieObservable(Single<LottieComposition> value);

        public abstract Builder callback(BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> value);

        public abstract SpecialRewardViewModel build();
    }
}
