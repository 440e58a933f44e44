package com.meldelix.wwf2.free;

import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.customtile.data.AutoValue_CustomTilesetUserDataDatabaseModel;

/**
 * Builder of {@link CustomTilesetUserDataDatabaseModel}, written as AutoValue generates it: build() fails when a required property was
 * never set.
 */
public final class CustomTilesetUserDataValue {

  private CustomTilesetUserDataValue() {
  }

  public static final class Builder extends CustomTilesetUserDataDatabaseModel.Builder {
    /**
     * Boxed so that null marks an unset property. completedAt(0) or collectionProgress(0) still
     * count as set.
     */
    private Long serverId;
    private String tilesetId;
    private Long userId;
    private Integer collectionProgress;
    private Long completedAt;

    public Builder() {
    }

    @Override
    public CustomTilesetUserDataDatabaseModel.Builder serverId(long j) {
      this.serverId = j;
      return this;
    }

    @Override
    public CustomTilesetUserDataDatabaseModel.Builder tilesetId(String str) {
      // A null tilesetId fails here, at set time, instead of being reported by build().
      if (str == null) {
        throw new NullPointerException("Null tilesetId");
      }
      this.tilesetId = str;
      return this;
    }

    @Override
    public CustomTilesetUserDataDatabaseModel.Builder userId(long j) {
      this.userId = j;
      return this;
    }

    @Override
    public CustomTilesetUserDataDatabaseModel.Builder collectionProgress(int i) {
      this.collectionProgress = i;
      return this;
    }

    @Override
    public CustomTilesetUserDataDatabaseModel.Builder completedAt(long j) {
      this.completedAt = j;
      return this;
    }

    @Override
    public CustomTilesetUserDataDatabaseModel build() {
      // Every unset property is listed, each with a leading space. For example: "Missing required
      // properties: tilesetId completedAt".
      String missing = "";
      if (this.serverId == null) {
        missing += " serverId";
      }
      if (this.tilesetId == null) {
        missing += " tilesetId";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.collectionProgress == null) {
        missing += " collectionProgress";
      }
      if (this.completedAt == null) {
        missing += " completedAt";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when all five were set, so unboxing the wrappers cannot throw.
      return new AutoValue_CustomTilesetUserDataDatabaseModel(this.serverId, this.tilesetId, this.userId, this.collectionProgress, this.completedAt);
    }
  }
}
