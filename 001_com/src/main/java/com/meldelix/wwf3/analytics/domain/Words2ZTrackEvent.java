/*
 * Immutable AutoValue tracking event holding the taxonomy fields kingdom through genus plus value,
 * counter, milestone and a timestamp flag. It is built through a builder implemented by
 * Words2ZTrackEventValue.Builder.
 */
package com.meldelix.wwf3.analytics.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.Words2ZTrackEventValue;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Words2ZTrackEvent {
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Words2ZTrackEvent build();

        public abstract Builder kingdom(String kingdom);

        public abstract Builder phylum(String phylum);

        public abstract Builder clazz(String clazz);

        public abstract Builder family(String family);

        public abstract Builder genus(String genus);

        public abstract Builder value(String value);

        public abstract Builder counter(String counter);

        public abstract Builder milestone(String milestone);

        public abstract Builder includeTimestamp(boolean includeTimestamp);
    }

    @Nullable
    public abstract String kingdom();

    @Nullable
    public abstract String phylum();

    @Nullable
    public abstract String clazz();

    @Nullable
    public abstract String family();

    @Nullable
    public abstract String genus();

    @Nullable
    public abstract String value();

    public abstract String counter();

    @Nullable
    public abstract String milestone();

    public abstract boolean includeTimestamp();

    @NonNull
    public static Words2ZTrackEvent.Builder builder() {
        // The timestamp flag starts as true, so includeTimestamp() stays true unless a caller sets
        // includeTimestamp(false) before build.
        return new Words2ZTrackEventValue.Builder()
                .includeTimestamp(true);
    }
}
