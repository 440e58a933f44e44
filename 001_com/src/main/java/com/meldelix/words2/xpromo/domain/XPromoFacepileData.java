/*
 * Immutable AutoValue data for one facepile entry: a name, the letter shown on the tile, a numeric
 * user id and a profile picture URL. Instances are made through the abstract Builder, whose
 * concrete class comes from FacepileBuilders. The Gson TypeAdapter returned by typeAdapter(gson)
 * reads and writes the data as JSON.
 */
package com.meldelix.words2.xpromo.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf2.free.FacepileBuilders;

@AutoValue
public abstract class XPromoFacepileData {
    public abstract String name();
    public abstract String tileDisplayLetter();
    public abstract long userId();
    public abstract String profilePictureUrl();

    public static XPromoFacepileData.Builder builder() {
        return new FacepileBuilders.FacepileDataBuilderImpl();
    }

    public static TypeAdapter<XPromoFacepileData> typeAdapter(Gson gson) {
        return new AutoValue_XPromoFacepileData.GsonTypeAdapter(gson);
    }

    public abstract static class Builder {
        public abstract Builder setName(String name);
        public abstract Builder setTileDisplayLetter(String tileDisplayLetter);
        public abstract Builder setUserId(long userId);
        public abstract Builder setProfilePictureUrl(String profilePictureUrl);
        public abstract XPromoFacepileData build();
    }
}
