package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogData;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogNavigator;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogPresenter;
import java.lang.ref.WeakReference;

/**
 * Immutable value class for {@link ClaimRewardDialogNavigator.Data}, written as AutoValue generates it.
 */
public final class AutoValue_ClaimRewardDialogNavigator_Data<D> extends ClaimRewardDialogNavigator.Data<D> {

  private final ClaimRewardDialogData claimRewardDialogData;
  /**
   * The listener is held weakly so this data does not keep it alive. The referent may already be
   * cleared by the time it is read.
   */
  private final WeakReference<ClaimRewardDialogPresenter.Listener<D>> listener;
  private final D claimResponseCallbackData;

  /**
   * The constructor is private and does no checks. Only the Builder creates instances, and its
   * build enforces the two required fields.
   */
  private AutoValue_ClaimRewardDialogNavigator_Data(
      ClaimRewardDialogData claimRewardDialogData,
      WeakReference<ClaimRewardDialogPresenter.Listener<D>> listener,
      @Nullable D claimResponseCallbackData) {
    this.claimRewardDialogData = claimRewardDialogData;
    this.listener = listener;
    this.claimResponseCallbackData = claimResponseCallbackData;
  }

  @Override
  public ClaimRewardDialogData claimRewardDialogData() {
    return claimRewardDialogData;
  }

  @Override
  public WeakReference<ClaimRewardDialogPresenter.Listener<D>> listener() {
    return listener;
  }

  @Nullable
  @Override
  public D claimResponseCallbackData() {
    return claimResponseCallbackData;
  }

  @Override
  public String toString() {
    return "Data{"
        + "claimRewardDialogData=" + claimRewardDialogData + ", "
        + "listener=" + listener + ", "
        + "claimResponseCallbackData=" + claimResponseCallbackData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClaimRewardDialogNavigator.Data) {
      // The type argument is not checked, so Data objects with different D are compared by value
      // alone.
      ClaimRewardDialogNavigator.Data<?> that = (ClaimRewardDialogNavigator.Data<?>) o;
      return this.claimRewardDialogData.equals(that.claimRewardDialogData())
          && this.listener.equals(that.listener())
          && (this.claimResponseCallbackData == null ? that.claimResponseCallbackData() == null : this.claimResponseCallbackData.equals(that.claimResponseCallbackData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= claimRewardDialogData.hashCode();
    h$ *= 1000003;
    h$ ^= listener.hashCode();
    h$ *= 1000003;
    h$ ^= (claimResponseCallbackData == null) ? 0 : claimResponseCallbackData.hashCode();
    return h$;
  }

  public static final class Builder<D> extends ClaimRewardDialogNavigator.Data.Builder<D> {
    private ClaimRewardDialogData claimRewardDialogData;
    private WeakReference<ClaimRewardDialogPresenter.Listener<D>> listener;
    private D claimResponseCallbackData;

    public Builder() {
    }

    /**
     * Unlike the other setters this one is protected, so only subclasses and the same package can
     * set the listener.
     */
    @Override
    protected ClaimRewardDialogNavigator.Data.Builder<D> setListener(WeakReference<ClaimRewardDialogPresenter.Listener<D>> listener) {
      if (listener == null) {
        throw new NullPointerException("Null listener");
      }
      this.listener = listener;
      return this;
    }

    @Override
    public ClaimRewardDialogNavigator.Data.Builder<D> setClaimRewardDialogData(ClaimRewardDialogData claimRewardDialogData) {
      if (claimRewardDialogData == null) {
        throw new NullPointerException("Null claimRewardDialogData");
      }
      this.claimRewardDialogData = claimRewardDialogData;
      return this;
    }

    @Override
    public ClaimRewardDialogNavigator.Data.Builder<D> setClaimResponseCallbackData(D claimResponseCallbackData) {
      // This value is optional, and build accepts it as null.
      this.claimResponseCallbackData = claimResponseCallbackData;
      return this;
    }

    @Override
    public ClaimRewardDialogNavigator.Data<D> build() {
      // Both missing names go into one message, e.g. "Missing required properties:
      // claimRewardDialogData listener".
      String missing = "";
      if (this.claimRewardDialogData == null) {
        missing += " claimRewardDialogData";
      }
      if (this.listener == null) {
        missing += " listener";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ClaimRewardDialogNavigator_Data<D>(
          this.claimRewardDialogData,
          this.listener,
          this.claimResponseCallbackData);
    }
  }
}
