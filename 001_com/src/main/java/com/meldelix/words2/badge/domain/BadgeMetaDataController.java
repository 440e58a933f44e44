/*
 * Immutable AutoValue pair of a user id and a badge count.
 */
package com.meldelix.words2.badge.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_BadgeMetaDataController;

@AutoValue
public abstract class BadgeMetaDataController {
    /**
     * Presets nothing, unlike BadgeController's builder, so build() throws unless userId and
     * numBadges were both set.
     */
    public static BadgeMetaDataController.Builder builder() {
        return new AutoValue_BadgeMetaDataController.Builder();
    }

    public abstract long userId();

    public abstract int numBadges();

    public abstract static class Builder {
        public abstract Builder userId(long id);

        public abstract Builder numBadges(int numBadges);

        public abstract BadgeMetaDataController build();
    }
}
