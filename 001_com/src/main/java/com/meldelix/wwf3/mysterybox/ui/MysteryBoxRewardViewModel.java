/*
 * Immutable value for one revealed reward: quantity, icon and description resources, and an
 * optional display name and bitmap source, built through a Builder.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.MysteryBoxRewardViewModelImpl;

import rx.Single;

@AutoValue
public abstract class MysteryBoxRewardViewModel {

    public abstract int quantity();

    @DrawableRes
    public abstract int imageResId();

    @StringRes
    public abstract int descriptionResId();

    @Nullable
    public abstract String displayName();

    @Nullable
    public abstract String bitmapUrl();

    /**
     * Optional bitmap source; a Single emits once, so the image arrives as one value or one error.
     */
    @Nullable
    public abstract Single<Bitmap> bitmapObservable();

    /**
     * Hands out the Builder of MysteryBoxRewardViewModelImpl; callers set fields on it and then
     * call build().
     */
    public static Builder builder() {
        return new MysteryBoxRewardViewModelImpl.Builder();
    }

    public abstract static class Builder {

        public abstract Builder quantity(int quantity);

        public abstract Builder imageResId(int imageResId);

        public abstract Builder descriptionResId(int descriptionResId);

        public abstract Builder displayName(String displayName);

        public abstract Builder bitmapUrl(String bitmapUrl);

        public abstract Builder bitmapObservable(Single<Bitmap> singleObservable);


        public abstract MysteryBoxRewardViewModel build();

    }

}
