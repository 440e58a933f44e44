/*
 * Holds one badge definition as an immutable AutoValue value and extracts the per-language part of
 * its custom attributes. builder() presets every property, so build() succeeds even when a caller
 * sets none of them.
 */
package com.meldelix.words2.badge.domain;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.wwf2.free.AutoValue_BadgeController;

import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class BadgeController {
    public static Builder builder() {
        return new AutoValue_BadgeController.Builder()
                .id(0L)
                .badgeType(BadgeType.WEEKLY_CHALLENGE)
                .stringIdentifier("")
                .imageName("")
                .customAttributes(new LinkedTreeMap<>());
    }

    public abstract long id();

    public abstract BadgeType badgeType();

    public abstract String stringIdentifier();

    public abstract String imageName();

    public abstract Map<String, Object> customAttributes();

    /**
     * Returns the attribute value under the language key only when that value is a Map. With
     * {"en": {...}, "fr": "x"}, "en" yields that inner map itself, not a copy. "fr", a missing key
     * or a null attribute map each yield a new empty HashMap, so callers never receive null.
     */
    public Map<String, Object> getLocalizedCustomData(@NonNull String language) {
        Map<String, Object> customAttributes = customAttributes();
        Object languageObject = customAttributes != null? customAttributes.get(language) : null;
        return (languageObject instanceof Map) ? (Map<String, Object>) languageObject : new HashMap<>();
    }

    public abstract static class Builder {
        public abstract Builder id(long id);

        public abstract Builder badgeType(BadgeType badgeType);

        public abstract Builder stringIdentifier(String stringIdentifier);

        public abstract Builder imageName(String imageName);

        public abstract Builder customAttributes(Map<String, Object> customAttributes);

        public abstract BadgeController build();
    }
}
