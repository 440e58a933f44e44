/*
 * Binds the achievement-completed view's fields to the views in its layout and wires its continue
 * button, following ButterKnife's Unbinder contract. The constructor looks up each view by
 * resource id under one root view, checks it against the field's type and assigns it straight into
 * the target's fields. The continue button also gets a click listener that calls onContinueClick.
 * unbind reverses all of this: it nulls every field the constructor set and detaches the listener.
 * It can succeed only once per binding. Both constructors are marked to run on the UI thread.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.R;

public class AchievementCompletedFtueView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null here means this binding has
   * already been unbound.
   */
  private AchievementCompletedFtueView target;

  /**
   * Kept apart from target.mContinueButton because unbind nulls that field but still needs the
   * view to remove its click listener.
   */
  private View continueButtonView;

  @UiThread
  public AchievementCompletedFtueView_ViewBinding(AchievementCompletedFtueView target) {
    // Searches the target's window decor view, so the target's window must already hold its
    // content layout or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementCompletedFtueView_ViewBinding(final AchievementCompletedFtueView target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class. The quoted text only names the field in that error message.
    target.mAchievementTypeColorStripe = Utils.findRequiredViewAsType(source, R.id.achievement_type_color, "field 'mAchievementTypeColorStripe'", ImageView.class);
    target.mHudRecyclerView = Utils.findRequiredViewAsType(source, R.id.achievement_complete_hud_recyclerview, "field 'mHudRecyclerView'", RecyclerView.class);
    target.mAchievementCompleteLayout = Utils.findRequiredViewAsType(source, R.id.achievement_completed_layout, "field 'mAchievementCompleteLayout'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.achievement_complete_title, "field 'mTitle'", TextView.class);
    target.mCongratulationsTooltip = Utils.findRequiredViewAsType(source, R.id.achievement_complete_tooltip_congratulations_container, "field 'mCongratulationsTooltip'", LinearLayout.class);
    target.mEarnedText = Utils.findRequiredViewAsType(source, R.id.achievement_complete_earned, "field 'mEarnedText'", TextView.class);
    target.mPagesTooltip = Utils.findRequiredViewAsType(source, R.id.achievement_complete_tooltip_pages_container, "field 'mPagesTooltip'", LinearLayout.class);
    target.mPagesTooltipText = Utils.findRequiredViewAsType(source, R.id.achievement_complete_tooltip_pages_text, "field 'mPagesTooltipText'", TextView.class);
    target.mHudTooltip = Utils.findRequiredViewAsType(source, R.id.achievement_complete_tooltip_hud_container, "field 'mHudTooltip'", LinearLayout.class);
    target.mHudTooltipText = Utils.findRequiredViewAsType(source, R.id.achievement_complete_tooltip_hud_text, "field 'mHudTooltipText'", TextView.class);
    target.mCardContainer = Utils.findRequiredViewAsType(source, R.id.achievement_complete_card_container, "field 'mCardContainer'", FrameLayout.class);
    target.mCardContentContainer = Utils.findRequiredViewAsType(source, R.id.achievement_complete_card_content_container, "field 'mCardContentContainer'", ViewGroup.class);
    target.mAchievementTitle = Utils.findRequiredViewAsType(source, R.id.achievement_title, "field 'mAchievementTitle'", TextView.class);
    target.mAchievementDescription = Utils.findRequiredViewAsType(source, R.id.achievement_complete_description, "field 'mAchievementDescription'", TextView.class);
    target.mAchievementIcon = Utils.findRequiredViewAsType(source, R.id.achievement_detail_icon, "field 'mAchievementIcon'", ImageView.class);
    target.mTierFrame = Utils.findRequiredViewAsType(source, R.id.achievement_tier_frame, "field 'mTierFrame'", ImageView.class);
    target.mRewardContainer = Utils.findRequiredViewAsType(source, R.id.achievement_complete_card_reward_container, "field 'mRewardContainer'", ViewGroup.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.achievement_complete_card_reward_checkbox, "field 'mCheckbox'", ImageView.class);
    target.mPageIcon = Utils.findRequiredViewAsType(source, R.id.achievement_complete_card_reward_page, "field 'mPageIcon'", ImageView.class);
    target.mPageAmount = Utils.findRequiredViewAsType(source, R.id.achievement_complete_card_reward_page_amount, "field 'mPageAmount'", TextView.class);
    // The view is found once and then cast for the field, because the same view instance is also
    // the click target and is stored for unbind.
    View view = Utils.findRequiredView(source, R.id.achievement_complete_continue_button, "field 'mContinueButton' and method 'onContinueClick'");
    target.mContinueButton = Utils.castView(view, R.id.achievement_complete_continue_button, "field 'mContinueButton'", Button.class);
    continueButtonView = view;
    // The debouncing listener drops further taps while one click is being handled. The anonymous
    // class captures target, so it keeps the view alive until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onContinueClick();
      }
    });
    target.mSparkleView = Utils.findRequiredViewAsType(source, R.id.sparkle_view, "field 'mSparkleView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementCompletedFtueView target = this.target;
    // A second unbind call throws here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAchievementTypeColorStripe = null;
    target.mHudRecyclerView = null;
    target.mAchievementCompleteLayout = null;
    target.mTitle = null;
    target.mCongratulationsTooltip = null;
    target.mEarnedText = null;
    target.mPagesTooltip = null;
    target.mPagesTooltipText = null;
    target.mHudTooltip = null;
    target.mHudTooltipText = null;
    target.mCardContainer = null;
    target.mCardContentContainer = null;
    target.mAchievementTitle = null;
    target.mAchievementDescription = null;
    target.mAchievementIcon = null;
    target.mTierFrame = null;
    target.mRewardContainer = null;
    target.mCheckbox = null;
    target.mPageIcon = null;
    target.mPageAmount = null;
    target.mContinueButton = null;
    target.mSparkleView = null;

    // Removing the listener releases the reference to target captured by the anonymous listener.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
