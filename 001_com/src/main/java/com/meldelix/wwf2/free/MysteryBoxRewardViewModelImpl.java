package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import rx.Single;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardViewModel;

/**
 * Immutable value class for {@link MysteryBoxRewardViewModel}, written as AutoValue generates it.
 */
public final class MysteryBoxRewardViewModelImpl extends MysteryBoxRewardViewModel {

  private final int quantity;
  private final int imageResId;
  private final int descriptionResId;
  private final String displayName;
  private final String bitmapUrl;
  private final Single<Bitmap> bitmapObservable;

  /**
   * Only the three ints are required. displayName, bitmapUrl and bitmapObservable may be null, and
   * nothing here checks the ints' values.
   */
  public MysteryBoxRewardViewModelImpl(
      int quantity,
      int imageResId,
      int descriptionResId,
      @Nullable String displayName,
      @Nullable String bitmapUrl,
      @Nullable Single<Bitmap> bitmapObservable) {
    this.quantity = quantity;
    this.imageResId = imageResId;
    this.descriptionResId = descriptionResId;
    this.displayName = displayName;
    this.bitmapUrl = bitmapUrl;
    this.bitmapObservable = bitmapObservable;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public int imageResId() {
    return imageResId;
  }

  @Override
  public int descriptionResId() {
    return descriptionResId;
  }

  @Nullable
  @Override
  public String displayName() {
    return displayName;
  }

  @Nullable
  @Override
  public String bitmapUrl() {
    return bitmapUrl;
  }

  @Nullable
  @Override
  public Single<Bitmap> bitmapObservable() {
    return bitmapObservable;
  }

  @Override
  public String toString() {
    return "MysteryBoxRewardViewModel{"
        + "quantity=" + quantity + ", "
        + "imageResId=" + imageResId + ", "
        + "descriptionResId=" + descriptionResId + ", "
        + "displayName=" + displayName + ", "
        + "bitmapUrl=" + bitmapUrl + ", "
        + "bitmapObservable=" + bitmapObservable
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MysteryBoxRewardViewModel) {
      MysteryBoxRewardViewModel that = (MysteryBoxRewardViewModel) o;
      // Nullable fields count as equal when both are null. bitmapObservable is compared with the
      // Single's own equals, so two models that load the same bitmap through different Single
      // instances may not be equal.
      return this.quantity == that.quantity()
          && this.imageResId == that.imageResId()
          && this.descriptionResId == that.descriptionResId()
          && (this.displayName == null ? that.displayName() == null : this.displayName.equals(that.displayName()))
          && (this.bitmapUrl == null ? that.bitmapUrl() == null : this.bitmapUrl.equals(that.bitmapUrl()))
          && (this.bitmapObservable == null ? that.bitmapObservable() == null : this.bitmapObservable.equals(that.bitmapObservable()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Int fields are XORed in directly. A null field adds 0, which keeps hashCode consistent with
    // equals for nulls.
    h$ ^= quantity;
    h$ *= 1000003;
    h$ ^= imageResId;
    h$ *= 1000003;
    h$ ^= descriptionResId;
    h$ *= 1000003;
    h$ ^= (displayName == null) ? 0 : displayName.hashCode();
    h$ *= 1000003;
    h$ ^= (bitmapUrl == null) ? 0 : bitmapUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (bitmapObservable == null) ? 0 : bitmapObservable.hashCode();
    return h$;
  }

  public static class Builder extends MysteryBoxRewardViewModel.Builder {
    /**
     * The required ints are boxed so that null can mean "never set". An explicit 0 still counts as
     * set and passes build().
     */
    private Integer quantity;
    private Integer imageResId;
    private Integer descriptionResId;
    private String displayName;
    private String bitmapUrl;
    private Single<Bitmap> bitmapObservable;

    public Builder() {
    }

    @Override
    public MysteryBoxRewardViewModel.Builder quantity(int quantity) {
      this.quantity = quantity;
      return this;
    }

    @Override
    public MysteryBoxRewardViewModel.Builder imageResId(int imageResId) {
      this.imageResId = imageResId;
      return this;
    }

    @Override
    public MysteryBoxRewardViewModel.Builder descriptionResId(int descriptionResId) {
      this.descriptionResId = descriptionResId;
      return this;
    }

    @Override
    public MysteryBoxRewardViewModel.Builder displayName(String displayName) {
      this.displayName = displayName;
      return this;
    }

    @Override
    public MysteryBoxRewardViewModel.Builder bitmapUrl(String bitmapUrl) {
      this.bitmapUrl = bitmapUrl;
      return this;
    }

    @Override
    public MysteryBoxRewardViewModel.Builder bitmapObservable(Single<Bitmap> bitmapObservable) {
      this.bitmapObservable = bitmapObservable;
      return this;
    }

    @Override
    public MysteryBoxRewardViewModel build() {
      // Only quantity, imageResId and descriptionResId are checked, because the nullable fields
      // may stay unset. Once these checks pass, unboxing the Integers in the constructor call
      // cannot throw.
      String missing = "";
      if (this.quantity == null) {
        missing += " quantity";
      }
      if (this.imageResId == null) {
        missing += " imageResId";
      }
      if (this.descriptionResId == null) {
        missing += " descriptionResId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new MysteryBoxRewardViewModelImpl(this.quantity,
          this.imageResId,
          this.descriptionResId,
          this.displayName,
          this.bitmapUrl,
          this.bitmapObservable);
    }
  }
}
