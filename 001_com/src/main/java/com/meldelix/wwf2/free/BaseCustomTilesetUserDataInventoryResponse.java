package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataInventoryResponse;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CustomTilesetUserDataInventoryResponse}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseCustomTilesetUserDataInventoryResponse extends CustomTilesetUserDataInventoryResponse {

  private final String tilesetId;
  private final int collectionProgress;
  private final int collectionTarget;
  private final long completedAt;

  /**
   * A null tilesetId throws at once. collectionProgress and collectionTarget are not checked
   * against each other or for sign, so progress above the target is stored as given.
   */
  public BaseCustomTilesetUserDataInventoryResponse(
      String tilesetId,
      int collectionProgress,
      int collectionTarget,
      long completedAt) {
    if (tilesetId == null) {
      throw new NullPointerException("Null tilesetId");
    }
    this.tilesetId = tilesetId;
    this.collectionProgress = collectionProgress;
    this.collectionTarget = collectionTarget;
    this.completedAt = completedAt;
  }

  @Override
  public String tilesetId() {
    return tilesetId;
  }

  @Override
  public int collectionProgress() {
    return collectionProgress;
  }

  @Override
  public int collectionTarget() {
    return collectionTarget;
  }

  @Override
  public long completedAt() {
    return completedAt;
  }

  @Override
  public String toString() {
    return "CustomTilesetUserDataInventoryResponse{"
        + "tilesetId=" + tilesetId + ", "
        + "collectionProgress=" + collectionProgress + ", "
        + "collectionTarget=" + collectionTarget + ", "
        + "completedAt=" + completedAt
        + "}";
  }

  /**
   * All four fields must match, and any CustomTilesetUserDataInventoryResponse implementation can
   * be equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomTilesetUserDataInventoryResponse) {
      CustomTilesetUserDataInventoryResponse that = (CustomTilesetUserDataInventoryResponse) o;
      return this.tilesetId.equals(that.tilesetId())
          && this.collectionProgress == that.collectionProgress()
          && this.collectionTarget == that.collectionTarget()
          && this.completedAt == that.completedAt();
    }
    return false;
  }

  /**
   * completedAt is folded from 64 to 32 bits by xoring its halves, so a value below 2^32
   * contributes itself unchanged. For example, 0 contributes 0.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= tilesetId.hashCode();
    h$ *= 1000003;
    h$ ^= collectionProgress;
    h$ *= 1000003;
    h$ ^= collectionTarget;
    h$ *= 1000003;
    h$ ^= (int) ((completedAt >>> 32) ^ completedAt);
    return h$;
  }
}
