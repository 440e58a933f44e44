package com.meldelix.wwf2.free;

import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCaseData;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetType;

/**
 * Immutable value class for {@link GetCustomTileAssetUseCaseData}, written as AutoValue generates it.
 */
public final class AutoValue_GetCustomTileAssetUseCaseData extends GetCustomTileAssetUseCaseData {

  /**
   * Both properties are required. Null is rejected at construction, so equals and hashCode call
   * them without checks.
   */
  private final String tilesetId;
  private final CustomTileAssetType assetType;

  public AutoValue_GetCustomTileAssetUseCaseData(
      String tilesetId,
      CustomTileAssetType assetType) {
    if (tilesetId == null) {
      throw new NullPointerException("Null tilesetId");
    }
    this.tilesetId = tilesetId;
    if (assetType == null) {
      throw new NullPointerException("Null assetType");
    }
    this.assetType = assetType;
  }

  @Override
  public String tilesetId() {
    return tilesetId;
  }

  @Override
  public CustomTileAssetType assetType() {
    return assetType;
  }

  @Override
  public String toString() {
    return "GetCustomTileAssetUseCaseData{"
        + "tilesetId=" + tilesetId + ", "
        + "assetType=" + assetType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This matches any GetCustomTileAssetUseCaseData with the same tilesetId and assetType,
    // whatever its concrete class.
    if (o instanceof GetCustomTileAssetUseCaseData) {
      GetCustomTileAssetUseCaseData that = (GetCustomTileAssetUseCaseData) o;
      return this.tilesetId.equals(that.tilesetId())
          && this.assetType.equals(that.assetType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= tilesetId.hashCode();
    h$ *= 1000003;
    h$ ^= assetType.hashCode();
    return h$;
  }
}
