package com.meldelix.wwf2.free;

import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDialogPresenterData;

/**
 * Immutable value class for {@link MysteryBoxPreviewDialogPresenterData}, written as AutoValue generates it.
 */
public final class AutoValue_MysteryBoxPreviewDialogPresenterData extends MysteryBoxPreviewDialogPresenterData {

  private final String mysteryBoxPackageIdentifier;
  private final MysteryBoxType mysteryBoxType;

  public AutoValue_MysteryBoxPreviewDialogPresenterData(
      String mysteryBoxPackageIdentifier,
      MysteryBoxType mysteryBoxType) {
    // Both properties are required. A null fails here rather than later in equals or hashCode,
    // which use the fields without null checks.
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
    return "MysteryBoxPreviewDialogPresenterData{"
        + "mysteryBoxPackageIdentifier=" + mysteryBoxPackageIdentifier + ", "
        + "mysteryBoxType=" + mysteryBoxType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MysteryBoxPreviewDialogPresenterData) {
      MysteryBoxPreviewDialogPresenterData that = (MysteryBoxPreviewDialogPresenterData) o;
      // The other object is read through its accessors, so any
      // MysteryBoxPreviewDialogPresenterData compares by value, not only this class.
      return this.mysteryBoxPackageIdentifier.equals(that.mysteryBoxPackageIdentifier())
          && this.mysteryBoxType.equals(that.mysteryBoxType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field, so the result depends on
    // field order. Reordering the steps changes every hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= mysteryBoxPackageIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= mysteryBoxType.hashCode();
    return h$;
  }

  public static class Builder extends MysteryBoxPreviewDialogPresenterData.Builder {
    private String mysteryBoxPackageIdentifier;
    private MysteryBoxType mysteryBoxType;

    public Builder() {
    }

    @Override
    public MysteryBoxPreviewDialogPresenterData.Builder mysteryBoxPackageIdentifier(String mysteryBoxPackageIdentifier) {
      if (mysteryBoxPackageIdentifier == null) {
        throw new NullPointerException("Null mysteryBoxPackageIdentifier");
      }
      this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
      return this;
    }

    @Override
    public MysteryBoxPreviewDialogPresenterData.Builder mysteryBoxType(MysteryBoxType mysteryBoxType) {
      if (mysteryBoxType == null) {
        throw new NullPointerException("Null mysteryBoxType");
      }
      this.mysteryBoxType = mysteryBoxType;
      return this;
    }

    @Override
    public MysteryBoxPreviewDialogPresenterData build() {
      // Every unset property is collected before throwing, so one message names them all, as in
      // "Missing required properties: mysteryBoxPackageIdentifier mysteryBoxType".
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
      return new AutoValue_MysteryBoxPreviewDialogPresenterData(this.mysteryBoxPackageIdentifier,
          this.mysteryBoxType);
    }
  }
}
