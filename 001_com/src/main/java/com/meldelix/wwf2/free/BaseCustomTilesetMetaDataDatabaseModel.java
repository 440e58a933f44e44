package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.customtile.data.AutoValue_CustomTilesetMetaDataDatabaseModel;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CustomTilesetMetaDataDatabaseModel}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseCustomTilesetMetaDataDatabaseModel extends CustomTilesetMetaDataDatabaseModel {

  /**
   * equippedTilesetId is the only reference field and must be non-null. The rest are primitives.
   */
  private final long serverId;
  private final long userId;
  private final String equippedTilesetId;
  private final boolean displayToggle;

  public BaseCustomTilesetMetaDataDatabaseModel(
      long serverId,
      long userId,
      String equippedTilesetId,
      boolean displayToggle) {
    this.serverId = serverId;
    this.userId = userId;
    if (equippedTilesetId == null) {
      throw new NullPointerException("Null equippedTilesetId");
    }
    this.equippedTilesetId = equippedTilesetId;
    this.displayToggle = displayToggle;
  }

  @Override
  public long serverId() {
    return serverId;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public String equippedTilesetId() {
    return equippedTilesetId;
  }

  @Override
  public boolean displayToggle() {
    return displayToggle;
  }

  @Override
  public String toString() {
    return "CustomTilesetMetaDataDatabaseModel{"
        + "serverId=" + serverId + ", "
        + "userId=" + userId + ", "
        + "equippedTilesetId=" + equippedTilesetId + ", "
        + "displayToggle=" + displayToggle
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomTilesetMetaDataDatabaseModel) {
      CustomTilesetMetaDataDatabaseModel that = (CustomTilesetMetaDataDatabaseModel) o;
      // All four fields take part. Equality holds against any CustomTilesetMetaDataDatabaseModel
      // implementation whose accessors return the same values.
      return this.serverId == that.serverId()
          && this.userId == that.userId()
          && this.equippedTilesetId.equals(that.equippedTilesetId())
          && this.displayToggle == that.displayToggle();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((serverId >>> 32) ^ serverId);
    h$ *= 1000003;
    // Folds userId as Long.hashCode does. A userId of -1L gives 0xFFFFFFFF ^ 0xFFFFFFFF = 0, the
    // same contribution as a userId of 0.
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    h$ ^= equippedTilesetId.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h$ ^= displayToggle ? 1231 : 1237;
    return h$;
  }

  @Override
  protected CustomTilesetMetaDataDatabaseModel.Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends CustomTilesetMetaDataDatabaseModel.Builder {
    /**
     * Fields are boxed so build can tell an unset id or displayToggle apart from 0 or false.
     */
    private Long serverId;
    private Long userId;
    private String equippedTilesetId;
    private Boolean displayToggle;

    public Builder() {
    }

    private Builder(CustomTilesetMetaDataDatabaseModel source) {
      this.serverId = source.serverId();
      this.userId = source.userId();
      this.equippedTilesetId = source.equippedTilesetId();
      this.displayToggle = source.displayToggle();
    }

    @Override
    public CustomTilesetMetaDataDatabaseModel.Builder displayToggle(boolean displayToggle) {
      this.displayToggle = displayToggle;
      return this;
    }

    @Override
    public CustomTilesetMetaDataDatabaseModel.Builder equippedTilesetId(String equippedTilesetId) {
      if (equippedTilesetId == null) {
        throw new NullPointerException("Null equippedTilesetId");
      }
      this.equippedTilesetId = equippedTilesetId;
      return this;
    }

    @Override
    public CustomTilesetMetaDataDatabaseModel.Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    @Override
    public CustomTilesetMetaDataDatabaseModel.Builder userId(long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public CustomTilesetMetaDataDatabaseModel build() {
      // Lists every unset required property. A Builder given only serverId and equippedTilesetId
      // fails with "Missing required properties: userId displayToggle".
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
      // Unboxing serverId, userId and displayToggle cannot throw here because build has already
      // rejected null.
      return new AutoValue_CustomTilesetMetaDataDatabaseModel(this.serverId,
          this.userId,
          this.equippedTilesetId,
          this.displayToggle);
    }
  }
}
