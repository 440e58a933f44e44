package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData.W3EventProgressBarViewLevel;

/**
 * Immutable value class for {@link W3EventProgressBarViewData.W3EventProgressBarViewLevel}, written as AutoValue generates it.
 */
public final class AutoValue_W3EventProgressBarViewData_W3EventProgressBarViewLevel extends W3EventProgressBarViewData.W3EventProgressBarViewLevel {

  private final float progressRequired;
  private final Bitmap mysteryBoxBitmap;
  private final int mysteryBoxDrawable;
  private final int mysteryBoxDrawableHighRes;
  private final float imageScale;

  /**
   * No reference checks are made. mysteryBoxBitmap is the only object property and it is nullable,
   * and the floats and ints take any value.
   */
  public AutoValue_W3EventProgressBarViewData_W3EventProgressBarViewLevel(
      float progressRequired,
      @Nullable Bitmap mysteryBoxBitmap,
      int mysteryBoxDrawable,
      int mysteryBoxDrawableHighRes,
      float imageScale) {
    this.progressRequired = progressRequired;
    this.mysteryBoxBitmap = mysteryBoxBitmap;
    this.mysteryBoxDrawable = mysteryBoxDrawable;
    this.mysteryBoxDrawableHighRes = mysteryBoxDrawableHighRes;
    this.imageScale = imageScale;
  }

  @Override
  public float progressRequired() {
    return progressRequired;
  }

  @Nullable
  @Override
  public Bitmap mysteryBoxBitmap() {
    return mysteryBoxBitmap;
  }

  @Override
  public int mysteryBoxDrawable() {
    return mysteryBoxDrawable;
  }

  @Override
  public int mysteryBoxDrawableHighRes() {
    return mysteryBoxDrawableHighRes;
  }

  @Override
  public float imageScale() {
    return imageScale;
  }

  @Override
  public String toString() {
    return "W3EventProgressBarViewLevel{"
        + "progressRequired=" + progressRequired + ", "
        + "mysteryBoxBitmap=" + mysteryBoxBitmap + ", "
        + "mysteryBoxDrawable=" + mysteryBoxDrawable + ", "
        + "mysteryBoxDrawableHighRes=" + mysteryBoxDrawableHighRes + ", "
        + "imageScale=" + imageScale
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof W3EventProgressBarViewData.W3EventProgressBarViewLevel) {
      W3EventProgressBarViewData.W3EventProgressBarViewLevel that = (W3EventProgressBarViewData.W3EventProgressBarViewLevel) o;
      // Both floats are compared by bit pattern, so NaN equals NaN but 0.0f and -0.0f do not;
      // hashCode mixes the same bits.
      return Float.floatToIntBits(this.progressRequired) == Float.floatToIntBits(that.progressRequired())
          && (this.mysteryBoxBitmap == null ? that.mysteryBoxBitmap() == null : this.mysteryBoxBitmap.equals(that.mysteryBoxBitmap()))
          && this.mysteryBoxDrawable == that.mysteryBoxDrawable()
          && this.mysteryBoxDrawableHighRes == that.mysteryBoxDrawableHighRes()
          && Float.floatToIntBits(this.imageScale) == Float.floatToIntBits(that.imageScale());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(progressRequired);
    h$ *= 1000003;
    // A null bitmap contributes 0, matching equals, which treats two nulls as equal.
    h$ ^= (mysteryBoxBitmap == null) ? 0 : mysteryBoxBitmap.hashCode();
    h$ *= 1000003;
    h$ ^= mysteryBoxDrawable;
    h$ *= 1000003;
    h$ ^= mysteryBoxDrawableHighRes;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(imageScale);
    return h$;
  }

  /**
   * The returned builder starts from this level's values and holds the same Bitmap object, not a
   * copy.
   */
  @Override
  public W3EventProgressBarViewData.W3EventProgressBarViewLevel.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Boxed fields let null mean "never set". mysteryBoxBitmap is optional and may stay null.
   */
  public static class Builder extends W3EventProgressBarViewData.W3EventProgressBarViewLevel.Builder {
    private Float progressRequired;
    private Bitmap mysteryBoxBitmap;
    private Integer mysteryBoxDrawable;
    private Integer mysteryBoxDrawableHighRes;
    private Float imageScale;

    public Builder() {
    }

    /**
     * Copies all five properties, so building without changes gives a level equal to source.
     */
    private Builder(W3EventProgressBarViewData.W3EventProgressBarViewLevel source) {
      this.progressRequired = source.progressRequired();
      this.mysteryBoxBitmap = source.mysteryBoxBitmap();
      this.mysteryBoxDrawable = source.mysteryBoxDrawable();
      this.mysteryBoxDrawableHighRes = source.mysteryBoxDrawableHighRes();
      this.imageScale = source.imageScale();
    }

    @Override
    public W3EventProgressBarViewData.W3EventProgressBarViewLevel.Builder progressRequired(float progressRequired) {
      this.progressRequired = progressRequired;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.W3EventProgressBarViewLevel.Builder mysteryBoxBitmap(Bitmap mysteryBoxBitmap) {
      this.mysteryBoxBitmap = mysteryBoxBitmap;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.W3EventProgressBarViewLevel.Builder mysteryBoxDrawable(int mysteryBoxDrawable) {
      this.mysteryBoxDrawable = mysteryBoxDrawable;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.W3EventProgressBarViewLevel.Builder mysteryBoxDrawableHighRes(int mysteryBoxDrawableHighRes) {
      this.mysteryBoxDrawableHighRes = mysteryBoxDrawableHighRes;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.W3EventProgressBarViewLevel.Builder imageScale(float imageScale) {
      this.imageScale = imageScale;
      return this;
    }

    @Override
    public W3EventProgressBarViewData.W3EventProgressBarViewLevel build() {
      // Only the four primitive-backed properties are required. A fresh builder given only
      // imageScale fails with "Missing required properties: progressRequired mysteryBoxDrawable
      // mysteryBoxDrawableHighRes".
      String missing = "";
      if (this.progressRequired == null) {
        missing += " progressRequired";
      }
      if (this.mysteryBoxDrawable == null) {
        missing += " mysteryBoxDrawable";
      }
      if (this.mysteryBoxDrawableHighRes == null) {
        missing += " mysteryBoxDrawableHighRes";
      }
      if (this.imageScale == null) {
        missing += " imageScale";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Float and Integer fields are unboxed here, which is safe because the checks above
      // proved they were set.
      return new AutoValue_W3EventProgressBarViewData_W3EventProgressBarViewLevel(this.progressRequired,
          this.mysteryBoxBitmap,
          this.mysteryBoxDrawable,
          this.mysteryBoxDrawableHighRes,
          this.imageScale);
    }
  }
}
