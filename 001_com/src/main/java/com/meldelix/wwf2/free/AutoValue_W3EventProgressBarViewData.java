package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import java.util.List;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

/**
 * Immutable value class for {@link W3EventProgressBarViewData}, written as AutoValue generates it.
 */
public final class AutoValue_W3EventProgressBarViewData extends W3EventProgressBarViewData {

  private final String title;
  private final float progress;
  private final int fillColor;
  private final int backgroundColor;
  private final boolean showSegments;
  private final boolean showMysteryBoxes;
  /**
   * Stored on its own; nothing here checks it against levels.size().
   */
  private final int numLevels;
  /**
   * Kept by reference with no copy, so later changes to the caller's list change what equals,
   * hashCode and toString report.
   */
  private final List<W3EventProgressBarViewLevel> levels;
  private final Bitmap progressCounterIcon;
  private final ProgressCounter progressCounterPosition;
  private final int progressCounterMax;
  private final int progressBarHeightDp;
  /**
   * Boxed so it can hold null. Unlike the other int properties it is optional, and build does not
   * check it.
   */
  private final Integer progressBarRightMarginDp;
  private final int levelsYOffsetDp;
  private final String subtext;

  /**
   * Only title, levels and progressCounterPosition are null-checked. progressCounterIcon,
   * progressBarRightMarginDp and subtext may be null, and the primitives take any value, including
   * a progress outside any range.
   */
  public AutoValue_W3EventProgressBarViewData(
      String title,
      float progress,
      int fillColor,
      int backgroundColor,
      boolean showSegments,
      boolean showMysteryBoxes,
      int numLevels,
      List<W3EventProgressBarViewLevel> levels,
      @Nullable Bitmap progressCounterIcon,
      ProgressCounter progressCounterPosition,
      int progressCounterMax,
      int progressBarHeightDp,
      @Nullable Integer progressBarRightMarginDp,
      int levelsYOffsetDp,
      @Nullable String subtext) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.progress = progress;
    this.fillColor = fillColor;
    this.backgroundColor = backgroundColor;
    this.showSegments = showSegments;
    this.showMysteryBoxes = showMysteryBoxes;
    this.numLevels = numLevels;
    if (levels == null) {
      throw new NullPointerException("Null levels");
    }
    this.levels = levels;
    this.progressCounterIcon = progressCounterIcon;
    if (progressCounterPosition == null) {
      throw new NullPointerException("Null progressCounterPosition");
    }
    this.progressCounterPosition = progressCounterPosition;
    this.progressCounterMax = progressCounterMax;
    this.progressBarHeightDp = progressBarHeightDp;
    this.progressBarRightMarginDp = progressBarRightMarginDp;
    this.levelsYOffsetDp = levelsYOffsetDp;
    this.subtext = subtext;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public float progress() {
    return progress;
  }

  @Override
  public int fillColor() {
    return fillColor;
  }

  @Override
  public int backgroundColor() {
    return backgroundColor;
  }

  @Override
  public boolean showSegments() {
    return showSegments;
  }

  @Override
  public boolean showMysteryBoxes() {
    return showMysteryBoxes;
  }

  @Override
  public int numLevels() {
    return numLevels;
  }

  @Override
  public List<W3EventProgressBarViewLevel> levels() {
    return levels;
  }

  @Nullable
  @Override
  public Bitmap progressCounterIcon() {
    return progressCounterIcon;
  }

  @Override
  public ProgressCounter progressCounterPosition() {
    return progressCounterPosition;
  }

  @Override
  public int progressCounterMax() {
    return progressCounterMax;
  }

  @Override
  public int progressBarHeightDp() {
    return progressBarHeightDp;
  }

  @Nullable
  @Override
  public Integer progressBarRightMarginDp() {
    return progressBarRightMarginDp;
  }

  @Override
  public int levelsYOffsetDp() {
    return levelsYOffsetDp;
  }

  @Nullable
  @Override
  public String subtext() {
    return subtext;
  }

