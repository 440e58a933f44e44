/*
 * Immutable AutoValue record of one badge award to a user: who got it, which badge definition,
 * when, and whether the user has seen it yet. Changes are made by copying: withIsUnseen goes
 * through toBuilder(), and the helper getters read through the nested BadgeController.
 */
package com.meldelix.words2.badge.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.wwf2.free.AutoValue_BadgeUserDataController;

import java.util.Date;
import java.util.Map;

@AutoValue
public abstract class BadgeUserDataController {
    public static Builder builder() {
        // Presets nothing, so all four properties, including badgeController, must be set or
        // build() throws.
        return new AutoValue_BadgeUserDataController.Builder();
    }

    public abstract long userId();

    public abstract BadgeController badgeController();

    public abstract Date dateAwardedAt();

    public abstract boolean isUnseen();

    public BadgeUserDataController withIsUnseen(boolean isUnseen) {
        // Returns a new instance with only isUnseen changed; the original is left as it was.
        return toBuilder().isUnseen(isUnseen).build();
    }

    public boolean hasCustomAttributes() {
        Map<String, Object> customAttributes = badgeController().customAttributes();
        // False for a null or empty map, true once it holds at least one entry.
        return customAttributes != null && customAttributes.size() > 0;
    }

    public BadgeType getBadgeType() {
        return badgeController().badgeType();
    }

    public abstract Builder toBuilder();

    public abstract static class Builder {
        public abstract Builder userId(long id);

        public abstract Builder badgeController(BadgeController badgeController);

        public abstract Builder dateAwardedAt(Date dateAwardedAt);

        public abstract Builder isUnseen(boolean isUnseen);

        public abstract BadgeUserDataController build();
    }
}
