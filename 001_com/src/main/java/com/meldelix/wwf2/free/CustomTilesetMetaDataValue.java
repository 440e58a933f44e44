package com.meldelix.wwf2.free;

import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.customtile.data.AutoValue_CustomTilesetMetaDataDatabaseModel;

/**
 * Builder of {@link CustomTilesetMetaDataDatabaseModel}, written as AutoValue generates it: build() fails when a required property was
 * never set.
 */
public final class CustomTilesetMetaDataValue {

  private CustomTilesetMetaDataValue() {
  }

  public static final class Builder extends CustomTilesetMetaDataDatabaseModel.Builder {
    /**
     * Boxed so that null means never set. A set 0 or false still counts, which primitives could
     * not tell apart from unset.
     */
    private Long serverId;
    private Long userId;
    private String equippedTilesetId;
    private Boolean displayToggle;

    public Builder() {
    }

    @Override
    public CustomTilesetMetaDataDatabaseModel.Builder serverId(long j) {
      this.serverId = j;
      return this;
    }

    @Override
    public CustomTilesetMetaDataDatabaseModel.Builder userId(long j) {
      this.userId = j;
      return this;
    }

    /**
     * A null equippedTilesetId fails here, at set time, instead of being reported by build().
     */
    @Override
    public CustomTilesetMetaDataDatabaseModel.Builder equippedTilesetId(String str) {
      if (str == null) {
        throw new NullPointerException("Null equippedTilesetId");
      }
      this.equippedTilesetId = str;
      return this;
    }

    @Override
    public CustomTilesetMetaDataDatabaseModel.Builder displayToggle(boolean z) {
      this.displayToggle = z;
      return this;
    }

    @Override
    public CustomTilesetMetaDataDatabaseModel build() {
      // Collects every unset name before throwing. For example, skipping both gives "Missing
      // required properties: serverId displayToggle".
      String missing = "";
      if (this.serverId == null) {
        missing += " serverId";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.equippedTilesetId == null) {
        missing += " equippedTilesetId";
      }
      if (this.displayToggle == null) {
        missing += " displayToggle";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CustomTilesetMetaDataDatabaseModel(this.serverId, this.userId, this.equippedTilesetId, this.displayToggle);
    }
  }
}
