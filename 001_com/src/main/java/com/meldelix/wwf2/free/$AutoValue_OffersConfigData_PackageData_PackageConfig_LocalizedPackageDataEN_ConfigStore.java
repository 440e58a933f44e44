package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.words2.store.domain.OffersConfigData;
import com.meldelix.words2.store.domain.OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore;
import com.meldelix.words2.store.domain.OffersConfigData.PackageData;
import com.meldelix.words2.store.domain.OffersConfigData.PackageData.PackageConfig;
import com.meldelix.words2.store.domain.OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN;

/**
 * Fields, accessors, equals, hashCode and toString of {@link OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigStore extends OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore {

  private final String header;
  private final String title;
  private final String iconImage;
  /**
   * badgeText and animationOverlay are optional like the rest; a missing one is null, not an empty
   * string.
   */
  private final String badgeText;
  private final String animationOverlay;

  /**
   * All five properties may be null; none is validated or defaulted.
   */
  public $AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigStore(
      @Nullable String header,
      @Nullable String title,
      @Nullable String iconImage,
      @Nullable String badgeText,
      @Nullable String animationOverlay) {
    this.header = header;
    this.title = title;
    this.iconImage = iconImage;
    this.badgeText = badgeText;
    this.animationOverlay = animationOverlay;
  }

  @Nullable
  @Override
  public String header() {
    return header;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public String iconImage() {
    return iconImage;
  }

  @Nullable
  @Override
  public String badgeText() {
    return badgeText;
  }

  @Nullable
  @Override
  public String animationOverlay() {
    return animationOverlay;
  }

  @Override
  public String toString() {
    return "ConfigStore{"
        + "header=" + header + ", "
        + "title=" + title + ", "
        + "iconImage=" + iconImage + ", "
        + "badgeText=" + badgeText + ", "
        + "animationOverlay=" + animationOverlay
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only a ConfigStore can be equal. Each of the five strings then compares exactly and
    // null-safely, with two nulls matching.
    if (o instanceof OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore) {
      OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore that = (OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore) o;
      return (this.header == null ? that.header() == null : this.header.equals(that.header()))
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.iconImage == null ? that.iconImage() == null : this.iconImage.equals(that.iconImage()))
          && (this.badgeText == null ? that.badgeText() == null : this.badgeText.equals(that.badgeText()))
          && (this.animationOverlay == null ? that.animationOverlay() == null : this.animationOverlay.equals(that.animationOverlay()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The order of these steps is part of the result: moving a line changes the hash values,
    // though equal objects still hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (header == null) ? 0 : header.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (iconImage == null) ? 0 : iconImage.hashCode();
    h$ *= 1000003;
    h$ ^= (badgeText == null) ? 0 : badgeText.hashCode();
    h$ *= 1000003;
    h$ ^= (animationOverlay == null) ? 0 : animationOverlay.hashCode();
    return h$;
  }
}