  @Override
  public String toString() {
    return "W3EventProgressBarViewData{"
        + "title=" + title + ", "
        + "progress=" + progress + ", "
        + "fillColor=" + fillColor + ", "
        + "backgroundColor=" + backgroundColor + ", "
        + "showSegments=" + showSegments + ", "
        + "showMysteryBoxes=" + showMysteryBoxes + ", "
        + "numLevels=" + numLevels + ", "
        + "levels=" + levels + ", "
        + "progressCounterIcon=" + progressCounterIcon + ", "
        + "progressCounterPosition=" + progressCounterPosition + ", "
        + "progressCounterMax=" + progressCounterMax + ", "
        + "progressBarHeightDp=" + progressBarHeightDp + ", "
        + "progressBarRightMarginDp=" + progressBarRightMarginDp + ", "
        + "levelsYOffsetDp=" + levelsYOffsetDp + ", "
        + "subtext=" + subtext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof W3EventProgressBarViewData) {
      W3EventProgressBarViewData that = (W3EventProgressBarViewData) o;
      // progress is compared by bit pattern, so NaN equals NaN while 0.0f and -0.0f differ.
      // hashCode uses the same bits, which keeps the two methods consistent.
      return this.title.equals(that.title())
          && Float.floatToIntBits(this.progress) == Float.floatToIntBits(that.progress())
          && this.fillColor == that.fillColor()
          && this.backgroundColor == that.backgroundColor()
          && this.showSegments == that.showSegments()
          && this.showMysteryBoxes == that.showMysteryBoxes()
          && this.numLevels == that.numLevels()
          && this.levels.equals(that.levels())
          && (this.progressCounterIcon == null ? that.progressCounterIcon() == null : this.progressCounterIcon.equals(that.progressCounterIcon()))
          && this.progressCounterPosition.equals(that.progressCounterPosition())
          && this.progressCounterMax == that.progressCounterMax()
          && this.progressBarHeightDp == that.progressBarHeightDp()
          && (this.progressBarRightMarginDp == null ? that.progressBarRightMarginDp() == null : this.progressBarRightMarginDp.equals(that.progressBarRightMarginDp()))
          && this.levelsYOffsetDp == that.levelsYOffsetDp()
          && (this.subtext == null ? that.subtext() == null : this.subtext.equals(that.subtext()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    // Same bit pattern as in equals. Hashing the float through a cast would merge 0.0f and -0.0f,
    // which equals keeps apart.
    h$ ^= Float.floatToIntBits(progress);
    h$ *= 1000003;
    h$ ^= fillColor;
    h$ *= 1000003;
    h$ ^= backgroundColor;
    h$ *= 1000003;
    h$ ^= showSegments ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= showMysteryBoxes ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= numLevels;
    h$ *= 1000003;
    h$ ^= levels.hashCode();
    h$ *= 1000003;
    // A null nullable field contributes 0 to the mix.
    h$ ^= (progressCounterIcon == null) ? 0 : progressCounterIcon.hashCode();
    h$ *= 1000003;
    h$ ^= progressCounterPosition.hashCode();
    h$ *= 1000003;
    h$ ^= progressCounterMax;
    h$ *= 1000003;
    h$ ^= progressBarHeightDp;
    h$ *= 1000003;
    h$ ^= (progressBarRightMarginDp == null) ? 0 : progressBarRightMarginDp.hashCode();
    h$ *= 1000003;
    h$ ^= levelsYOffsetDp;
    h$ *= 1000003;
    h$ ^= (subtext == null) ? 0 : subtext.hashCode();
    return h$;
  }

  /**
   * The returned builder starts from this object's values and shares the same levels list and icon
   * object rather than copies of them.
   */
  @Override
  public W3EventProgressBarViewData.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Fields are boxed so that null marks a property as never set. The optional ones
   * (progressCounterIcon, progressBarRightMarginDp, subtext) are not checked by build.
   */
  public static class Builder extends W3EventProgressBarViewData.Builder {
    private String title;
    private Float progress;
    private Integer fillColor;
    private Integer backgroundColor;
    private Boolean showSegments;
    private Boolean showMysteryBoxes;
    private Integer numLevels;
    private List<W3EventProgressBarViewLevel> levels;
    private Bitmap progressCounterIcon;
    private ProgressCounter progressCounterPosition;
    private Integer progressCounterMax;
    private Integer progressBarHeightDp;
    private Integer progressBarRightMarginDp;
    private Integer levelsYOffsetDp;
    private String subtext;

    public Builder() {
    }

    /**
     * Fills every property from source, so build succeeds on an unchanged copy; the nullable
     * properties may still be null.
     */
    private Builder(W3EventProgressBarViewData source) {
      this.title = source.title();
      this.progress = source.progress();
      this.fillColor = source.fillColor();
      this.backgroundColor = source.backgroundColor();
      this.showSegments = source.showSegments();
      this.showMysteryBoxes = source.showMysteryBoxes();
      this.numLevels = source.numLevels();
      this.levels = source.levels();
      this.progressCounterIcon = source.progressCounterIcon();
      this.progressCounterPosition = source.progressCounterPosition();
      this.progressCounterMax = source.progressCounterMax();
      this.progressBarHeightDp = source.progressBarHeightDp();
      this.progressBarRightMarginDp = source.progressBarRightMarginDp();
      this.levelsYOffsetDp = source.levelsYOffsetDp();
      this.subtext = source.subtext();
    }

    @Override
    public W3EventProgressBarViewData.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.Builder progress(float progress) {
      this.progress = progress;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.Builder fillColor(int fillColor) {
      this.fillColor = fillColor;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.Builder backgroundColor(int backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.Builder showSegments(boolean showSegments) {
      this.showSegments = showSegments;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.Builder showMysteryBoxes(boolean showMysteryBoxes) {
      this.showMysteryBoxes = showMysteryBoxes;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.Builder numLevels(int numLevels) {
      this.numLevels = numLevels;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.Builder levels(List<W3EventProgressBarViewLevel> levels) {
      if (levels == null) {
        throw new NullPointerException("Null levels");
      }
      this.levels = levels;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.Builder progressCounterIcon(Bitmap progressCounterIcon) {
      this.progressCounterIcon = progressCounterIcon;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.Builder progressCounterPosition(ProgressCounter progressCounterPosition) {
      if (progressCounterPosition == null) {
        throw new NullPointerException("Null progressCounterPosition");
      }
      this.progressCounterPosition = progressCounterPosition;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.Builder progressCounterMax(int progressCounterMax) {
      this.progressCounterMax = progressCounterMax;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.Builder progressBarHeightDp(int progressBarHeightDp) {
      this.progressBarHeightDp = progressBarHeightDp;
      return this;
    }

    /**
     * Accepts null, unlike the primitive int setters, which always leave a value behind.
     */
    @Override
    public W3EventProgressBarViewData.Builder progressBarRightMarginDp(Integer progressBarRightMarginDp) {
      this.progressBarRightMarginDp = progressBarRightMarginDp;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.Builder levelsYOffsetDp(int levelsYOffsetDp) {
      this.levelsYOffsetDp = levelsYOffsetDp;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.Builder subtext(String subtext) {
      this.subtext = subtext;
      return this;
    }

    @Override
    public W3EventProgressBarViewData build() {
      // Lists unset required properties in declaration order. With progress and levels unset, the
      // message is "Missing required properties: progress levels".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.progress == null) {
        missing += " progress";
      }
      if (this.fillColor == null) {
        missing += " fillColor";
      }
      if (this.backgroundColor == null) {
        missing += " backgroundColor";
      }
      if (this.showSegments == null) {
        missing += " showSegments";
      }
      if (this.showMysteryBoxes == null) {
        missing += " showMysteryBoxes";
      }
      if (this.numLevels == null) {
        missing += " numLevels";
      }
      if (this.levels == null) {
        missing += " levels";
      }
      if (this.progressCounterPosition == null) {
        missing += " progressCounterPosition";
      }
      if (this.progressCounterMax == null) {
        missing += " progressCounterMax";
      }
      if (this.progressBarHeightDp == null) {
        missing += " progressBarHeightDp";
      }
      if (this.levelsYOffsetDp == null) {
        missing += " levelsYOffsetDp";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the Float, Integer and Boolean fields is safe here only because every required
      // one was checked above; progressBarRightMarginDp stays boxed.
      return new AutoValue_W3EventProgressBarViewData(this.title,
          this.progress,
          this.fillColor,
          this.backgroundColor,
          this.showSegments,
          this.showMysteryBoxes,
          this.numLevels,
          this.levels,
          this.progressCounterIcon,
          this.progressCounterPosition,
          this.progressCounterMax,
          this.progressBarHeightDp,
          this.progressBarRightMarginDp,
          this.levelsYOffsetDp,
          this.subtext);
    }
  }
}
