package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import java.util.List;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataFavoritesResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataInventoryResponse;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CustomTilesetUserDataResponse}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_CustomTilesetUserDataResponse extends CustomTilesetUserDataResponse {

  /**
   * All three reference fields are required; only displayToggle is a primitive.
   */
  private final List<CustomTilesetUserDataInventoryResponse> tilesetInventory;
  private final String equippedTilesetId;
  private final CustomTilesetUserDataFavoritesResponse favorites;
  private final boolean displayToggle;

  public $AutoValue_CustomTilesetUserDataResponse(
      List<CustomTilesetUserDataInventoryResponse> tilesetInventory,
      String equippedTilesetId,
      CustomTilesetUserDataFavoritesResponse favorites,
      boolean displayToggle) {
    // equals and hashCode call tilesetInventory, equippedTilesetId and favorites without null
    // checks, so each is rejected here. An empty inventory or an empty id string passes.
    if (tilesetInventory == null) {
      throw new NullPointerException("Null tilesetInventory");
    }
    this.tilesetInventory = tilesetInventory;
    if (equippedTilesetId == null) {
      throw new NullPointerException("Null equippedTilesetId");
    }
    this.equippedTilesetId = equippedTilesetId;
    if (favorites == null) {
      throw new NullPointerException("Null favorites");
    }
    this.favorites = favorites;
    this.displayToggle = displayToggle;
  }

  @Override
  public List<CustomTilesetUserDataInventoryResponse> tilesetInventory() {
    return tilesetInventory;
  }

  @Override
  public String equippedTilesetId() {
    return equippedTilesetId;
  }

  @Override
  public CustomTilesetUserDataFavoritesResponse favorites() {
    return favorites;
  }

  @Override
  public boolean displayToggle() {
    return displayToggle;
  }

  @Override
  public String toString() {
    return "CustomTilesetUserDataResponse{"
        + "tilesetInventory=" + tilesetInventory + ", "
        + "equippedTilesetId=" + equippedTilesetId + ", "
        + "favorites=" + favorites + ", "
        + "displayToggle=" + displayToggle
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomTilesetUserDataResponse) {
      CustomTilesetUserDataResponse that = (CustomTilesetUserDataResponse) o;
      // Inventory equality depends on list order. favorites is compared with its own equals.
      return this.tilesetInventory.equals(that.tilesetInventory())
          && this.equippedTilesetId.equals(that.equippedTilesetId())
          && this.favorites.equals(that.favorites())
          && this.displayToggle == that.displayToggle();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= tilesetInventory.hashCode();
    h$ *= 1000003;
    h$ ^= equippedTilesetId.hashCode();
    h$ *= 1000003;
    h$ ^= favorites.hashCode();
    h$ *= 1000003;
    // These are the same constants Boolean.hashCode uses, 1231 for true and 1237 for false, so the
    // toggle always changes the hash.
    h$ ^= displayToggle ? 1231 : 1237;
    return h$;
  }
}
