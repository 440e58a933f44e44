/*
 * Immutable AutoValue record of one user's progress on one tileset: how much has been collected
 * and when it was completed, with Gson names taken from @SerializedName. Rows are identified by a
 * composite string from getUniqueId, which joins the user id and tileset id.
 * CustomTilesetUserDataDatabaseStorage stores that string as unique_id and uses it for lookups.
 */
package com.meldelix.words2.customtile.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.base.localstorage.IModelObject;
import com.meldelix.wwf2.free.CustomTilesetUserDataValue;

@AutoValue
public abstract class CustomTilesetUserDataDatabaseModel implements IModelObject {
    @SerializedName("user_id")
    public abstract long userId();

    @SerializedName("tileset_id")
    public abstract String tilesetId();

    @SerializedName("collection_progress")
    public abstract int collectionProgress();

    @SerializedName("completed_at")
    public abstract long completedAt();

    @Override
    public abstract long serverId();

    @Override
    public void setPrimaryKey(int primaryKey) {
    }

    public static Builder builder() {
        return new CustomTilesetUserDataValue.Builder();
    }

    public static TypeAdapter<CustomTilesetUserDataDatabaseModel> typeAdapter(Gson gson) {
        return new AutoValue_CustomTilesetUserDataDatabaseModel.GsonTypeAdapter(gson);
    }

    public static String getUniqueId(CustomTilesetUserDataDatabaseModel customTilesetUserDataDatabaseModel) {
        return getUniqueId(customTilesetUserDataDatabaseModel.userId(), customTilesetUserDataDatabaseModel.tilesetId());
    }

    /**
     * Joins the two ids with an underscore by string concatenation. For example, userId 42 and
     * tilesetId "spring" give "42_spring", and a null tilesetId gives "42_null".
     */
    public static String getUniqueId(long userId, String tilesetId) {
        return userId + "_" + tilesetId;
    }

    public static abstract class Builder {
        public abstract CustomTilesetUserDataDatabaseModel build();

        public abstract Builder collectionProgress(int collectionProgress);

        public abstract Builder completedAt(long completedAt);

        public abstract Builder serverId(long serverId);

        public abstract Builder tilesetId(String tilesetId);

        public abstract Builder userId(long userId);
    }
}
