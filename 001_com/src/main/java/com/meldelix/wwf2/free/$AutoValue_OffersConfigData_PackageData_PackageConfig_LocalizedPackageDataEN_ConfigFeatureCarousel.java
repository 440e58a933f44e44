package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.words2.store.domain.OffersConfigData;
import com.meldelix.words2.store.domain.OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel;
import com.meldelix.words2.store.domain.OffersConfigData.PackageData;
import com.meldelix.words2.store.domain.OffersConfigData.PackageData.PackageConfig;
import com.meldelix.words2.store.domain.OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN;

/**
 * Fields, accessors, equals, hashCode and toString of {@link OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel extends OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel {

  /**
   * All four are plain optional strings; backgroundImage holds whatever text it was given,
   * unchecked here.
   */
  private final String header;
  private final String title;
  private final String subtitle;
  private final String backgroundImage;

  /**
   * Any subset of the four may be null; nothing is validated or defaulted.
   */
  public $AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel(
      @Nullable String header,
      @Nullable String title,
      @Nullable String subtitle,
      @Nullable String backgroundImage) {
    this.header = header;
    this.title = title;
    this.subtitle = subtitle;
    this.backgroundImage = backgroundImage;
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
  public String subtitle() {
    return subtitle;
  }

  @Nullable
  @Override
  public String backgroundImage() {
    return backgroundImage;
  }

  @Override
  public String toString() {
    return "ConfigFeatureCarousel{"
        + "header=" + header + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "backgroundImage=" + backgroundImage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel) {
      OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel that = (OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel) o;
      // Strings compare exactly, case and whitespace included, and a null does not equal an empty
      // string.
      return (this.header == null ? that.header() == null : this.header.equals(that.header()))
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle()))
          && (this.backgroundImage == null ? that.backgroundImage() == null : this.backgroundImage.equals(that.backgroundImage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 before the XOR. Swapping the values of header and title
    // therefore generally changes the hash, even though the same strings are present.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (header == null) ? 0 : header.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (subtitle == null) ? 0 : subtitle.hashCode();
    h$ *= 1000003;
    h$ ^= (backgroundImage == null) ? 0 : backgroundImage.hashCode();
    return h$;
  }
}
