package com.meldelix.wwf2.free;

import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewNavigator;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData;

/**
 * Immutable value class for {@link MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData}, written as AutoValue generates it.
 */
public final class MysteryBoxPreviewNavigatorDataImpl extends MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData {

  private final String mysteryBoxPackageIdentifier;
  private final MysteryBoxType mysteryBoxType;

  public MysteryBoxPreviewNavigatorDataImpl(
      String mysteryBoxPackageIdentifier,
      MysteryBoxType mysteryBoxType) {
    // Both properties are required and a null fails here, so the accessors never return null and
    // equals and hashCode call methods on the fields without null checks.
    if (mysteryBoxPackageIdentifier == null) {
      throw new NullPointerException("Null mysteryBoxPackageIdentifier");
    }
    this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
    if (mysteryBoxType == null) {
      throw new NullPointerException("Null mysteryBoxType");
    }
    this.mysteryBoxType = mysteryBoxType;
  }

  @Override
  public String mysteryBoxPackageIdentifier() {
    return mysteryBoxPackageIdentifier;
  }

  @Override
  public MysteryBoxType mysteryBoxType() {
    return mysteryBoxType;
  }

  @Override
  public String toString() {
    return "MysteryBoxPreviewNavigatorData{"
        + "mysteryBoxPackageIdentifier=" + mysteryBoxPackageIdentifier + ", "
        + "mysteryBoxType=" + mysteryBoxType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any MysteryBoxPreviewNavigatorData compares equal when its accessors return equal values,
    // not only instances of this class.
    if (o instanceof MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData) {
      MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData that = (MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData) o;
      return this.mysteryBoxPackageIdentifier.equals(that.mysteryBoxPackageIdentifier())
          && this.mysteryBoxType.equals(that.mysteryBoxType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in declaration order as h = (h * 1000003) ^ field.hashCode(), starting
    // from 1. Int overflow wraps silently. Reordering the fields changes every hash value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= mysteryBoxPackageIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= mysteryBoxType.hashCode();
    return h$;
  }

  public static class Builder extends MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData.Builder {
    private String mysteryBoxPackageIdentifier;
    private MysteryBoxType mysteryBoxType;

    public Builder() {
    }

    @Override
    public MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData.Builder mysteryBoxPackageIdentifier(String mysteryBoxPackageIdentifier) {
      if (mysteryBoxPackageIdentifier == null) {
        throw new NullPointerException("Null mysteryBoxPackageIdentifier");
      }
      this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
      return this;
    }

    @Override
    public MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData.Builder mysteryBoxType(MysteryBoxType mysteryBoxType) {
      if (mysteryBoxType == null) {
        throw new NullPointerException("Null mysteryBoxType");
      }
      this.mysteryBoxType = mysteryBoxType;
      return this;
    }

    @Override
    public MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData build() {
      // Names of all unset properties are collected so one exception lists them all, e.g. "Missing
      // required properties: mysteryBoxType". The setters reject null, so a null here only means
      // the setter was never called.
      String missing = "";
      if (this.mysteryBoxPackageIdentifier == null) {
        missing += " mysteryBoxPackageIdentifier";
      }
      if (this.mysteryBoxType == null) {
        missing += " mysteryBoxType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new MysteryBoxPreviewNavigatorDataImpl(this.mysteryBoxPackageIdentifier,
          this.mysteryBoxType);
    }
  }
}
