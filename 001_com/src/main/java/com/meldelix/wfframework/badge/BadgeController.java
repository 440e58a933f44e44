/*
 * Wraps a stored Badge in a read-only view, reading its id, type, string identifier, image name
 * and attribute map into final fields once, at construction. The attributes are keyed by locale
 * name: getLocalizedCustomData pulls out the nested map for one locale, and hasCustomAttributes
 * lets BadgeRepository skip badges that carry none.
 */
package com.meldelix.wfframework.badge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.badge.data.Badge;
import com.meldelix.words2.badge.data.BadgeType;

import java.util.HashMap;
import java.util.Map;

public class BadgeController {
    @NonNull
    private final BadgeType type;

    private final long badgeId;

    @Nullable
    private final String stringIdentifier;

    @Nullable
    private final String imageName;

    @Nullable
    private final Map<String, Object> customAttributes;

    /**
     * Builds a placeholder controller with id 0, the WEEKLY_CHALLENGE type, empty strings and an
     * empty LinkedTreeMap of attributes. Nothing is stored, so the Badge exists only inside the
     * returned controller.
     */
    public static BadgeController createEmptyBadgeController()
    {
        return new BadgeController(new Badge(0, BadgeType.WEEKLY_CHALLENGE, "", "", new LinkedTreeMap<String, Object>()));
    }

    public BadgeController(@NonNull Badge badge) {
        badgeId = badge.getId();
        type = badge.getType();
        stringIdentifier = badge.getStringIdentifier();
        imageName = badge.getImageName();
        customAttributes = badge.getCustomAttributes();
    }

    public long getId() {
        return badgeId;
    }

    @NonNull
    public BadgeType getType() {
        return type;
    }

    @Nullable
    public String getStringIdentifier() {
        return stringIdentifier;
    }

    @Nullable
    public String getImageName() {
        return imageName;
    }

    /**
     * Returns false both when the map is null and when it is empty.
     */
    public boolean hasCustomAttributes() {
        return (customAttributes != null && customAttributes.size() > 0);
    }

    @Override
    public String toString() {
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append("BadgeController:\n");
        sb.append("String Identifier: ").append(getStringIdentifier()).append("\n");
        sb.append("Id: ").append(getId()).append("\n");
        sb.append("ImageName: ").append(getImageName()).append("\n");
        sb.append("CustomAttributes: \n").append(String.valueOf(customAttributes));
        return sb.toString();
    }

    /**
     * Returns the value for localeName only if that value is itself a Map, and never returns null.
     * Example: with attributes {"en": {...}, "fr": "text"}, "en" returns the nested map. "fr" is a
     * String and "de" is missing, so both get a fresh empty HashMap.
     */
    public Map<String, Object> getLocalizedCustomData(@NonNull final String localeName) {
        if (customAttributes != null) {
            final Object uncastedLocalizedData = customAttributes.get(localeName);

            // On a hit, the nested object itself is returned, not a copy, so writing to it changes
            // this controller's attributes.
            if (uncastedLocalizedData instanceof Map) {
                //noinspection unchecked
                return (Map<String, Object>) uncastedLocalizedData;
            }
        }

        // in the event that we do not have any custom attributes for the specified locale, default to
        // returning an empty map
        return new HashMap<>();
   }
}
