package com.meldelix.wwf2.free;

import com.meldelix.wwf3.customtile.domain.ProfileTilesets;
import com.meldelix.wwf3.customtile.domain.ProfileTilesets.ProfileTileset;
import com.meldelix.wwf3.customtile.domain.TilesetRarity;
import com.meldelix.wwf3.customtile.domain.TilesetRollGroup;

/**
 * Immutable value class for {@link ProfileTilesets.ProfileTileset}, written as AutoValue generates it.
 */
public final class AutoValue_ProfileTilesets_ProfileTileset extends ProfileTilesets.ProfileTileset {

  private final String tilesetId;
  private final String name;
  private final TilesetRollGroup rollGroup;
  private final TilesetRarity rarity;
  private final int collectedValue;
  private final int collectionTarget;
  private final float progress;
  private final boolean owned;
  private final boolean equipped;
  private final boolean favorite;
  private final long completedAt;

  public AutoValue_ProfileTilesets_ProfileTileset(
      String tilesetId,
      String name,
      TilesetRollGroup rollGroup,
      TilesetRarity rarity,
      int collectedValue,
      int collectionTarget,
      float progress,
      boolean owned,
      boolean equipped,
      boolean favorite,
      long completedAt) {
    // The four reference properties are required. The numeric and boolean properties are stored as
    // given, and nothing here ties progress to collectedValue or collectionTarget.
    if (tilesetId == null) {
      throw new NullPointerException("Null tilesetId");
    }
    this.tilesetId = tilesetId;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (rollGroup == null) {
      throw new NullPointerException("Null rollGroup");
    }
    this.rollGroup = rollGroup;
    if (rarity == null) {
      throw new NullPointerException("Null rarity");
    }
    this.rarity = rarity;
    this.collectedValue = collectedValue;
    this.collectionTarget = collectionTarget;
    this.progress = progress;
    this.owned = owned;
    this.equipped = equipped;
    this.favorite = favorite;
    this.completedAt = completedAt;
  }

