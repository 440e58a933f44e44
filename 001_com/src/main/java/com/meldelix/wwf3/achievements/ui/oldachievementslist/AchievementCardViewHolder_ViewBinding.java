/*
 * ButterKnife binding for AchievementCardViewHolder. The constructor looks up each bound id in the
 * inflated source view and assigns it to the holder's field, and unbind clears those fields again.
 * findRequiredView and findRequiredViewAsType fail when an id is missing or the view has the wrong
 * type, and the field name strings feed their error messages. The binding keeps its target so
 * unbind can reach it, and a second unbind throws.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class AchievementCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private AchievementCardViewHolder target;

  @UiThread
  public AchievementCardViewHolder_ViewBinding(AchievementCardViewHolder target, View source) {
    this.target = target;

    // The category bar is used only for its background colour, so it is bound as a plain View with
    // no type check.
    target.mCategoryBar = Utils.findRequiredView(source, R.id.achievement_card_category_bar, "field 'mCategoryBar'");
    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.achievement_card_icon, "field 'mIconImageView'", ImageView.class);
    target.mTierFrame = Utils.findRequiredViewAsType(source, R.id.achievement_tier_frame, "field 'mTierFrame'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.achievement_card_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.achievement_card_description, "field 'mDescription'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.achievement_card_progress, "field 'mProgress'", TextView.class);
    target.mRewardPlus = Utils.findRequiredViewAsType(source, R.id.achievement_card_reward_plus, "field 'mRewardPlus'", ImageView.class);
    target.mRewardCheckbox = Utils.findRequiredViewAsType(source, R.id.achievement_card_reward_checkbox, "field 'mRewardCheckbox'", ImageView.class);
    target.mRewardPage = Utils.findRequiredViewAsType(source, R.id.achievement_card_reward_page, "field 'mRewardPage'", ImageView.class);
    target.mRewardPageAmount = Utils.findRequiredViewAsType(source, R.id.achievement_card_reward_page_amount, "field 'mRewardPageAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementCardViewHolder target = this.target;
    // A second unbind finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer references the holder after
    // unbind.
    this.target = null;

    // Dropping each view reference lets the views be released while the holder object itself may
    // still be alive.
    target.mCategoryBar = null;
    target.mIconImageView = null;
    target.mTierFrame = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mProgress = null;
    target.mRewardPlus = null;
    target.mRewardCheckbox = null;
    target.mRewardPage = null;
    target.mRewardPageAmount = null;
  }
}
