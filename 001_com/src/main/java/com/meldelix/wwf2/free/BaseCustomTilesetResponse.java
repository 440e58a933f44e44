package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.List;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse;
import com.meldelix.wwf3.customtile.data.responses.AutoValue_CustomTilesetResponse;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CustomTilesetResponse}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseCustomTilesetResponse extends CustomTilesetResponse {

  /**
   * tilesetId, rarity, tileRollGroup and name are required. tileRollGroup is required here,
   * although BaseCustomTilesetDatabaseModel accepts null for it.
   */
  private final String tilesetId;
  private final String rarity;
  private final String tileRollGroup;
  private final int collectionTarget;
  private final String name;
  private final JsonObject nameLocalizations;
  private final JsonObject dooberNameLocalizations;
  private final String themeColor;
  private final String textColor;
  private final List<String> tileColors;
  private final List<String> tileColorIntervals;
  private final String meldTexture;
  private final String particleTexture;

  /**
   * Parameter order differs from the BaseCustomTilesetDatabaseModel constructor, so values cannot
   * be passed across in the same positions.
   */
  public BaseCustomTilesetResponse(
      String tilesetId,
      String rarity,
      String tileRollGroup,
      int collectionTarget,
      String name,
      @Nullable JsonObject nameLocalizations,
      @Nullable JsonObject dooberNameLocalizations,
      @Nullable String themeColor,
      @Nullable String textColor,
      @Nullable List<String> tileColors,
      @Nullable List<String> tileColorIntervals,
      @Nullable String meldTexture,
      @Nullable String particleTexture) {
    // Checks run in the order tilesetId, rarity, tileRollGroup, name, and only the first null
    // found is reported.
    if (tilesetId == null) {
      throw new NullPointerException("Null tilesetId");
    }
    this.tilesetId = tilesetId;
    if (rarity == null) {
      throw new NullPointerException("Null rarity");
    }
    this.rarity = rarity;
    if (tileRollGroup == null) {
      throw new NullPointerException("Null tileRollGroup");
    }
    this.tileRollGroup = tileRollGroup;
    this.collectionTarget = collectionTarget;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.nameLocalizations = nameLocalizations;
    this.dooberNameLocalizations = dooberNameLocalizations;
    this.themeColor = themeColor;
    this.textColor = textColor;
    // The lists are kept as given, not copied. For equals, a null list and an empty list are
    // different values.
    this.tileColors = tileColors;
    this.tileColorIntervals = tileColorIntervals;
    this.meldTexture = meldTexture;
    this.particleTexture = particleTexture;
  }

  @Override
  public String tilesetId() {
    return tilesetId;
  }

  @Override
  public String rarity() {
    return rarity;
  }

  @Override
  public String tileRollGroup() {
    return tileRollGroup;
  }

  @Override
  public int collectionTarget() {
    return collectionTarget;
  }

  @Override
  public String name() {
    return name;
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
  public String themeColor() {
    return themeColor;
  }

  @Nullable
  @Override
  public String textColor() {
    return textColor;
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
  public String meldTexture() {
    return meldTexture;
  }

  @Nullable
  @Override
  public String particleTexture() {
    return particleTexture;
  }

  @Override
  public String toString() {
    return "CustomTilesetResponse{"
        + "tilesetId=" + tilesetId + ", "
        + "rarity=" + rarity + ", "
        + "tileRollGroup=" + tileRollGroup + ", "
        + "collectionTarget=" + collectionTarget + ", "
        + "name=" + name + ", "
        + "nameLocalizations=" + nameLocalizations + ", "
        + "dooberNameLocalizations=" + dooberNameLocalizations + ", "
        + "themeColor=" + themeColor + ", "
        + "textColor=" + textColor + ", "
        + "tileColors=" + tileColors + ", "
        + "tileColorIntervals=" + tileColorIntervals + ", "
        + "meldTexture=" + meldTexture + ", "
        + "particleTexture=" + particleTexture
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomTilesetResponse) {
      CustomTilesetResponse that = (CustomTilesetResponse) o;
      // The four required Strings use equals directly because the constructor guarantees they are
      // non-null. Optional fields use the null-aware form.
      return this.tilesetId.equals(that.tilesetId())
          && this.rarity.equals(that.rarity())
          && this.tileRollGroup.equals(that.tileRollGroup())
          && this.collectionTarget == that.collectionTarget()
          && this.name.equals(that.name())
          && (this.nameLocalizations == null ? that.nameLocalizations() == null : this.nameLocalizations.equals(that.nameLocalizations()))
          && (this.dooberNameLocalizations == null ? that.dooberNameLocalizations() == null : this.dooberNameLocalizations.equals(that.dooberNameLocalizations()))
          && (this.themeColor == null ? that.themeColor() == null : this.themeColor.equals(that.themeColor()))
          && (this.textColor == null ? that.textColor() == null : this.textColor.equals(that.textColor()))
          && (this.tileColors == null ? that.tileColors() == null : this.tileColors.equals(that.tileColors()))
          && (this.tileColorIntervals == null ? that.tileColorIntervals() == null : this.tileColorIntervals.equals(that.tileColorIntervals()))
          && (this.meldTexture == null ? that.meldTexture() == null : this.meldTexture.equals(that.meldTexture()))
          && (this.particleTexture == null ? that.particleTexture() == null : this.particleTexture.equals(that.particleTexture()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= tilesetId.hashCode();
    h$ *= 1000003;
    h$ ^= rarity.hashCode();
    h$ *= 1000003;
    h$ ^= tileRollGroup.hashCode();
    h$ *= 1000003;
    // collectionTarget enters as its raw int. Any null optional field below contributes 0.
    h$ ^= collectionTarget;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (nameLocalizations == null) ? 0 : nameLocalizations.hashCode();
    h$ *= 1000003;
    h$ ^= (dooberNameLocalizations == null) ? 0 : dooberNameLocalizations.hashCode();
    h$ *= 1000003;
    h$ ^= (themeColor == null) ? 0 : themeColor.hashCode();
    h$ *= 1000003;
    h$ ^= (textColor == null) ? 0 : textColor.hashCode();
    h$ *= 1000003;
    h$ ^= (tileColors == null) ? 0 : tileColors.hashCode();
    h$ *= 1000003;
    h$ ^= (tileColorIntervals == null) ? 0 : tileColorIntervals.hashCode();
    h$ *= 1000003;
    h$ ^= (meldTexture == null) ? 0 : meldTexture.hashCode();
    h$ *= 1000003;
    h$ ^= (particleTexture == null) ? 0 : particleTexture.hashCode();
    return h$;
  }

  /**
   * This Builder has only the no-argument constructor, so it always starts with every field unset.
   */
  public static class Builder extends CustomTilesetResponse.Builder {
    private String tilesetId;
    private String rarity;
    private String tileRollGroup;
    /**
     * collectionTarget is a boxed Integer so build can report it as missing instead of defaulting
     * it to 0.
     */
    private Integer collectionTarget;
    private String name;
    private JsonObject nameLocalizations;
    private JsonObject dooberNameLocalizations;
    private String themeColor;
    private String textColor;
    private List<String> tileColors;
    private List<String> tileColorIntervals;
    private String meldTexture;
    private String particleTexture;

    public Builder() {
    }

    @Override
    public CustomTilesetResponse.Builder collectionTarget(int collectionTarget) {
      this.collectionTarget = collectionTarget;
      return this;
    }

    @Override
    public CustomTilesetResponse.Builder dooberNameLocalizations(JsonObject dooberNameLocalizations) {
      this.dooberNameLocalizations = dooberNameLocalizations;
      return this;
    }

    @Override
    public CustomTilesetResponse.Builder meldTexture(String meldTexture) {
      this.meldTexture = meldTexture;
      return this;
    }

    @Override
    public CustomTilesetResponse.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public CustomTilesetResponse.Builder nameLocalizations(JsonObject nameLocalizations) {
      this.nameLocalizations = nameLocalizations;
      return this;
    }

    @Override
    public CustomTilesetResponse.Builder particleTexture(String particleTexture) {
      this.particleTexture = particleTexture;
      return this;
    }

    @Override
    public CustomTilesetResponse.Builder rarity(String rarity) {
      if (rarity == null) {
        throw new NullPointerException("Null rarity");
      }
      this.rarity = rarity;
      return this;
    }

    @Override
    public CustomTilesetResponse.Builder textColor(String textColor) {
      this.textColor = textColor;
      return this;
    }

    @Override
    public CustomTilesetResponse.Builder themeColor(String themeColor) {
      this.themeColor = themeColor;
      return this;
    }

    @Override
    public CustomTilesetResponse.Builder tileColorIntervals(List<String> tileColorIntervals) {
      this.tileColorIntervals = tileColorIntervals;
      return this;
    }

    @Override
    public CustomTilesetResponse.Builder tileColors(List<String> tileColors) {
      this.tileColors = tileColors;
      return this;
    }

    @Override
    public CustomTilesetResponse.Builder tileRollGroup(String tileRollGroup) {
      // Required setters throw at once on null. Optional setters such as themeColor accept null.
      if (tileRollGroup == null) {
        throw new NullPointerException("Null tileRollGroup");
      }
      this.tileRollGroup = tileRollGroup;
      return this;
    }

    @Override
    public CustomTilesetResponse.Builder tilesetId(String tilesetId) {
      if (tilesetId == null) {
        throw new NullPointerException("Null tilesetId");
      }
      this.tilesetId = tilesetId;
      return this;
    }

    @Override
    public CustomTilesetResponse build() {
      // A Builder given only tilesetId and name fails with "Missing required properties: rarity
      // tileRollGroup collectionTarget".
      String missing = "";
      if (this.tilesetId == null) {
        missing += " tilesetId";
      }
      if (this.rarity == null) {
        missing += " rarity";
      }
      if (this.tileRollGroup == null) {
        missing += " tileRollGroup";
      }
      if (this.collectionTarget == null) {
        missing += " collectionTarget";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments are positional and most are Strings, so swapping two of them compiles and mixes
      // up fields. Unboxing collectionTarget cannot throw here because build has already rejected
      // null.
      return new AutoValue_CustomTilesetResponse(this.tilesetId,
          this.rarity,
          this.tileRollGroup,
          this.collectionTarget,
          this.name,
          this.nameLocalizations,
          this.dooberNameLocalizations,
          this.themeColor,
          this.textColor,
          this.tileColors,
          this.tileColorIntervals,
          this.meldTexture,
          this.particleTexture);
    }
  }
}
