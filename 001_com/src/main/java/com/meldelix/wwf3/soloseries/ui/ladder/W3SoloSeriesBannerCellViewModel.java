/*
 * Immutable value type that describes the banner cell. It is built through a builder backed by
 * GeneratedW3SoloSeriesBannerCellViewModel.Builder, and the view holder reads it on each bind.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.GeneratedW3SoloSeriesBannerCellViewModel;

@AutoValue
public abstract class W3SoloSeriesBannerCellViewModel {
    public static W3SoloSeriesBannerCellViewModel.Builder builder() {
        return new GeneratedW3SoloSeriesBannerCellViewModel.Builder();
    }

    /**
     * True selects the generic layout with placeholder images. In that case the view holder reads
     * none of the other properties.
     */
    public abstract boolean useGeneric();
    /**
     * Each string property may be null. The view holder shows null text as empty and skips image
     * loading when a URL is null or empty.
     */
    @Nullable public abstract String eventName();
    @Nullable public abstract String comingSoon();
    @Nullable public abstract String date();
    @Nullable public abstract String characterUrl();
    @Nullable public abstract String backgroundUrl();

    public abstract static class Builder {
        public abstract Builder useGeneric(boolean useGeneric);
        public abstract Builder eventName(String eventName);
        /**
         * This setter fills comingSoon() even though its parameter is named startDate.
         */
        public abstract Builder comingSoon(String startDate);
        public abstract Builder date(String date);
        public abstract Builder characterUrl(String characterUrl);
        public abstract Builder backgroundUrl(String backgroundUrl);

        public abstract W3SoloSeriesBannerCellViewModel build();
    }
}
