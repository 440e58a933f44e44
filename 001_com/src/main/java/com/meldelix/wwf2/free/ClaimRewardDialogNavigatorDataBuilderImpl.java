package com.meldelix.wwf2.free;

import com.meldelix.words2.referrals.ui.ClaimRewardDialogData;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogPresenter;
import com.meldelix.words2.navigators.ClaimRewardDialogNavigator$Data;
import com.meldelix.words2.navigators.ClaimRewardDialogNavigator$Data$Builder;
import java.lang.ref.WeakReference;

/**
 * Builder of {@link ClaimRewardDialogNavigator$Data}, written as AutoValue generates it; build() fails when a required
 * property was never set. The value class is nested as {@link Value}.
 */
public final class ClaimRewardDialogNavigatorDataBuilderImpl<T> extends ClaimRewardDialogNavigator$Data$Builder<T> {
  private ClaimRewardDialogData claimRewardDialogData;
  private T claimResponseCallbackData;
  /**
   * Only the WeakReference object must be non-null. The listener it refers to may already have
   * been cleared.
   */
  private WeakReference<ClaimRewardDialogPresenter.Listener<T>> listener;

  public ClaimRewardDialogNavigatorDataBuilderImpl() {
  }

  @Override
  public ClaimRewardDialogNavigator$Data$Builder<T> setClaimRewardDialogData(ClaimRewardDialogData claimRewardDialogData) {
    this.claimRewardDialogData = claimRewardDialogData;
    return this;
  }

  @Override
  public ClaimRewardDialogNavigator$Data$Builder<T> setClaimResponseCallbackData(T claimResponseCallbackData) {
    this.claimResponseCallbackData = claimResponseCallbackData;
    return this;
  }

  @Override
  public ClaimRewardDialogNavigator$Data$Builder<T> setListener(WeakReference<ClaimRewardDialogPresenter.Listener<T>> listener) {
    if (listener == null) {
      throw new NullPointerException("Null listener");
    }
    this.listener = listener;
    return this;
  }

  @Override
  public ClaimRewardDialogNavigator$Data<T> build() {
    // listener is the only required property. Dialog data and callback data may stay null.
    String missing = "";
    if (this.listener == null) {
      missing += " listener";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new Value<>(this.claimRewardDialogData, this.claimResponseCallbackData, this.listener);
  }

  static final class Value<T> extends ClaimRewardDialogNavigator$Data<T> {
    private final ClaimRewardDialogData claimRewardDialogData;
    private final T claimResponseCallbackData;
    private final WeakReference<ClaimRewardDialogPresenter.Listener<T>> listener;

    public Value(ClaimRewardDialogData claimRewardDialogData, T claimResponseCallbackData, WeakReference<ClaimRewardDialogPresenter.Listener<T>> listener) {
      this.claimRewardDialogData = claimRewardDialogData;
      this.claimResponseCallbackData = claimResponseCallbackData;
      if (listener == null) {
        throw new NullPointerException("Null listener");
      }
      this.listener = listener;
    }

    @Override
    public ClaimRewardDialogData claimRewardDialogData() {
      return claimRewardDialogData;
    }

    @Override
    public T claimResponseCallbackData() {
      return claimResponseCallbackData;
    }

    @Override
    public WeakReference<ClaimRewardDialogPresenter.Listener<T>> listener() {
      return listener;
    }

    @Override
    public String toString() {
      return "ClaimRewardDialogNavigator$Data{"
          + "claimRewardDialogData=" + claimRewardDialogData
          + ", claimResponseCallbackData=" + claimResponseCallbackData
          + ", listener=" + listener
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClaimRewardDialogNavigator$Data) {
        // The wildcard cast is needed because T is erased at run time, so values with different T
        // compare by their contents alone.
        ClaimRewardDialogNavigator$Data<?> that = (ClaimRewardDialogNavigator$Data<?>) o;
        return (this.claimRewardDialogData == null ? that.claimRewardDialogData() == null : this.claimRewardDialogData.equals(that.claimRewardDialogData()))
            && (this.claimResponseCallbackData == null ? that.claimResponseCallbackData() == null : this.claimResponseCallbackData.equals(that.claimResponseCallbackData()))
            && this.listener.equals(that.listener());
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the other value classes: multiply by 1000003 and XOR in each field's hash,
      // with 0 for a null field.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= (claimRewardDialogData == null) ? 0 : claimRewardDialogData.hashCode();
      h$ *= 1000003;
      h$ ^= (claimResponseCallbackData == null) ? 0 : claimResponseCallbackData.hashCode();
      h$ *= 1000003;
      h$ ^= listener.hashCode();
      return h$;
    }
  }
}
