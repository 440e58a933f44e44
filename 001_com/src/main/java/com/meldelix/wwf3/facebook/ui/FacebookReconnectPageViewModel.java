/*
 * Immutable AutoValue model for one Facebook reconnect page, holding a drawable resource id, a
 * title and a description. Instances are made only through the builder, which sets the three
 * values and then calls build.
 */
package com.meldelix.wwf3.facebook.ui;

import androidx.annotation.DrawableRes;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.GeneratedFacebookReconnectPageViewModel;

@AutoValue
public abstract class FacebookReconnectPageViewModel {

    public static abstract class Builder {
        public abstract FacebookReconnectPageViewModel build();

        public abstract Builder description(String description);

        public abstract Builder imageResId(int imageResId);

        public abstract Builder title(String title);
    }

    public static Builder builder() {
        // Returns the AutoValue-generated builder class, which lives in a different package.
        return new GeneratedFacebookReconnectPageViewModel.Builder();
    }

    /**
     * Must be a drawable resource id, because the view holder passes it straight to
     * ImageView.setImageResource.
     */
    @DrawableRes
    public abstract int imageResId();

    public abstract String title();

    public abstract String description();
}
