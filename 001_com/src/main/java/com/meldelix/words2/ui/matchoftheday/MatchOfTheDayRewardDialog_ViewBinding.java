/*
 * Wires the reward dialog's annotated fields to views found in a source view, and detaches them
 * again. The constructor assigns every bound field and attaches the collect button's click
 * listener. unbind reverses all of this and may run only once per binding.
 */
package com.meldelix.words2.ui.matchoftheday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.Button_Museo_900;
import com.meldelix.wwf2.free.R;

public class MatchOfTheDayRewardDialog_ViewBinding<T extends MatchOfTheDayRewardDialog> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Held so unbind can remove the click listener set in the constructor.
   */
  private View collectButtonView;

  @UiThread
  public MatchOfTheDayRewardDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has the wrong type, so the layout must contain every bound id.
    target.mNoAdsLayout = Utils.findRequiredViewAsType(source, R.id.layout_noads, "field 'mNoAdsLayout'", LinearLayout.class);
    target.mCoinsLayout = Utils.findRequiredViewAsType(source, R.id.layout_coins, "field 'mCoinsLayout'", LinearLayout.class);
    target.mStarLayout = Utils.findRequiredViewAsType(source, R.id.layout_stars, "field 'mStarLayout'", LinearLayout.class);
    target.mTextTask = Utils.findRequiredViewAsType(source, R.id.matchoftheday_reward_text_task, "field 'mTextTask'", TextView.class);
    target.mTextRewardNoAdDays = Utils.findRequiredViewAsType(source, R.id.matchoftheday_reward_noads_days, "field 'mTextRewardNoAdDays'", TextView.class);
    target.mTextRewardCoins = Utils.findRequiredViewAsType(source, R.id.matchoftheday_reward_currency_coins, "field 'mTextRewardCoins'", TextView.class);
    // The button is looked up once as a plain View, so the same instance is both cast into the
    // field and given the click listener. The description names both the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.button_collect_rewards, "field 'mCollectButton' and method 'onCollectClicked'");
    target.mCollectButton = Utils.castView(view, R.id.button_collect_rewards, "field 'mCollectButton'", Button_Museo_900.class);
    collectButtonView = view;
    view.setOnClickListener(new MatchOfTheDayRewardDialog_ViewBinding$1(this, target));
    target.mImageGlowNoAds = Utils.findRequiredViewAsType(source, R.id.image_glow_noads, "field 'mImageGlowNoAds'", ImageView.class);
    target.mImageGraphicNoAds = Utils.findRequiredViewAsType(source, R.id.image_graphic_noads, "field 'mImageGraphicNoAds'", ImageView.class);
    target.mImageGlowCoins = Utils.findRequiredViewAsType(source, R.id.image_glow_coins, "field 'mImageGlowCoins'", ImageView.class);
    target.mImageGraphicCoins = Utils.findRequiredViewAsType(source, R.id.image_graphic_coins, "field 'mImageGraphicCoins'", ImageView.class);
    target.mImageGlowStar = Utils.findRequiredViewAsType(source, R.id.image_glow_star, "field 'mImageGlowStar'", ImageView.class);
    target.mImageGraphicStar = Utils.findRequiredViewAsType(source, R.id.image_graphic_star, "field 'mImageGraphicStar'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoAdsLayout = null;
    target.mCoinsLayout = null;
    target.mStarLayout = null;
    target.mTextTask = null;
    target.mTextRewardNoAdDays = null;
    target.mTextRewardCoins = null;
    target.mCollectButton = null;
    target.mImageGlowNoAds = null;
    target.mImageGraphicNoAds = null;
    target.mImageGlowCoins = null;
    target.mImageGraphicCoins = null;
    target.mImageGlowStar = null;
    target.mImageGraphicStar = null;

    // Removing the listener drops its references to this binding and to the dialog.
    collectButtonView.setOnClickListener(null);
    collectButtonView = null;
  }
}
