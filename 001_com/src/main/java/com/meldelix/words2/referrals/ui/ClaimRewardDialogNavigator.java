/*
 * Opens the claim-reward dialog on behalf of an activity. A caller fills a Data bundle with the
 * dialog content, an optional callback payload and a listener, then passes it to execute. execute
 * turns the bundle into a new ClaimRewardDialogPresenter and shows it on the navigator's activity.
 */
package com.meldelix.words2.referrals.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.AutoValue_ClaimRewardDialogNavigator_Data;

import java.lang.ref.WeakReference;

public class ClaimRewardDialogNavigator<T> extends BaseNavigator<ClaimRewardDialogNavigator.Data<T>>
{
  public ClaimRewardDialogNavigator(Words2UXBaseActivity activity)
  {
    super(activity);
  }

  @Override
  public void execute(Data<T> data)
  {
    Words2UXBaseActivity activity = getActivity();
    // listener().get() returns null once the listener has been garbage-collected. The presenter
    // accepts a null listener, and the view then skips the callbacks, so the CTA just closes the
    // dialog.
    new ClaimRewardDialogPresenter<>(data.claimRewardDialogData(), data.claimResponseCallbackData(), data.listener().get())
        .show(activity);
  }

  @AutoValue
  public static abstract class Data<D>
  {
    public abstract ClaimRewardDialogData claimRewardDialogData();
    /**
     * The listener is held through a WeakReference, so a queued Data bundle does not keep a
     * listener, often an activity or presenter, alive.
     */
    public abstract WeakReference<ClaimRewardDialogPresenter.Listener<D>> listener();

    /**
     * Opaque payload handed back unchanged to Listener.onRewardClaim; may be null.
     */
    @Nullable
    public abstract D claimResponseCallbackData();

    @AutoValue.Builder
    public static abstract class Builder<D>
    {
      /**
       * Public convenience setter that wraps the listener in a WeakReference. The protected
       * overload below is the one AutoValue implements.
       */
      public Builder<D> setListener(ClaimRewardDialogPresenter.Listener<D> listener)
      {
        return setListener(new WeakReference<>(listener));
      }

      protected abstract Builder<D> setListener(WeakReference<ClaimRewardDialogPresenter.Listener<D>> listener);

      public abstract Builder<D> setClaimRewardDialogData(ClaimRewardDialogData dialogData);
      public abstract Builder<D> setClaimResponseCallbackData(D claimResponseCallbackData);

      public abstract Data<D> build();
    }

    public static <D> Builder<D> builder()
    {
      return new AutoValue_ClaimRewardDialogNavigator_Data.Builder<>();
    }
  }
}
