/*
 * Connects the holder's fields to views of the inflated item layout and wires its two click
 * handlers. The constructor looks up each view by id in source and casts it to the field's type;
 * ButterKnife's Utils throws if a required view is missing or has the wrong type, and the
 * description strings name the field in that error. The reward icon and the claim button get
 * debouncing listeners that call rewardClicked and claimButtonClicked. unbind reverses all of this
 * and may run only once.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.R;

public class DailyLoginBonusRewardItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as released.
   */
  private DailyLoginBonusRewardItemViewHolder viewHolder;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View rewardIconView;
  private View claimButtonView;

  @UiThread
  public DailyLoginBonusRewardItemViewHolder_ViewBinding(final DailyLoginBonusRewardItemViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    View rewardIconView = Utils.findRequiredView(source, R.id.reward_icon, "field 'mRewardIconImageView' and method 'rewardClicked'");
    viewHolder.mRewardIconImageView = Utils.castView(rewardIconView, R.id.reward_icon, "field 'mRewardIconImageView'", ImageView.class);
    this.rewardIconView = rewardIconView;
    // The debouncing listener collapses rapid repeated taps into a single call to the holder.
    rewardIconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View pView) {
        viewHolder.rewardClicked();
      }
    });

    viewHolder.mCheckmark = Utils.findRequiredViewAsType(source, R.id.checkmark, "field 'mCheckmark'", ImageView.class);
    viewHolder.mDayIndexTextView = Utils.findRequiredViewAsType(source, R.id.day_index_textview, "field 'mDayIndexTextView'", TextView.class);
    viewHolder.mDottedLineLeft = Utils.findRequiredViewAsType(source, R.id.dotted_line_left, "field 'mDottedLineLeft'", ImageView.class);
    // The solid lines are plain Views, so no cast is needed.
    viewHolder.mSolidLineLeft = Utils.findRequiredView(source, R.id.solid_line_left, "field 'mSolidLineLeft'");
    viewHolder.mDottedLineRight = Utils.findRequiredViewAsType(source, R.id.dotted_line_right, "field 'mDottedLineRight'", ImageView.class);
    viewHolder.mSolidLineRight = Utils.findRequiredView(source, R.id.solid_line_right, "field 'mSolidLineRight'");
    viewHolder.mPendingIcon = Utils.findRequiredViewAsType(source, R.id.pending_icon, "field 'mPendingIcon'", ImageView.class);
    viewHolder.mBonusDaysIcon = Utils.findRequiredViewAsType(source, R.id.bonus_days_icon, "field 'mBonusDaysIcon'", ImageView.class);
    viewHolder.mSparkleBackgroundAnim = Utils.findRequiredViewAsType(source, R.id.sparkle_bg_anim, "field 'mSparkleBackgroundAnim'", LottieAnimationView.class);
    viewHolder.mSparkleForegroundAnim = Utils.findRequiredViewAsType(source, R.id.sparkle_fg_anim, "field 'mSparkleForegroundAnim'", LottieAnimationView.class);

    View claimButtonView = Utils.findRequiredView(source, R.id.claim_button, "field 'mClaimButton' and method 'claimButtonClicked'");
    viewHolder.mClaimButton = Utils.castView(claimButtonView, R.id.claim_button, "field 'mClaimButton'", Button.class);
    this.claimButtonView = claimButtonView;
    claimButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View pView) {
        viewHolder.claimButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyLoginBonusRewardItemViewHolder viewHolder = this.viewHolder;
    // A second unbind throws, because the first one set viewHolder to null.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    // Nulling the fields drops the holder's references to the views.
    viewHolder.mRewardIconImageView = null;
    viewHolder.mCheckmark = null;
    viewHolder.mDayIndexTextView = null;
    viewHolder.mDottedLineLeft = null;
    viewHolder.mSolidLineLeft = null;
    viewHolder.mDottedLineRight = null;
    viewHolder.mSolidLineRight = null;
    viewHolder.mPendingIcon = null;
    viewHolder.mBonusDaysIcon = null;
    viewHolder.mSparkleBackgroundAnim = null;
    viewHolder.mSparkleForegroundAnim = null;
    viewHolder.mClaimButton = null;

    // Removing the listeners stops the views from calling back into the holder after release.
    rewardIconView.setOnClickListener(null);
    rewardIconView = null;
    claimButtonView.setOnClickListener(null);
    claimButtonView = null;
  }
}
