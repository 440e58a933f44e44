package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataFavoritesResponse;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CustomTilesetUserDataFavoritesResponse}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseCustomTilesetUserDataFavoritesResponse extends CustomTilesetUserDataFavoritesResponse {

  private final String commonRollGroup;
  private final String rareRollGroup;

  /**
   * Both groups may be null. A null group equals only another null group and hashes as 0.
   */
  public BaseCustomTilesetUserDataFavoritesResponse(
      @Nullable String commonRollGroup,
      @Nullable String rareRollGroup) {
    this.commonRollGroup = commonRollGroup;
    this.rareRollGroup = rareRollGroup;
  }

  @Nullable
  @Override
  public String commonRollGroup() {
    return commonRollGroup;
  }

  @Nullable
  @Override
  public String rareRollGroup() {
    return rareRollGroup;
  }

  @Override
  public String toString() {
    return "CustomTilesetUserDataFavoritesResponse{"
        + "commonRollGroup=" + commonRollGroup + ", "
        + "rareRollGroup=" + rareRollGroup
        + "}";
  }

  /**
   * Compares against any CustomTilesetUserDataFavoritesResponse through its accessors, so another
   * implementation holding the same two groups is equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomTilesetUserDataFavoritesResponse) {
      CustomTilesetUserDataFavoritesResponse that = (CustomTilesetUserDataFavoritesResponse) o;
      return (this.commonRollGroup == null ? that.commonRollGroup() == null : this.commonRollGroup.equals(that.commonRollGroup()))
          && (this.rareRollGroup == null ? that.rareRollGroup() == null : this.rareRollGroup.equals(that.rareRollGroup()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (commonRollGroup == null) ? 0 : commonRollGroup.hashCode();
    h$ *= 1000003;
    h$ ^= (rareRollGroup == null) ? 0 : rareRollGroup.hashCode();
    return h$;
  }
}
