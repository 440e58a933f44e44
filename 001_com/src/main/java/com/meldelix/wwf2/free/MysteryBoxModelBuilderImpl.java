package com.meldelix.wwf2.free;

import com.meldelix.words2.mysterybox.data.MysteryBoxModel;

/**
 * Immutable value class for {@link MysteryBoxModel}, written as AutoValue generates it.
 */
public final class MysteryBoxModelBuilderImpl extends MysteryBoxModel {

  private final long serverId;
  private final String packageId;
  private final String taxonomyClazz;
  private final String taxonomyGenus;
  private final boolean isCollected;
  private final String titleOverride;
  private final String subtitleOverride;

  /**
   * packageId, taxonomyClazz, taxonomyGenus, titleOverride and subtitleOverride are all required,
   * so an absent override must be passed as a non-null string. serverId and isCollected take any
   * value.
   */
  public MysteryBoxModelBuilderImpl(
      long serverId,
      String packageId,
      String taxonomyClazz,
      String taxonomyGenus,
      boolean isCollected,
      String titleOverride,
      String subtitleOverride) {
    this.serverId = serverId;
    if (packageId == null) {
      throw new NullPointerException("Null packageId");
    }
    this.packageId = packageId;
    if (taxonomyClazz == null) {
      throw new NullPointerException("Null taxonomyClazz");
    }
    this.taxonomyClazz = taxonomyClazz;
    if (taxonomyGenus == null) {
      throw new NullPointerException("Null taxonomyGenus");
    }
    this.taxonomyGenus = taxonomyGenus;
    this.isCollected = isCollected;
    if (titleOverride == null) {
      throw new NullPointerException("Null titleOverride");
    }
    this.titleOverride = titleOverride;
    if (subtitleOverride == null) {
      throw new NullPointerException("Null subtitleOverride");
    }
    this.subtitleOverride = subtitleOverride;
  }

  @Override
  public long serverId() {
    return serverId;
  }

  @Override
  public String packageId() {
    return packageId;
  }

  @Override
  public String taxonomyClazz() {
    return taxonomyClazz;
  }

  @Override
  public String taxonomyGenus() {
    return taxonomyGenus;
  }

  @Override
  public boolean isCollected() {
    return isCollected;
  }

  @Override
  public String titleOverride() {
    return titleOverride;
  }

  @Override
  public String subtitleOverride() {
    return subtitleOverride;
  }

