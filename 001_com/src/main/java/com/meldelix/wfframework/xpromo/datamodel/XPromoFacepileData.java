/*
 * Abstract model of one user shown in a facepile, with a nested Builder that builder() supplies
 * through XPromoFacepileDataBuilder.
 */
package com.meldelix.wfframework.xpromo.datamodel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class XPromoFacepileData {

    public abstract long userId();

    public abstract String profilePictureUrl();

    public abstract String name();

    public abstract String tileDisplayLetter();

    public static XPromoFacepileData.Builder builder() {
        return new XPromoFacepileDataBuilder();
    }

    /**
     * Each call returns a new adapter bound to the given Gson instance.
     */
    public static TypeAdapter<XPromoFacepileData> typeAdapter(Gson gson) {
        return new AutoValue_XPromoFacepileData.GsonTypeAdapter(gson);
    }

    /**
     * Nested here, unlike the separate $Builder classes of the other models; the setters return
     * the builder so calls can be chained before build().
     */
    public abstract static class Builder {

        public abstract XPromoFacepileData.Builder setUserId(long userId);

        public abstract XPromoFacepileData.Builder setProfilePictureUrl(String profilePictureUrl);

        public abstract XPromoFacepileData.Builder setName(String name);

        public abstract XPromoFacepileData.Builder setTileDisplayLetter(String tileDisplayLetter);

        public abstract XPromoFacepileData build();
    }
}
