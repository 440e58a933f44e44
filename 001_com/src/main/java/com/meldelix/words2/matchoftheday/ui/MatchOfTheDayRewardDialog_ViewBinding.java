/*
 * Connects MatchOfTheDayRewardDialog's annotated fields and click handler to the views of its
 * window, and undoes that connection on unbind. The constructor looks up each view by id, checks
 * that it exists and has the right type, stores it on the dialog, and wires the collect button to
 * onCollectClicked. unbind clears the dialog reference, every field and the button listener, and
 * may run only once.
 */
package com.meldelix.words2.matchoftheday.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.Button_Museo_900;
import com.meldelix.wwf2.free.R;

public class MatchOfTheDayRewardDialog_ViewBinding implements Unbinder {
  private MatchOfTheDayRewardDialog target;

  private View collectButtonView;

  @UiThread
  public MatchOfTheDayRewardDialog_ViewBinding(MatchOfTheDayRewardDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchOfTheDayRewardDialog_ViewBinding(final MatchOfTheDayRewardDialog target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view has a different type; the
    // quoted text names the field in that error.
    target.mNoAdsLayout = Utils.findRequiredViewAsType(source, R.id.layout_noads, "field 'mNoAdsLayout'", LinearLayout.class);
    target.mCoinsLayout = Utils.findRequiredViewAsType(source, R.id.layout_coins, "field 'mCoinsLayout'", LinearLayout.class);
    target.mStarLayout = Utils.findRequiredViewAsType(source, R.id.layout_stars, "field 'mStarLayout'", LinearLayout.class);
    target.mTextTask = Utils.findRequiredViewAsType(source, R.id.matchoftheday_reward_text_task, "field 'mTextTask'", TextView.class);
    target.mTextRewardNoAdDays = Utils.findRequiredViewAsType(source, R.id.matchoftheday_reward_noads_days, "field 'mTextRewardNoAdDays'", TextView.class);
    target.mTextRewardCoins = Utils.findRequiredViewAsType(source, R.id.matchoftheday_reward_currency_coins, "field 'mTextRewardCoins'", TextView.class);
    // The button is found once and kept in collectButtonView as well as in the field, so unbind
    // can still remove its listener after the field is nulled.
    View view = Utils.findRequiredView(source, R.id.button_collect_rewards, "field 'mCollectButton' and method 'onCollectClicked'");
    target.mCollectButton = Utils.castView(view, R.id.button_collect_rewards, "field 'mCollectButton'", Button_Museo_900.class);
    collectButtonView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap calls onCollectClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCollectClicked();
      }
    });
    target.mImageGlowNoAds = Utils.findRequiredViewAsType(source, R.id.image_glow_noads, "field 'mImageGlowNoAds'", ImageView.class);
    target.mImageGraphicNoAds = Utils.findRequiredViewAsType(source, R.id.image_graphic_noads, "field 'mImageGraphicNoAds'", ImageView.class);
    target.mImageGlowCoins = Utils.findRequiredViewAsType(source, R.id.image_glow_coins, "field 'mImageGlowCoins'", ImageView.class);
    target.mImageGraphicCoins = Utils.findRequiredViewAsType(source, R.id.image_graphic_coins, "field 'mImageGraphicCoins'", ImageView.class);
    target.mImageGlowStar = Utils.findRequiredViewAsType(source, R.id.image_glow_star, "field 'mImageGlowStar'", ImageView.class);
    target.mImageGraphicStar = Utils.findRequiredViewAsType(source, R.id.image_graphic_star, "field 'mImageGraphicStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchOfTheDayRewardDialog target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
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

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // the dialog, so the view no longer keeps the dialog reachable.
    collectButtonView.setOnClickListener(null);
    collectButtonView = null;
  }
}
