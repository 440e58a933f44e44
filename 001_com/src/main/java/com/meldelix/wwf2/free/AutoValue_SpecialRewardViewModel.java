package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieComposition;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import rx.Single;
import com.meldelix.wwf3.mysterybox.ui.SpecialRewardViewModel;

/**
 * Immutable value class for {@link SpecialRewardViewModel}, written as AutoValue generates it.
 */
public final class AutoValue_SpecialRewardViewModel extends SpecialRewardViewModel {

  /**
   * packageId is one of only two reference properties that may be null (callback is the other).
   * The constructor stores it unchecked, and equals/hashCode treat null as a value of its own.
   */
  private final String packageId;
  private final String productId;
  private final int quantity;
  private final int scoreToWin;
  private final String displayName;
  private final String description;
  private final Single<W3EventProgressBarViewData> progressBarViewDataObservable;
  private final Single<Bitmap> bitmapObservable;
  private final Single<LottieComposition> backgroundLottieObservable;
  /**
   * callback is nullable but still takes part in equals and hashCode. Two models that differ only
   * in their callback are equal only if the callback's own equals says so.
   */
  private final BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback;

  public AutoValue_SpecialRewardViewModel(
      @Nullable String packageId,
      String productId,
      int quantity,
      int scoreToWin,
      String displayName,
      String description,
      Single<W3EventProgressBarViewData> progressBarViewDataObservable,
      Single<Bitmap> bitmapObservable,
      Single<LottieComposition> backgroundLottieObservable,
      @Nullable BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback) {
    // Each required reference is checked before it is stored, so the NullPointerException names
    // the first null property in parameter order. packageId and callback go in without a check.
    this.packageId = packageId;
    if (productId == null) {
      throw new NullPointerException("Null productId");
    }
    this.productId = productId;
    this.quantity = quantity;
    this.scoreToWin = scoreToWin;
    if (displayName == null) {
      throw new NullPointerException("Null displayName");
    }
    this.displayName = displayName;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (progressBarViewDataObservable == null) {
      throw new NullPointerException("Null progressBarViewDataObservable");
    }
    this.progressBarViewDataObservable = progressBarViewDataObservable;
    if (bitmapObservable == null) {
      throw new NullPointerException("Null bitmapObservable");
    }
    this.bitmapObservable = bitmapObservable;
    if (backgroundLottieObservable == null) {
      throw new NullPointerException("Null backgroundLottieObservable");
    }
    this.backgroundLottieObservable = backgroundLottieObservable;
    this.callback = callback;
  }

  @Nullable
  @Override
  public String packageId() {
    return packageId;
  }

