/*
 * Builder for ClaimRewardDialogNavigator$Data. The listener can be given raw or already wrapped in
 * a WeakReference, and either way it is stored weakly.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.referrals.ui.ClaimRewardDialogData;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogPresenter;

import java.lang.ref.WeakReference;

public abstract class ClaimRewardDialogNavigator$Data$Builder<T> {
  public abstract ClaimRewardDialogNavigator$Data$Builder<T> setClaimRewardDialogData(ClaimRewardDialogData value);

  public abstract ClaimRewardDialogNavigator$Data$Builder<T> setListener(
      WeakReference<ClaimRewardDialogPresenter.Listener<T>> value);

  /**
   * Wraps the listener in a weak reference, so the caller must keep its own strong reference or
   * the listener may be collected before the dialog fires.
   */
  public ClaimRewardDialogNavigator$Data$Builder<T> setListener(ClaimRewardDialogPresenter.Listener<T> value) {
    return this.setListener(new WeakReference<>(value));
  }

  public abstract ClaimRewardDialogNavigator$Data$Builder<T> setClaimResponseCallbackData(T value);

  /**
   * Implemented by the concrete builder class.
   */
  public abstract ClaimRewardDialogNavigator$Data<T> build();
}
