package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CustomTilesetUserDataDatabaseModel}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseCustomTilesetUserDataDatabaseModel extends CustomTilesetUserDataDatabaseModel {

  private final long serverId;
  private final String tilesetId;
  private final long userId;
  private final int collectionProgress;
  private final long completedAt;

  /**
   * Only tilesetId is null-checked, because it is the sole reference field. This lets equals and
   * hashCode dereference it without a guard.
   */
  public BaseCustomTilesetUserDataDatabaseModel(
      long serverId,
      String tilesetId,
      long userId,
      int collectionProgress,
      long completedAt) {
    this.serverId = serverId;
    if (tilesetId == null) {
      throw new NullPointerException("Null tilesetId");
    }
    this.tilesetId = tilesetId;
    this.userId = userId;
    this.collectionProgress = collectionProgress;
    this.completedAt = completedAt;
  }

  @Override
  public long serverId() {
    return serverId;
  }

  @Override
  public String tilesetId() {
    return tilesetId;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public int collectionProgress() {
    return collectionProgress;
  }

  @Override
  public long completedAt() {
    return completedAt;
  }

  @Override
  public String toString() {
    return "CustomTilesetUserDataDatabaseModel{"
        + "serverId=" + serverId + ", "
        + "tilesetId=" + tilesetId + ", "
        + "userId=" + userId + ", "
        + "collectionProgress=" + collectionProgress + ", "
        + "completedAt=" + completedAt
        + "}";
  }

  /**
   * Matches any CustomTilesetUserDataDatabaseModel, not just this class, by reading the other side
   * through its accessors. Two models that differ only in collectionProgress or completedAt are
   * unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomTilesetUserDataDatabaseModel) {
      CustomTilesetUserDataDatabaseModel that = (CustomTilesetUserDataDatabaseModel) o;
      return this.serverId == that.serverId()
          && this.tilesetId.equals(that.tilesetId())
          && this.userId == that.userId()
          && this.collectionProgress == that.collectionProgress()
          && this.completedAt == that.completedAt();
    }
    return false;
  }

  /**
   * Fields are mixed in declaration order, and int overflow simply wraps.
   */
  @Override
  public int hashCode() {
    // Each long is folded into 32 bits by xoring its high and low halves. For example, serverId
    // 0x100000005 gives 0x100000005 ^ 0x1 = 0x100000004, and the cast keeps 4.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((serverId >>> 32) ^ serverId);
    h$ *= 1000003;
    h$ ^= tilesetId.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    h$ ^= collectionProgress;
    h$ *= 1000003;
    h$ ^= (int) ((completedAt >>> 32) ^ completedAt);
    return h$;
  }
}
