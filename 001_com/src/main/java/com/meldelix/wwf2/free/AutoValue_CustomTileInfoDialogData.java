package com.meldelix.wwf2.free;

import com.meldelix.wwf3.customtile.domain.TilesetRollGroup;

/**
 * Immutable value class for {@link CustomTileInfoDialogData}, written as AutoValue generates it.
 */
final class AutoValue_CustomTileInfoDialogData extends CustomTileInfoDialogData {

  private final TilesetRollGroup rarity;

  AutoValue_CustomTileInfoDialogData(
      TilesetRollGroup rarity) {
    // Rarity is required; a null fails here rather than later in equals or hashCode.
    if (rarity == null) {
      throw new NullPointerException("Null rarity");
    }
    this.rarity = rarity;
  }

  @Override
  public TilesetRollGroup rarity() {
    return rarity;
  }

  @Override
  public String toString() {
    return "CustomTileInfoDialogData{"
        + "rarity=" + rarity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomTileInfoDialogData) {
      CustomTileInfoDialogData that = (CustomTileInfoDialogData) o;
      return this.rarity.equals(that.rarity());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the result is 1000003 ^ rarity.hashCode(); a rarity hash of 5 gives 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= rarity.hashCode();
    return h$;
  }
}