  @Override
  public String toString() {
    return "MysteryBoxModel{"
        + "serverId=" + serverId + ", "
        + "packageId=" + packageId + ", "
        + "taxonomyClazz=" + taxonomyClazz + ", "
        + "taxonomyGenus=" + taxonomyGenus + ", "
        + "isCollected=" + isCollected + ", "
        + "titleOverride=" + titleOverride + ", "
        + "subtitleOverride=" + subtitleOverride
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors, so any MysteryBoxModel with equal fields is equal, whatever
    // its class.
    if (o instanceof MysteryBoxModel) {
      MysteryBoxModel that = (MysteryBoxModel) o;
      return this.serverId == that.serverId()
          && this.packageId.equals(that.packageId())
          && this.taxonomyClazz.equals(that.taxonomyClazz())
          && this.taxonomyGenus.equals(that.taxonomyGenus())
          && this.isCollected == that.isCollected()
          && this.titleOverride.equals(that.titleOverride())
          && this.subtitleOverride.equals(that.subtitleOverride());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit serverId into 32 bits as Long.hashCode does. For example, a serverId of
    // 2^32 contributes 1.
    h$ ^= (int) ((serverId >>> 32) ^ serverId);
    h$ *= 1000003;
    h$ ^= packageId.hashCode();
    h$ *= 1000003;
    h$ ^= taxonomyClazz.hashCode();
    h$ *= 1000003;
    h$ ^= taxonomyGenus.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h$ ^= isCollected ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= titleOverride.hashCode();
    h$ *= 1000003;
    h$ ^= subtitleOverride.hashCode();
    return h$;
  }

  /**
   * The returned builder starts with every property of this instance, so calling build at once
   * gives an equal object. Changing the builder does not alter this instance.
   */
  @Override
  public MysteryBoxModel.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Holds serverId and isCollected boxed so build can tell an unset property from one set to 0 or
   * false.
   */
  public static class Builder extends MysteryBoxModel.Builder {
    private Long serverId;
    private String packageId;
    private String taxonomyClazz;
    private String taxonomyGenus;
    private Boolean isCollected;
    private String titleOverride;
    private String subtitleOverride;

    public Builder() {
    }

    /**
     * Copies through the accessors of any MysteryBoxModel. Every field is set, so build succeeds
     * unless a setter changes it.
     */
    private Builder(MysteryBoxModel source) {
      this.serverId = source.serverId();
      this.packageId = source.packageId();
      this.taxonomyClazz = source.taxonomyClazz();
      this.taxonomyGenus = source.taxonomyGenus();
      this.isCollected = source.isCollected();
      this.titleOverride = source.titleOverride();
      this.subtitleOverride = source.subtitleOverride();
    }

    @Override
    public MysteryBoxModel.Builder serverId(long serverId) {
      this.serverId = serverId;
      return this;
    }

    @Override
    public MysteryBoxModel.Builder packageId(String packageId) {
      // A null is rejected when set, so the exception points at the caller rather than at build.
      if (packageId == null) {
        throw new NullPointerException("Null packageId");
      }
      this.packageId = packageId;
      return this;
    }

    @Override
    public MysteryBoxModel.Builder taxonomyClazz(String taxonomyClazz) {
      if (taxonomyClazz == null) {
        throw new NullPointerException("Null taxonomyClazz");
      }
      this.taxonomyClazz = taxonomyClazz;
      return this;
    }

    @Override
    public MysteryBoxModel.Builder taxonomyGenus(String taxonomyGenus) {
      if (taxonomyGenus == null) {
        throw new NullPointerException("Null taxonomyGenus");
      }
      this.taxonomyGenus = taxonomyGenus;
      return this;
    }

    @Override
    public MysteryBoxModel.Builder isCollected(boolean isCollected) {
      this.isCollected = isCollected;
      return this;
    }

    @Override
    public MysteryBoxModel.Builder titleOverride(String titleOverride) {
      if (titleOverride == null) {
        throw new NullPointerException("Null titleOverride");
      }
      this.titleOverride = titleOverride;
      return this;
    }

    @Override
    public MysteryBoxModel.Builder subtitleOverride(String subtitleOverride) {
      if (subtitleOverride == null) {
        throw new NullPointerException("Null subtitleOverride");
      }
      this.subtitleOverride = subtitleOverride;
      return this;
    }

    /**
     * Checks all seven properties before failing, so one exception names every unset one. For
     * example, "Missing required properties: serverId titleOverride".
     */
    @Override
    public MysteryBoxModel build() {
      String missing = "";
      if (this.serverId == null) {
        missing += " serverId";
      }
      if (this.packageId == null) {
        missing += " packageId";
      }
      if (this.taxonomyClazz == null) {
        missing += " taxonomyClazz";
      }
      if (this.taxonomyGenus == null) {
        missing += " taxonomyGenus";
      }
      if (this.isCollected == null) {
        missing += " isCollected";
      }
      if (this.titleOverride == null) {
        missing += " titleOverride";
      }
      if (this.subtitleOverride == null) {
        missing += " subtitleOverride";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The checks above make the unboxing of serverId and isCollected here free of null.
      return new MysteryBoxModelBuilderImpl(this.serverId,
          this.packageId,
          this.taxonomyClazz,
          this.taxonomyGenus,
          this.isCollected,
          this.titleOverride,
          this.subtitleOverride);
    }
  }
}
