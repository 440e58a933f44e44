package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.JsonObject;
import java.util.List;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;

/**
 * Immutable value class for {@link CustomTilesetDatabaseModel}, written as AutoValue generates it.
 */
public final class BaseCustomTilesetDatabaseModel extends CustomTilesetDatabaseModel {

  /**
   * tilesetId, name and rarity must be non-null. serverId and collectionTarget are primitives.
   * Every other field, isSeen included, may be null.
   */
  private final long serverId;
  private final String tilesetId;
  private final String name;
  private final List<String> tileColors;
  private final List<String> tileColorIntervals;
  private final String textColor;
  private final String themeColor;
  private final String meldTexture;
  private final String particleTexture;
  private final JsonObject nameLocalizations;
  private final JsonObject dooberNameLocalizations;
  private final String tileRollGroup;
  private final int collectionTarget;
  private final String rarity;
  private final Boolean isSeen;

  public BaseCustomTilesetDatabaseModel(
      long serverId,
      String tilesetId,
      String name,
      @Nullable List<String> tileColors,
      @Nullable List<String> tileColorIntervals,
      @Nullable String textColor,
      @Nullable String themeColor,
      @Nullable String meldTexture,
      @Nullable String particleTexture,
      @Nullable JsonObject nameLocalizations,
      @Nullable JsonObject dooberNameLocalizations,
      @Nullable String tileRollGroup,
      int collectionTarget,
      String rarity,
      @Nullable Boolean isSeen) {
    this.serverId = serverId;
    // Checks run in the order tilesetId, name, rarity, and only the first null found is named in
    // the exception.
    if (tilesetId == null) {
      throw new NullPointerException("Null tilesetId");
    }
    this.tilesetId = tilesetId;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // Lists and JsonObjects are stored by reference. Mutating them afterwards changes equals and
    // hashCode, which matters once this value is a map key or set member.
    this.tileColors = tileColors;
    this.tileColorIntervals = tileColorIntervals;
    this.textColor = textColor;
    this.themeColor = themeColor;
    this.meldTexture = meldTexture;
    this.particleTexture = particleTexture;
    this.nameLocalizations = nameLocalizations;
    this.dooberNameLocalizations = dooberNameLocalizations;
    this.tileRollGroup = tileRollGroup;
    this.collectionTarget = collectionTarget;
    if (rarity == null) {
      throw new NullPointerException("Null rarity");
    }
    this.rarity = rarity;
    this.isSeen = isSeen;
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
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public List<String> tileColors() {
    return tileColors;
  }

  @Nullable
  @Override
  public List<String> tileColorIntervals() {
    return tileColorIntervals;
  }

  @Nullable
  @Override
  public String textColor() {
    return textColor;
  }

  @Nullable
  @Override
  public String themeColor() {
    return themeColor;
  }

  @Nullable
  @Override
  public String meldTexture() {
    return meldTexture;
  }

  @Nullable
  @Override
  public String particleTexture() {
    return particleTexture;
  }

  @Nullable
  @Override
  public JsonObject nameLocalizations() {
    return nameLocalizations;
  }

  @Nullable
  @Override
  public JsonObject dooberNameLocalizations() {
    return dooberNameLocalizations;
  }

  @Nullable
  @Override
  public String tileRollGroup() {
    return tileRollGroup;
  }

  @Override
  public int collectionTarget() {
    return collectionTarget;
  }

  @Override
  public String rarity() {
    return rarity;
  }

  @Nullable
  @Override
  public Boolean isSeen() {
    return isSeen;
  }

  @Override
  public String toString() {
    return "CustomTilesetDatabaseModel{"
        + "serverId=" + serverId + ", "
        + "tilesetId=" + tilesetId + ", "
        + "name=" + name + ", "
        + "tileColors=" + tileColors + ", "
        + "tileColorIntervals=" + tileColorIntervals + ", "
        + "textColor=" + textColor + ", "
        + "themeColor=" + themeColor + ", "
        + "meldTexture=" + meldTexture + ", "
        + "particleTexture=" + particleTexture + ", "
        + "nameLocalizations=" + nameLocalizations + ", "
        + "dooberNameLocalizations=" + dooberNameLocalizations + ", "
        + "tileRollGroup=" + tileRollGroup + ", "
        + "collectionTarget=" + collectionTarget + ", "
        + "rarity=" + rarity + ", "
        + "isSeen=" + isSeen
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomTilesetDatabaseModel) {
      CustomTilesetDatabaseModel that = (CustomTilesetDatabaseModel) o;
      // Accepts any CustomTilesetDatabaseModel, not only this class, because every field of the
      // other side is read through its accessors.
      return this.serverId == that.serverId()
          && this.tilesetId.equals(that.tilesetId())
          && this.name.equals(that.name())
          && (this.tileColors == null ? that.tileColors() == null : this.tileColors.equals(that.tileColors()))
          && (this.tileColorIntervals == null ? that.tileColorIntervals() == null : this.tileColorIntervals.equals(that.tileColorIntervals()))
          && (this.textColor == null ? that.textColor() == null : this.textColor.equals(that.textColor()))
          && (this.themeColor == null ? that.themeColor() == null : this.themeColor.equals(that.themeColor()))
          && (this.meldTexture == null ? that.meldTexture() == null : this.meldTexture.equals(that.meldTexture()))
          && (this.particleTexture == null ? that.particleTexture() == null : this.particleTexture.equals(that.particleTexture()))
          && (this.nameLocalizations == null ? that.nameLocalizations() == null : this.nameLocalizations.equals(that.nameLocalizations()))
          && (this.dooberNameLocalizations == null ? that.dooberNameLocalizations() == null : this.dooberNameLocalizations.equals(that.dooberNameLocalizations()))
          && (this.tileRollGroup == null ? that.tileRollGroup() == null : this.tileRollGroup.equals(that.tileRollGroup()))
          && this.collectionTarget == that.collectionTarget()
          && this.rarity.equals(that.rarity())
          && (this.isSeen == null ? that.isSeen() == null : this.isSeen.equals(that.isSeen()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds serverId as Long.hashCode does, XOR of the high and low 32 bits. For example,
    // 0x1_0000_0002L gives 1 ^ 2 = 3.
    h$ ^= (int) ((serverId >>> 32) ^ serverId);
    h$ *= 1000003;
    h$ ^= tilesetId.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (tileColors == null) ? 0 : tileColors.hashCode();
    h$ *= 1000003;
    h$ ^= (tileColorIntervals == null) ? 0 : tileColorIntervals.hashCode();
    h$ *= 1000003;
    h$ ^= (textColor == null) ? 0 : textColor.hashCode();
    h$ *= 1000003;
    h$ ^= (themeColor == null) ? 0 : themeColor.hashCode();
    h$ *= 1000003;
    h$ ^= (meldTexture == null) ? 0 : meldTexture.hashCode();
    h$ *= 1000003;
    h$ ^= (particleTexture == null) ? 0 : particleTexture.hashCode();
    h$ *= 1000003;
    h$ ^= (nameLocalizations == null) ? 0 : nameLocalizations.hashCode();
    h$ *= 1000003;
    h$ ^= (dooberNameLocalizations == null) ? 0 : dooberNameLocalizations.hashCode();
    h$ *= 1000003;
    h$ ^= (tileRollGroup == null) ? 0 : tileRollGroup.hashCode();
    h$ *= 1000003;
    // collectionTarget enters as its raw int. The multiply by 1000003 before each field wraps on
    // overflow and makes field order part of the result.
    h$ ^= collectionTarget;
    h$ *= 1000003;
    h$ ^= rarity.hashCode();
    h$ *= 1000003;
    h$ ^= (isSeen == null) ? 0 : isSeen.hashCode();
    return h$;
  }

  @Override
  protected CustomTilesetDatabaseModel.Builder toBuilder() {
    // The new Builder holds every field of this instance, so a changed copy can be built. The list
    // and JsonObject references are shared with this instance.
    return new Builder(this);
  }

  public static class Builder extends CustomTilesetDatabaseModel.Builder {
    /**
     * Primitive properties are held boxed so that null means "not set yet". build relies on this
     * to report serverId and collectionTarget as missing.
     */
    private Long serverId;
    private String tilesetId;
    private String name;
    private List<String> tileColors;
    private List<String> tileColorIntervals;
    private String textColor;
    private String themeColor;
    private String meldTexture;
    private String particleTexture;
    private JsonObject nameLocalizations;
    private JsonObject dooberNameLocalizations;
    private String tileRollGroup;
    private Integer collectionTarget;
    private String rarity;
    private Boolean isSeen;

    public Builder() {
    }

    private Builder(CustomTilesetDatabaseModel source) {
      // When source is an instance of this class, its required fields are non-null, so build
      // succeeds without calling any setter.
      this.serverId = source.serverId();
      this.tilesetId = source.tilesetId();
      this.name = source.name();
      this.tileColors = source.tileColors();
      this.tileColorIntervals = source.tileColorIntervals();
      this.textColor = source.textColor();
      this.themeColor = source.themeColor();
      this.meldTexture = source.meldTexture();
      this.particleTexture = source.particleTexture();
      this.nameLocalizations = source.nameLocalizations();
      this.dooberNameLocalizations = source.dooberNameLocalizations();
      this.tileRollGroup = source.tileRollGroup();
      this.collectionTarget = source.collectionTarget();
      this.rarity = source.rarity();
      this.isSeen = source.isSeen();
    }

    @Override
    public CustomTilesetDatabaseModel.Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    @Override
    public CustomTilesetDatabaseModel.Builder tilesetId(String tilesetId) {
      // Required setters reject null at once instead of waiting for build. Optional setters accept
      // null and clear the value.
      if (tilesetId == null) {
        throw new NullPointerException("Null tilesetId");
      }
      this.tilesetId = tilesetId;
      return this;
    }

    @Override
    public CustomTilesetDatabaseModel.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public CustomTilesetDatabaseModel.Builder tileColors(List<String> tileColors) {
      this.tileColors = tileColors;
      return this;
    }

    @Override
    public CustomTilesetDatabaseModel.Builder tileColorIntervals(List<String> tileColorIntervals) {
      this.tileColorIntervals = tileColorIntervals;
      return this;
    }

    @Override
    public CustomTilesetDatabaseModel.Builder textColor(String textColor) {
      this.textColor = textColor;
      return this;
    }

    @Override
    public CustomTilesetDatabaseModel.Builder themeColor(String themeColor) {
      this.themeColor = themeColor;
      return this;
    }

    @Override
    public CustomTilesetDatabaseModel.Builder nameLocalizations(JsonObject nameLocalizations) {
      this.nameLocalizations = nameLocalizations;
      return this;
    }

    @Override
    public CustomTilesetDatabaseModel.Builder dooberNameLocalizations(JsonObject dooberNameLocalizations) {
      this.dooberNameLocalizations = dooberNameLocalizations;
      return this;
    }

    @Override
    public CustomTilesetDatabaseModel.Builder tileRollGroup(String tileRollGroup) {
      this.tileRollGroup = tileRollGroup;
      return this;
    }

    @Override
    public CustomTilesetDatabaseModel.Builder rarity(String rarity) {
      if (rarity == null) {
        throw new NullPointerException("Null rarity");
      }
      this.rarity = rarity;
      return this;
    }

    @Override
    public CustomTilesetDatabaseModel.Builder meldTexture(String meldTexture) {
      this.meldTexture = meldTexture;
      return this;
    }

    @Override
    public CustomTilesetDatabaseModel.Builder particleTexture(String particleTexture) {
      this.particleTexture = particleTexture;
      return this;
    }

    @Override
    public CustomTilesetDatabaseModel.Builder collectionTarget(int collectionTarget) {
      this.collectionTarget = collectionTarget;
      return this;
    }

    @Override
    public CustomTilesetDatabaseModel.Builder isSeen(Boolean isSeen) {
      this.isSeen = isSeen;
      return this;
    }

    @Override
    public CustomTilesetDatabaseModel build() {
      // Gathers every unset required property before throwing. A fresh Builder with only name set
      // fails with "Missing required properties: serverId tilesetId collectionTarget rarity".
      String missing = "";
      if (this.serverId == null) {
        missing += " serverId";
      }
      if (this.tilesetId == null) {
        missing += " tilesetId";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.collectionTarget == null) {
        missing += " collectionTarget";
      }
      if (this.rarity == null) {
        missing += " rarity";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments are positional and many are Strings, so reordering this call or the
      // constructor's parameters compiles but swaps values. Unboxing serverId and collectionTarget
      // cannot throw here because build has already rejected null.
      return new BaseCustomTilesetDatabaseModel(this.serverId,
          this.tilesetId,
          this.name,
          this.tileColors,
          this.tileColorIntervals,
          this.textColor,
          this.themeColor,
          this.meldTexture,
          this.particleTexture,
          this.nameLocalizations,
          this.dooberNameLocalizations,
          this.tileRollGroup,
          this.collectionTarget,
          this.rarity,
          this.isSeen);
    }
  }
}
