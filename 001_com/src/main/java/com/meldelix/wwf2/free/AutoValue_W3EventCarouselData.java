package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.soloseries.ui.W3EventCarouselData;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

/**
 * Immutable value class for {@link W3EventCarouselData}, written as AutoValue generates it.
 */
public final class AutoValue_W3EventCarouselData extends W3EventCarouselData {

  private final String title;
  private final String eventName;
  private final String nextDate;
  private final boolean countdown;
  private final W3EventProgressBarViewData progressBarData;
  private final String backgroundUrl;
  private final String characterImageUrl;
  private final String tagline;
  private final boolean showProgressBar;

  /**
   * Repeats the builder's null checks because this constructor is public and can be called without
   * the builder; characterImageUrl and tagline are the only references allowed to be null.
   */
  public AutoValue_W3EventCarouselData(
      String title,
      String eventName,
      String nextDate,
      boolean countdown,
      W3EventProgressBarViewData progressBarData,
      String backgroundUrl,
      @Nullable String characterImageUrl,
      @Nullable String tagline,
      boolean showProgressBar) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (eventName == null) {
      throw new NullPointerException("Null eventName");
    }
    this.eventName = eventName;
    if (nextDate == null) {
      throw new NullPointerException("Null nextDate");
    }
    this.nextDate = nextDate;
    this.countdown = countdown;
    if (progressBarData == null) {
      throw new NullPointerException("Null progressBarData");
    }
    this.progressBarData = progressBarData;
    if (backgroundUrl == null) {
      throw new NullPointerException("Null backgroundUrl");
    }
    this.backgroundUrl = backgroundUrl;
    this.characterImageUrl = characterImageUrl;
    this.tagline = tagline;
    this.showProgressBar = showProgressBar;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String eventName() {
    return eventName;
  }

  @Override
  public String nextDate() {
    return nextDate;
  }

  @Override
  public boolean countdown() {
    return countdown;
  }

  @Override
  public W3EventProgressBarViewData progressBarData() {
    return progressBarData;
  }

  @Override
  public String backgroundUrl() {
    return backgroundUrl;
  }

  @Nullable
  @Override
  public String characterImageUrl() {
    return characterImageUrl;
  }

  @Nullable
  @Override
  public String tagline() {
    return tagline;
  }

  @Override
  public boolean showProgressBar() {
    return showProgressBar;
  }

  @Override
  public String toString() {
    return "W3EventCarouselData{"
        + "title=" + title + ", "
        + "eventName=" + eventName + ", "
        + "nextDate=" + nextDate + ", "
        + "countdown=" + countdown + ", "
        + "progressBarData=" + progressBarData + ", "
        + "backgroundUrl=" + backgroundUrl + ", "
        + "characterImageUrl=" + characterImageUrl + ", "
        + "tagline=" + tagline + ", "
        + "showProgressBar=" + showProgressBar
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any W3EventCarouselData implementation can be equal to this one, since its fields are read
    // through the other object's accessors.
    if (o instanceof W3EventCarouselData) {
      W3EventCarouselData that = (W3EventCarouselData) o;
      return this.title.equals(that.title())
          && this.eventName.equals(that.eventName())
          && this.nextDate.equals(that.nextDate())
          && this.countdown == that.countdown()
          && this.progressBarData.equals(that.progressBarData())
          && this.backgroundUrl.equals(that.backgroundUrl())
          && (this.characterImageUrl == null ? that.characterImageUrl() == null : this.characterImageUrl.equals(that.characterImageUrl()))
          && (this.tagline == null ? that.tagline() == null : this.tagline.equals(that.tagline()))
          && this.showProgressBar == that.showProgressBar();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XORing, so field order changes the
    // value. It must cover the same fields as equals so that equal objects hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= eventName.hashCode();
    h$ *= 1000003;
    h$ ^= nextDate.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= countdown ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= progressBarData.hashCode();
    h$ *= 1000003;
    h$ ^= backgroundUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (characterImageUrl == null) ? 0 : characterImageUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (tagline == null) ? 0 : tagline.hashCode();
    h$ *= 1000003;
    h$ ^= showProgressBar ? 1231 : 1237;
    return h$;
  }

  /**
   * Fields are boxed so that null means "never set"; build relies on this to find missing required
   * values, including the two booleans.
   */
  public static class Builder extends W3EventCarouselData.Builder {
    private String title;
    private String eventName;
    private String nextDate;
    private Boolean countdown;
    private W3EventProgressBarViewData progressBarData;
    private String backgroundUrl;
    private String characterImageUrl;
    private String tagline;
    private Boolean showProgressBar;

    public Builder() {
    }

    /**
     * Required setters reject null at once, so the failure points at the caller rather than at
     * build.
     */
    @Override
    public W3EventCarouselData.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public W3EventCarouselData.Builder eventName(String eventName) {
      if (eventName == null) {
        throw new NullPointerException("Null eventName");
      }
      this.eventName = eventName;
      return this;
    }

    @Override
    public W3EventCarouselData.Builder nextDate(String nextDate) {
      if (nextDate == null) {
        throw new NullPointerException("Null nextDate");
      }
      this.nextDate = nextDate;
      return this;
    }

    @Override
    public W3EventCarouselData.Builder countdown(boolean countdown) {
      this.countdown = countdown;
      return this;
    }

    @Override
    public W3EventCarouselData.Builder progressBarData(W3EventProgressBarViewData progressBarData) {
      if (progressBarData == null) {
        throw new NullPointerException("Null progressBarData");
      }
      this.progressBarData = progressBarData;
      return this;
    }

    @Override
    public W3EventCarouselData.Builder backgroundUrl(String backgroundUrl) {
      if (backgroundUrl == null) {
        throw new NullPointerException("Null backgroundUrl");
      }
      this.backgroundUrl = backgroundUrl;
      return this;
    }

    /**
     * Optional property: null is accepted here, and build does not check it.
     */
    @Override
    public W3EventCarouselData.Builder characterImageUrl(String characterImageUrl) {
      this.characterImageUrl = characterImageUrl;
      return this;
    }

    @Override
    public W3EventCarouselData.Builder tagline(String tagline) {
      this.tagline = tagline;
      return this;
    }

    @Override
    public W3EventCarouselData.Builder showProgressBar(boolean showProgressBar) {
      this.showProgressBar = showProgressBar;
      return this;
    }

    @Override
    public W3EventCarouselData build() {
      // Collects every unset required property before failing. With only title and countdown
      // unset, the message is "Missing required properties: title countdown".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.eventName == null) {
        missing += " eventName";
      }
      if (this.nextDate == null) {
        missing += " nextDate";
      }
      if (this.countdown == null) {
        missing += " countdown";
      }
      if (this.progressBarData == null) {
        missing += " progressBarData";
      }
      if (this.backgroundUrl == null) {
        missing += " backgroundUrl";
      }
      if (this.showProgressBar == null) {
        missing += " showProgressBar";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing countdown and showProgressBar is safe only because the checks above proved they
      // were set.
      return new AutoValue_W3EventCarouselData(this.title,
          this.eventName,
          this.nextDate,
          this.countdown,
          this.progressBarData,
          this.backgroundUrl,
          this.characterImageUrl,
          this.tagline,
          this.showProgressBar);
    }
  }
}
