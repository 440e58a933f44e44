/*
 * Immutable local model of a badge: a numeric id that doubles as its server id, a BadgeType, an
 * optional string identifier and image name, and a map of custom attributes. It plugs into
 * ModelObject through serverId and defines value equality over all five fields, while toString
 * builds a multi-line text summary.
 */
package com.meldelix.words2.badge.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.base.localstorage.ModelObject;

import java.util.Map;

public class Badge extends ModelObject {
    private final long id;
    private final @NonNull BadgeType type;
    private final @Nullable String stringIdentifier;
    private final @Nullable String imageName;
    /**
     * Stored as given, not copied, so changes made through the caller's map or through
     * getCustomAttributes show up in this badge and in equals.
     */
    private final @NonNull Map<String, Object> customAttributes;

    public Badge(long id,
                 @NonNull BadgeType type,
                 @Nullable String stringIdentifier,
                 @Nullable String imageName,
                 @NonNull Map<String, Object> customAttributes){
        this.id = id;
        this.type = type;
        this.stringIdentifier = stringIdentifier;
        this.imageName = imageName;
        this.customAttributes = customAttributes;
    }

    public long getId() {
        return id;
    }

    public @NonNull BadgeType getType() {
        return type;
    }

    public @Nullable String getStringIdentifier() {
        return stringIdentifier;
    }

    public @Nullable String getImageName() {
        return imageName;
    }

    public @NonNull Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    @Override
    public long serverId() {
        return id;
    }

    @Override
    public String toString() {
        // The summary leaves out the type field, so two badges differing only in type print the
        // same text.
        String result = "Badge:\n";
        result += "Name: " + getStringIdentifier() + "\n";
        result += "Id: " + getId() + "\n";
        result += "ImageName: " + getImageName() + "\n";
        result += "CustomAttributes: \n" + getCustomAttributes().toString();
        return result;
    }


    @Override
    public boolean equals(final Object other) {
        if (other == null || (!(other instanceof Badge))) {
            return false;
        }

        // type is compared with ==, so badges match only when they hold the same BadgeType
        // instance; each nullable string counts as equal when both sides are null.
        return id == ((Badge) other).id &&
                type == ((Badge) other).type &&
                (stringIdentifier == null ? ((Badge) other).stringIdentifier == null : stringIdentifier.equals(((Badge) other).stringIdentifier)) &&
                (imageName == null ? ((Badge) other).imageName == null : imageName.equals(((Badge) other).imageName)) &&
                customAttributes.equals(((Badge) other).customAttributes);
    }
}
