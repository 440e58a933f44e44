package com.meldelix.wwf2.free;

import java.util.List;
import com.meldelix.wwf3.customtile.domain.ProfileTilesets;

/**
 * Immutable value class for {@link ProfileTilesets}, written as AutoValue generates it.
 */
public final class AutoValue_ProfileTilesets extends ProfileTilesets {

  private final List<ProfileTileset> ownedTilesets;
  private final List<ProfileTileset> inProgressRareTilesets;
  private final List<ProfileTileset> inProgressCommonTilesets;
  private final boolean displayToggleOn;

  public AutoValue_ProfileTilesets(
      List<ProfileTileset> ownedTilesets,
      List<ProfileTileset> inProgressRareTilesets,
      List<ProfileTileset> inProgressCommonTilesets,
      boolean displayToggleOn) {
    // All three lists are required. An empty list is accepted, but null is rejected here and in
    // the builder.
    if (ownedTilesets == null) {
      throw new NullPointerException("Null ownedTilesets");
    }
    // Lists are kept by the reference passed in, with no copy. A caller that later mutates such a
    // list changes this object's equals, hashCode and toString.
    this.ownedTilesets = ownedTilesets;
    if (inProgressRareTilesets == null) {
      throw new NullPointerException("Null inProgressRareTilesets");
    }
    this.inProgressRareTilesets = inProgressRareTilesets;
    if (inProgressCommonTilesets == null) {
      throw new NullPointerException("Null inProgressCommonTilesets");
    }
    this.inProgressCommonTilesets = inProgressCommonTilesets;
    this.displayToggleOn = displayToggleOn;
  }

  @Override
  public List<ProfileTileset> ownedTilesets() {
    return ownedTilesets;
  }

  @Override
  public List<ProfileTileset> inProgressRareTilesets() {
    return inProgressRareTilesets;
  }

  @Override
  public List<ProfileTileset> inProgressCommonTilesets() {
    return inProgressCommonTilesets;
  }

  @Override
  public boolean displayToggleOn() {
    return displayToggleOn;
  }

  @Override
  public String toString() {
    return "ProfileTilesets{"
        + "ownedTilesets=" + ownedTilesets + ", "
        + "inProgressRareTilesets=" + inProgressRareTilesets + ", "
        + "inProgressCommonTilesets=" + inProgressCommonTilesets + ", "
        + "displayToggleOn=" + displayToggleOn
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileTilesets) {
      ProfileTilesets that = (ProfileTilesets) o;
      // List.equals compares element by element in order, so the same tilesets in a different
      // order make two instances unequal.
      return this.ownedTilesets.equals(that.ownedTilesets())
          && this.inProgressRareTilesets.equals(that.inProgressRareTilesets())
          && this.inProgressCommonTilesets.equals(that.inProgressCommonTilesets())
          && this.displayToggleOn == that.displayToggleOn();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each list's hash depends on its elements and their order, matching the ordered comparison in
    // equals.
    h$ ^= ownedTilesets.hashCode();
    h$ *= 1000003;
    h$ ^= inProgressRareTilesets.hashCode();
    h$ *= 1000003;
    h$ ^= inProgressCommonTilesets.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= displayToggleOn ? 1231 : 1237;
    return h$;
  }

  public static class Builder extends ProfileTilesets.Builder {
    private List<ProfileTileset> ownedTilesets;
    private List<ProfileTileset> inProgressRareTilesets;
    private List<ProfileTileset> inProgressCommonTilesets;
    /**
     * Boxed so build() can tell an unset toggle from false.
     */
    private Boolean displayToggleOn;

    public Builder() {
    }

    @Override
    public ProfileTilesets.Builder ownedTilesets(List<ProfileTileset> ownedTilesets) {
      if (ownedTilesets == null) {
        throw new NullPointerException("Null ownedTilesets");
      }
      this.ownedTilesets = ownedTilesets;
      return this;
    }

    @Override
    public ProfileTilesets.Builder inProgressRareTilesets(List<ProfileTileset> inProgressRareTilesets) {
      if (inProgressRareTilesets == null) {
        throw new NullPointerException("Null inProgressRareTilesets");
      }
      this.inProgressRareTilesets = inProgressRareTilesets;
      return this;
    }

    @Override
    public ProfileTilesets.Builder inProgressCommonTilesets(List<ProfileTileset> inProgressCommonTilesets) {
      if (inProgressCommonTilesets == null) {
        throw new NullPointerException("Null inProgressCommonTilesets");
      }
      this.inProgressCommonTilesets = inProgressCommonTilesets;
      return this;
    }

    @Override
    public ProfileTilesets.Builder displayToggleOn(boolean displayToggleOn) {
      this.displayToggleOn = displayToggleOn;
      return this;
    }

    @Override
    public ProfileTilesets build() {
      // Every unset property is gathered before throwing, so one message names all of them.
      String missing = "";
      if (this.ownedTilesets == null) {
        missing += " ownedTilesets";
      }
      if (this.inProgressRareTilesets == null) {
        missing += " inProgressRareTilesets";
      }
      if (this.inProgressCommonTilesets == null) {
        missing += " inProgressCommonTilesets";
      }
      if (this.displayToggleOn == null) {
        missing += " displayToggleOn";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ProfileTilesets(this.ownedTilesets,
          this.inProgressRareTilesets,
          this.inProgressCommonTilesets,
          this.displayToggleOn);
    }
  }
}
