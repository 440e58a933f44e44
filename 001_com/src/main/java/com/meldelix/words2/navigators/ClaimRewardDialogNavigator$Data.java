/*
 * Holds a claim reward dialog request: the dialog data, optional callback data of type T, and a
 * weakly held listener. builder() returns a concrete builder.
 */
package com.meldelix.words2.navigators;

import android.support.annotation.Nullable;

import com.meldelix.words2.referrals.ui.ClaimRewardDialogData;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogPresenter;
import com.meldelix.wwf2.free.ClaimRewardDialogNavigatorDataBuilderImpl;

import java.lang.ref.WeakReference;

public abstract class ClaimRewardDialogNavigator$Data<T> {
  public abstract ClaimRewardDialogData claimRewardDialogData();

  @Nullable
  public abstract T claimResponseCallbackData();

  /**
   * Read through get() at execute time, which returns null once the listener has been collected.
   */
  public abstract WeakReference<ClaimRewardDialogPresenter.Listener<T>> listener();

  public static <T> ClaimRewardDialogNavigator$Data$Builder<T> builder() {
    // The dialog data starts out null and must be set before build().
    return new ClaimRewardDialogNavigatorDataBuilderImpl<T>().setClaimRewardDialogData(null);
  }
}