  @Override
  public String tilesetId() {
    return tilesetId;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public TilesetRollGroup rollGroup() {
    return rollGroup;
  }

  @Override
  public TilesetRarity rarity() {
    return rarity;
  }

  @Override
  public int collectedValue() {
    return collectedValue;
  }

  @Override
  public int collectionTarget() {
    return collectionTarget;
  }

  @Override
  public float progress() {
    return progress;
  }

  @Override
  public boolean owned() {
    return owned;
  }

  @Override
  public boolean equipped() {
    return equipped;
  }

  @Override
  public boolean favorite() {
    return favorite;
  }

  @Override
  public long completedAt() {
    return completedAt;
  }

  @Override
  public String toString() {
    return "ProfileTileset{"
        + "tilesetId=" + tilesetId + ", "
        + "name=" + name + ", "
        + "rollGroup=" + rollGroup + ", "
        + "rarity=" + rarity + ", "
        + "collectedValue=" + collectedValue + ", "
        + "collectionTarget=" + collectionTarget + ", "
        + "progress=" + progress + ", "
        + "owned=" + owned + ", "
        + "equipped=" + equipped + ", "
        + "favorite=" + favorite + ", "
        + "completedAt=" + completedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileTilesets.ProfileTileset) {
      ProfileTilesets.ProfileTileset that = (ProfileTilesets.ProfileTileset) o;
      // The other object is read through its accessors, so any ProfileTileset implementation
      // compares by value.
      return this.tilesetId.equals(that.tilesetId())
          && this.name.equals(that.name())
          && this.rollGroup.equals(that.rollGroup())
          && this.rarity.equals(that.rarity())
          && this.collectedValue == that.collectedValue()
          && this.collectionTarget == that.collectionTarget()
          && Float.floatToIntBits(this.progress) == Float.floatToIntBits(that.progress())
          && this.owned == that.owned()
          && this.equipped == that.equipped()
          && this.favorite == that.favorite()
          && this.completedAt == that.completedAt();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= tilesetId.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= rollGroup.hashCode();
    h$ *= 1000003;
    h$ ^= rarity.hashCode();
    h$ *= 1000003;
    // An int field is XORed in directly, since its own hash is the value itself.
    h$ ^= collectedValue;
    h$ *= 1000003;
    h$ ^= collectionTarget;
    h$ *= 1000003;
    // Uses the same bit pattern that equals compares, so instances that are equal hash alike.
    h$ ^= Float.floatToIntBits(progress);
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= owned ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= equipped ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= favorite ? 1231 : 1237;
    h$ *= 1000003;
    // Folds the 64-bit completedAt into an int as Long.hashCode does. For completedAt = 5 the fold
    // contributes 5.
    h$ ^= (int) ((completedAt >>> 32) ^ completedAt);
    return h$;
  }

  /**
   * Returns a builder pre-filled with every property. Calling build() on it unchanged succeeds,
   * and each setter overrides only the property it touches.
   */
  @Override
  public ProfileTilesets.ProfileTileset.Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends ProfileTilesets.ProfileTileset.Builder {
    private String tilesetId;
    private String name;
    private TilesetRollGroup rollGroup;
    private TilesetRarity rarity;
    private Integer collectedValue;
    private Integer collectionTarget;
    private Float progress;
    private Boolean owned;
    private Boolean equipped;
    private Boolean favorite;
    /**
     * Primitive properties are boxed so null can mean "not yet set". build() depends on this to
     * detect missing numbers and flags.
     */
    private Long completedAt;

    public Builder() {
    }

    /**
     * Copies through the source's accessors and boxes the primitives. For a source built by this
     * class, no field is left null, so build() reports nothing missing.
     */
    private Builder(ProfileTilesets.ProfileTileset source) {
      this.tilesetId = source.tilesetId();
      this.name = source.name();
      this.rollGroup = source.rollGroup();
      this.rarity = source.rarity();
      this.collectedValue = source.collectedValue();
      this.collectionTarget = source.collectionTarget();
      this.progress = source.progress();
      this.owned = source.owned();
      this.equipped = source.equipped();
      this.favorite = source.favorite();
      this.completedAt = source.completedAt();
    }

    @Override
    public ProfileTilesets.ProfileTileset.Builder tilesetId(String tilesetId) {
      if (tilesetId == null) {
        throw new NullPointerException("Null tilesetId");
      }
      this.tilesetId = tilesetId;
      return this;
    }

    @Override
    public ProfileTilesets.ProfileTileset.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public ProfileTilesets.ProfileTileset.Builder rollGroup(TilesetRollGroup rollGroup) {
      if (rollGroup == null) {
        throw new NullPointerException("Null rollGroup");
      }
      this.rollGroup = rollGroup;
      return this;
    }

    @Override
    public ProfileTilesets.ProfileTileset.Builder rarity(TilesetRarity rarity) {
      if (rarity == null) {
        throw new NullPointerException("Null rarity");
      }
      this.rarity = rarity;
      return this;
    }

    @Override
    public ProfileTilesets.ProfileTileset.Builder collectedValue(int collectedValue) {
      this.collectedValue = collectedValue;
      return this;
    }

    @Override
    public ProfileTilesets.ProfileTileset.Builder collectionTarget(int collectionTarget) {
      this.collectionTarget = collectionTarget;
      return this;
    }

    @Override
    public ProfileTilesets.ProfileTileset.Builder progress(float progress) {
      this.progress = progress;
      return this;
    }

    @Override
    public ProfileTilesets.ProfileTileset.Builder owned(boolean owned) {
      this.owned = owned;
      return this;
    }

    @Override
    public ProfileTilesets.ProfileTileset.Builder equipped(boolean equipped) {
      this.equipped = equipped;
      return this;
    }

    @Override
    public ProfileTilesets.ProfileTileset.Builder favorite(boolean favorite) {
      this.favorite = favorite;
      return this;
    }

    @Override
    public ProfileTilesets.ProfileTileset.Builder completedAt(long completedAt) {
      this.completedAt = completedAt;
      return this;
    }

    @Override
    public ProfileTilesets.ProfileTileset build() {
      // Unset properties are appended in field order. For example, with rarity and progress unset
      // the message ends in " rarity progress".
      String missing = "";
      if (this.tilesetId == null) {
        missing += " tilesetId";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.rollGroup == null) {
        missing += " rollGroup";
      }
      if (this.rarity == null) {
        missing += " rarity";
      }
      if (this.collectedValue == null) {
        missing += " collectedValue";
      }
      if (this.collectionTarget == null) {
        missing += " collectionTarget";
      }
      if (this.progress == null) {
        missing += " progress";
      }
      if (this.owned == null) {
        missing += " owned";
      }
      if (this.equipped == null) {
        missing += " equipped";
      }
      if (this.favorite == null) {
        missing += " favorite";
      }
      if (this.completedAt == null) {
        missing += " completedAt";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments must follow constructor order. collectedValue and collectionTarget are both int,
      // so swapping them would still compile and silently exchange the values.
      return new AutoValue_ProfileTilesets_ProfileTileset(this.tilesetId,
          this.name,
          this.rollGroup,
          this.rarity,
          this.collectedValue,
          this.collectionTarget,
          this.progress,
          this.owned,
          this.equipped,
          this.favorite,
          this.completedAt);
    }
  }
}
