/*
 * Immutable AutoValue record of one user's custom-tileset settings: the equipped tileset id and a
 * display toggle. @SerializedName gives the Gson names used by the adapter from typeAdapter, and
 * CustomTilesetMetaDataDatabaseStorage keeps one row per userId. The with-methods return changed
 * copies made through toBuilder, so an existing instance keeps its values.
 */
package com.meldelix.words2.customtile.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.base.localstorage.IModelObject;
import com.meldelix.wwf2.free.CustomTilesetMetaDataValue;

@AutoValue
public abstract class CustomTilesetMetaDataDatabaseModel implements IModelObject {
    @SerializedName("user_id")
    public abstract long userId();

    @SerializedName("equipped_tileset_id")
    public abstract String equippedTilesetId();

    @SerializedName("display_toggle")
    public abstract boolean displayToggle();

    protected abstract Builder toBuilder();

    @Override
    public abstract long serverId();

    @Override
    public void setPrimaryKey(int primaryKey) {
    }

    /**
     * Returns a copy with both fields replaced; userId and serverId carry over from this instance.
     */
    public CustomTilesetMetaDataDatabaseModel withEquippedTilesetIdAndToggle(String equippedTilesetId, boolean displayToggle) {
        return toBuilder().equippedTilesetId(equippedTilesetId).displayToggle(displayToggle).build();
    }

    public CustomTilesetMetaDataDatabaseModel withDisplayToggle(boolean displayToggle) {
        return toBuilder().displayToggle(displayToggle).build();
    }

    /**
     * Returns the concrete builder from CustomTilesetMetaDataValue; loadFromCursor sets all four
     * properties on it before calling build.
     */
    public static Builder builder() {
        return new CustomTilesetMetaDataValue.Builder();
    }

    public static TypeAdapter<CustomTilesetMetaDataDatabaseModel> typeAdapter(Gson gson) {
        return new AutoValue_CustomTilesetMetaDataDatabaseModel.GsonTypeAdapter(gson);
    }

    public static abstract class Builder {
        public abstract CustomTilesetMetaDataDatabaseModel build();

        public abstract Builder displayToggle(boolean displayToggle);

        public abstract Builder equippedTilesetId(String equippedTilesetId);

        public abstract Builder serverId(long serverId);

        public abstract Builder userId(long userId);
    }
}
