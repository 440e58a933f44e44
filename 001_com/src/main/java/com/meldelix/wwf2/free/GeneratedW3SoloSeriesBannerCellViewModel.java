package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesBannerCellViewModel;

/**
 * Immutable value class for {@link W3SoloSeriesBannerCellViewModel}, written as AutoValue generates it.
 */
public final class GeneratedW3SoloSeriesBannerCellViewModel extends W3SoloSeriesBannerCellViewModel {

  private final boolean useGeneric;
  private final String eventName;
  private final String comingSoon;
  private final String date;
  private final String characterUrl;
  private final String backgroundUrl;

  /**
   * Only useGeneric is required. All five strings may be null and are stored as given.
   */
  public GeneratedW3SoloSeriesBannerCellViewModel(
      boolean useGeneric,
      @Nullable String eventName,
      @Nullable String comingSoon,
      @Nullable String date,
      @Nullable String characterUrl,
      @Nullable String backgroundUrl) {
    this.useGeneric = useGeneric;
    this.eventName = eventName;
    this.comingSoon = comingSoon;
    this.date = date;
    this.characterUrl = characterUrl;
    this.backgroundUrl = backgroundUrl;
  }

  @Override
  public boolean useGeneric() {
    return useGeneric;
  }

  @Nullable
  @Override
  public String eventName() {
    return eventName;
  }

  @Nullable
  @Override
  public String comingSoon() {
    return comingSoon;
  }

  @Nullable
  @Override
  public String date() {
    return date;
  }

  @Nullable
  @Override
  public String characterUrl() {
    return characterUrl;
  }

  @Nullable
  @Override
  public String backgroundUrl() {
    return backgroundUrl;
  }

  @Override
  public String toString() {
    return "W3SoloSeriesBannerCellViewModel{"
        + "useGeneric=" + useGeneric + ", "
        + "eventName=" + eventName + ", "
        + "comingSoon=" + comingSoon + ", "
        + "date=" + date + ", "
        + "characterUrl=" + characterUrl + ", "
        + "backgroundUrl=" + backgroundUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This compares with any W3SoloSeriesBannerCellViewModel through its accessors. For each
    // string, two nulls are equal and a null never equals a non-null value.
    if (o instanceof W3SoloSeriesBannerCellViewModel) {
      W3SoloSeriesBannerCellViewModel that = (W3SoloSeriesBannerCellViewModel) o;
      return this.useGeneric == that.useGeneric()
          && (this.eventName == null ? that.eventName() == null : this.eventName.equals(that.eventName()))
          && (this.comingSoon == null ? that.comingSoon() == null : this.comingSoon.equals(that.comingSoon()))
          && (this.date == null ? that.date() == null : this.date.equals(that.date()))
          && (this.characterUrl == null ? that.characterUrl() == null : this.characterUrl.equals(that.characterUrl()))
          && (this.backgroundUrl == null ? that.backgroundUrl() == null : this.backgroundUrl.equals(that.backgroundUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1 and is multiplied by 1000003 before each field, so the same values
    // placed in a different field order hash differently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= useGeneric ? 1231 : 1237;
    h$ *= 1000003;
    // Null strings hash as 0, which matches the null-equals-null rule in equals.
    h$ ^= (eventName == null) ? 0 : eventName.hashCode();
    h$ *= 1000003;
    h$ ^= (comingSoon == null) ? 0 : comingSoon.hashCode();
    h$ *= 1000003;
    h$ ^= (date == null) ? 0 : date.hashCode();
    h$ *= 1000003;
    h$ ^= (characterUrl == null) ? 0 : characterUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (backgroundUrl == null) ? 0 : backgroundUrl.hashCode();
    return h$;
  }

  public static class Builder extends W3SoloSeriesBannerCellViewModel.Builder {
    /**
     * useGeneric is boxed so that an unset value can be told apart from false.
     */
    private Boolean useGeneric;
    private String eventName;
    private String comingSoon;
    private String date;
    private String characterUrl;
    private String backgroundUrl;

    public Builder() {
    }

    @Override
    public W3SoloSeriesBannerCellViewModel.Builder useGeneric(boolean useGeneric) {
      this.useGeneric = useGeneric;
      return this;
    }

    /**
     * The string setters accept null, and passing null has the same effect as never calling the
     * setter.
     */
    @Override
    public W3SoloSeriesBannerCellViewModel.Builder eventName(String eventName) {
      this.eventName = eventName;
      return this;
    }

    @Override
    public W3SoloSeriesBannerCellViewModel.Builder comingSoon(String comingSoon) {
      this.comingSoon = comingSoon;
      return this;
    }

    @Override
    public W3SoloSeriesBannerCellViewModel.Builder date(String date) {
      this.date = date;
      return this;
    }

    @Override
    public W3SoloSeriesBannerCellViewModel.Builder characterUrl(String characterUrl) {
      this.characterUrl = characterUrl;
      return this;
    }

    @Override
    public W3SoloSeriesBannerCellViewModel.Builder backgroundUrl(String backgroundUrl) {
      this.backgroundUrl = backgroundUrl;
      return this;
    }

    /**
     * Only useGeneric is checked. A builder given just useGeneric(false) builds a model with every
     * string null.
     */
    @Override
    public W3SoloSeriesBannerCellViewModel build() {
      String missing = "";
      if (this.useGeneric == null) {
        missing += " useGeneric";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // useGeneric unboxes here without null, because the check above threw when it was unset.
      return new GeneratedW3SoloSeriesBannerCellViewModel(this.useGeneric,
          this.eventName,
          this.comingSoon,
          this.date,
          this.characterUrl,
          this.backgroundUrl);
    }
  }
}
