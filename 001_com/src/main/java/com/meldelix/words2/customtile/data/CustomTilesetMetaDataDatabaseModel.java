package com.meldelix.words2.customtile.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.base.localstorage.IModelObject;
import com.meldelix.wwf2.free.CustomTilesetMetaDataValue;

/**
 * Per-user tileset settings: which tileset is equipped and whether custom tiles are shown.
 */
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
    public void setPrimaryKey(int i) {
    }

    /**
     * Returns a copy; the receiver itself is never modified.
     */
    public CustomTilesetMetaDataDatabaseModel withEquippedTilesetIdAndToggle(String str, boolean z) {
        return toBuilder().equippedTilesetId(str).displayToggle(z).build();
    }

    public CustomTilesetMetaDataDatabaseModel withDisplayToggle(boolean z) {
        return toBuilder().displayToggle(z).build();
    }

    public static Builder builder() {
        return new CustomTilesetMetaDataValue.Builder();
    }

    public static TypeAdapter<CustomTilesetMetaDataDatabaseModel> typeAdapter(Gson gson) {
        return new AutoValue_CustomTilesetMetaDataDatabaseModel.GsonTypeAdapter(gson);
    }

    public static abstract class Builder {
        public abstract CustomTilesetMetaDataDatabaseModel build();

        public abstract Builder displayToggle(boolean z);

        public abstract Builder equippedTilesetId(String str);

        public abstract Builder serverId(long j);

        public abstract Builder userId(long j);
    }
}