  @Override
  public String productId() {
    return productId;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public int scoreToWin() {
    return scoreToWin;
  }

  @Override
  public String displayName() {
    return displayName;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public Single<W3EventProgressBarViewData> progressBarViewDataObservable() {
    return progressBarViewDataObservable;
  }

  @Override
  public Single<Bitmap> bitmapObservable() {
    return bitmapObservable;
  }

  @Override
  public Single<LottieComposition> backgroundLottieObservable() {
    return backgroundLottieObservable;
  }

  @Nullable
  @Override
  public BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback() {
    return callback;
  }

  @Override
  public String toString() {
    return "SpecialRewardViewModel{"
        + "packageId=" + packageId + ", "
        + "productId=" + productId + ", "
        + "quantity=" + quantity + ", "
        + "scoreToWin=" + scoreToWin + ", "
        + "displayName=" + displayName + ", "
        + "description=" + description + ", "
        + "progressBarViewDataObservable=" + progressBarViewDataObservable + ", "
        + "bitmapObservable=" + bitmapObservable + ", "
        + "backgroundLottieObservable=" + backgroundLottieObservable + ", "
        + "callback=" + callback
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SpecialRewardViewModel) {
      SpecialRewardViewModel that = (SpecialRewardViewModel) o;
      // Reads the other side through its accessors rather than its fields, so any
      // SpecialRewardViewModel subclass can compare equal to this one. The three Single properties
      // are compared with their own equals.
      return (this.packageId == null ? that.packageId() == null : this.packageId.equals(that.packageId()))
          && this.productId.equals(that.productId())
          && this.quantity == that.quantity()
          && this.scoreToWin == that.scoreToWin()
          && this.displayName.equals(that.displayName())
          && this.description.equals(that.description())
          && this.progressBarViewDataObservable.equals(that.progressBarViewDataObservable())
          && this.bitmapObservable.equals(that.bitmapObservable())
          && this.backgroundLottieObservable.equals(that.backgroundLottieObservable())
          && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003, then XOR in the next field, for every property in declaration order; a
    // null contributes 0. After the first step h$ is 1000003. The field order and set must stay in
    // step with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (packageId == null) ? 0 : packageId.hashCode();
    h$ *= 1000003;
    h$ ^= productId.hashCode();
    h$ *= 1000003;
    // int properties are XORed in directly, with no hashCode call.
    h$ ^= quantity;
    h$ *= 1000003;
    h$ ^= scoreToWin;
    h$ *= 1000003;
    h$ ^= displayName.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= progressBarViewDataObservable.hashCode();
    h$ *= 1000003;
    h$ ^= bitmapObservable.hashCode();
    h$ *= 1000003;
    h$ ^= backgroundLottieObservable.hashCode();
    h$ *= 1000003;
    h$ ^= (callback == null) ? 0 : callback.hashCode();
    return h$;
  }

  public static class Builder extends SpecialRewardViewModel.Builder {
    private String packageId;
    private String productId;
    /**
     * quantity and scoreToWin are boxed here so that null can mean "never set". An explicit 0
     * counts as set and passes build().
     */
    private Integer quantity;
    private Integer scoreToWin;
    private String displayName;
    private String description;
    private Single<W3EventProgressBarViewData> progressBarViewDataObservable;
    private Single<Bitmap> bitmapObservable;
    private Single<LottieComposition> backgroundLottieObservable;
    private BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback;

    public Builder() {
    }

    /**
     * Unlike the required setters, this accepts null and stores it, as does callback().
     */
    @Override
    public SpecialRewardViewModel.Builder packageId(String packageId) {
      this.packageId = packageId;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder productId(String productId) {
      // Required setters reject null at once, so the failure points at the caller rather than at
      // build().
      if (productId == null) {
        throw new NullPointerException("Null productId");
      }
      this.productId = productId;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder quantity(int quantity) {
      this.quantity = quantity;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder scoreToWin(int scoreToWin) {
      this.scoreToWin = scoreToWin;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder displayName(String displayName) {
      if (displayName == null) {
        throw new NullPointerException("Null displayName");
      }
      this.displayName = displayName;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder progressBarViewDataObservable(Single<W3EventProgressBarViewData> progressBarViewDataObservable) {
      if (progressBarViewDataObservable == null) {
        throw new NullPointerException("Null progressBarViewDataObservable");
      }
      this.progressBarViewDataObservable = progressBarViewDataObservable;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder bitmapObservable(Single<Bitmap> bitmapObservable) {
      if (bitmapObservable == null) {
        throw new NullPointerException("Null bitmapObservable");
      }
      this.bitmapObservable = bitmapObservable;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder backgroundLottieObservable(Single<LottieComposition> backgroundLottieObservable) {
      if (backgroundLottieObservable == null) {
        throw new NullPointerException("Null backgroundLottieObservable");
      }
      this.backgroundLottieObservable = backgroundLottieObservable;
      return this;
    }

    @Override
    public SpecialRewardViewModel.Builder callback(BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback) {
      this.callback = callback;
      return this;
    }

    @Override
    public SpecialRewardViewModel build() {
      // Collects the name of every unset required property before failing, so one exception lists
      // them all. With productId and quantity unset the message reads "Missing required
      // properties: productId quantity". packageId and callback are never checked.
      String missing = "";
      if (this.productId == null) {
        missing += " productId";
      }
      if (this.quantity == null) {
        missing += " quantity";
      }
      if (this.scoreToWin == null) {
        missing += " scoreToWin";
      }
      if (this.displayName == null) {
        missing += " displayName";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.progressBarViewDataObservable == null) {
        missing += " progressBarViewDataObservable";
      }
      if (this.bitmapObservable == null) {
        missing += " bitmapObservable";
      }
      if (this.backgroundLottieObservable == null) {
        missing += " backgroundLottieObservable";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing quantity and scoreToWin here cannot throw, because the checks above guarantee
      // both are non-null.
      return new AutoValue_SpecialRewardViewModel(this.packageId,
          this.productId,
          this.quantity,
          this.scoreToWin,
          this.displayName,
          this.description,
          this.progressBarViewDataObservable,
          this.bitmapObservable,
          this.backgroundLottieObservable,
          this.callback);
    }
  }
}
