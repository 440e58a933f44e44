/*
 * Immutable value type describing one tracking event by its classification fields (kingdom,
 * phylum, clazz, family, genus) plus milestone, value and counter. Events are built through an
 * AutoValue builder whose concrete class is Words2ZTrackEventImpl.
 */
package com.meldelix.words2.analytics.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.Words2ZTrackEventImpl;

@AutoValue
public abstract class Words2ZTrackEvent {

    @NonNull
    public static Builder builder() {
        // New builders start with includeTimestamp true; a caller must call
        // includeTimestamp(false) to turn it off.
        return new Words2ZTrackEventImpl.Builder().includeTimestamp(true);
    }

    @Nullable
    protected abstract String milestone();
    @Nullable
    protected abstract String value();
    @Nullable
    protected abstract String counter();
    @Nullable
    protected abstract String clazz();
    @Nullable
    protected abstract String family();
    @Nullable
    protected abstract String genus();
    @Nullable
    protected abstract String phylum();
    /**
     * kingdom is the only String property not marked nullable, so it is the one classification
     * field a built event is expected to carry.
     */
    protected abstract String kingdom();
    protected abstract boolean includeTimestamp();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Words2ZTrackEvent build();
        public abstract Builder milestone(String milestone);
        public abstract Builder value(String value);
        public abstract Builder counter(String counter);
        public abstract Builder clazz(String clazz);
        public abstract Builder family(String family);
        public abstract Builder genus(String genus);
        public abstract Builder phylum(String phylum);
        public abstract Builder kingdom(String kingdom);
        public abstract Builder includeTimestamp(boolean includeTimestamp);
    }
}
