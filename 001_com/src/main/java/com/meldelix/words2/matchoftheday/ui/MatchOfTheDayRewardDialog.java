/*
 * Full-screen translucent dialog that shows the match-of-the-day rewards. The constructor binds
 * the views and fills the task text with the required move count. It shows the no-ads and coin
 * blocks only when their strings are non-empty, and shows a star block when both are empty. Each
 * visible block gets its own spin and pulse animation. onStart and onStop report the moment to
 * tracking and keep the manager's reward-dialog-showing flag matched to the dialog's life.
 */
package com.meldelix.words2.matchoftheday.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.widget.Button_Museo_900;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.wwf2.free.R;

public class MatchOfTheDayRewardDialog extends Dialog {

  @BindView(R.id.layout_noads) LinearLayout mNoAdsLayout;
  @BindView(R.id.layout_coins) LinearLayout mCoinsLayout;
  @BindView(R.id.layout_stars) LinearLayout mStarLayout;

  @BindView(R.id.matchoftheday_reward_text_task) TextView mTextTask;
  @BindView(R.id.matchoftheday_reward_noads_days) TextView mTextRewardNoAdDays;
  @BindView(R.id.matchoftheday_reward_currency_coins) TextView mTextRewardCoins;
  @BindView(R.id.button_collect_rewards) Button_Museo_900 mCollectButton;

  @BindView(R.id.image_glow_noads) ImageView mImageGlowNoAds;
  @BindView(R.id.image_graphic_noads) ImageView mImageGraphicNoAds;

  @BindView(R.id.image_glow_coins) ImageView mImageGlowCoins;
  @BindView(R.id.image_graphic_coins) ImageView mImageGraphicCoins;

  @BindView(R.id.image_glow_star) ImageView mImageGlowStar;
  @BindView(R.id.image_graphic_star) ImageView mImageGraphicStar;

  @NonNull private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
  @NonNull private final MatchOfTheDayManager manager;


  public MatchOfTheDayRewardDialog(@NonNull Activity activity,
                                   @NonNull Words2Application application,
                                   @NonNull MatchOfTheDayEOSConfig eosConfig,
                                   @NonNull MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                   @NonNull MatchOfTheDayManager manager) {
    super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    this.taxonomyHelper = taxonomyHelper;
    // Called before the getters below read the reward strings, so they see the strings this call
    // produces.
    eosConfig.generateRewardStrings();
    this.manager = manager;

    // The layout must be set before ButterKnife.bind, which looks the annotated views up in the
    // dialog's window; all of them are required, so a missing id throws at bind time.
    setContentView(R.layout.dialog_matchoftheday_rewards);
    ButterKnife.bind(this);

    mTextTask.setText(application.getString(R.string.matchoftheday_rewards_task, eosConfig.getRewardMoves()));

    String rewardTimeString = eosConfig.getRewardTimeString();
    if (TextUtils.isEmpty(rewardTimeString)) {
      mNoAdsLayout.setVisibility(View.GONE);
    } else {
      mTextRewardNoAdDays.setText(rewardTimeString);
      startRewardAnimations(mImageGlowNoAds, mImageGraphicNoAds);
    }

    String rewardCoinString = eosConfig.getRewardCoinString();
    if (TextUtils.isEmpty(rewardCoinString)) {
      mCoinsLayout.setVisibility(View.GONE);
    } else {
      mTextRewardCoins.setText(rewardCoinString);
      startRewardAnimations(mImageGlowCoins, mImageGraphicCoins);
    }

    // Stars are shown only when there is neither a no-ads nor a coin reward
    boolean displayStars = TextUtils.isEmpty(rewardTimeString) && TextUtils.isEmpty(rewardCoinString);
    mStarLayout.setVisibility(displayStars ? View.VISIBLE : View.GONE);

    if (displayStars) {
      mCollectButton.setText(application.getString(R.string.matchoftheday_rewards_gotit));
      startRewardAnimations(mImageGlowStar, mImageGraphicStar);
    }

  }

  // Spins the graphic, and spins and pulses its glow
  private void startRewardAnimations(@NonNull ImageView glowOverlay, @NonNull ImageView graphicOverlay) {
    // Each call loads fresh Animation objects, so every block animates on its own; rotate_cw is
    // loaded twice because one instance has a single duration, 20 s for the graphic and 25 s for
    // the glow.
    Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
    rotateAnimation.setRepeatMode(Animation.RESTART);
    rotateAnimation.setDuration(20000L);

    Animation rotateAnimationSlow = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
    rotateAnimationSlow.setRepeatMode(Animation.RESTART);
    rotateAnimationSlow.setDuration(25000L);

    Animation pulseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
    pulseAnimation.setDuration(2500L);
    pulseAnimation.setRepeatCount(Animation.INFINITE);

    pulseAnimation.setInterpolator(new FastOutLinearInInterpolator());

    // false keeps each child's own interpolator, so FastOutLinearIn applies only to the 2.5 s
    // endlessly repeating pulse and not to the slow rotation.
    AnimationSet animationComposite = new AnimationSet(false);
    animationComposite.addAnimation(rotateAnimationSlow);
    animationComposite.addAnimation(pulseAnimation);

    glowOverlay.startAnimation(animationComposite);
    graphicOverlay.startAnimation(rotateAnimation);
  }

  @OnClick(R.id.button_collect_rewards)
  public void onCollectClicked() {
    // Dismissing the dialog leads to onStop, which reports the moment's end and clears the manager
    // flag.
    dismiss();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Called with false here and with true in onStop, so the two events bracket the time the
    // dialog is started; super runs first in both callbacks.
    taxonomyHelper.trackRewardMoment(false);
    manager.setIsRewardDialogShowing(true);
  }

  @Override
  protected void onStop() {
    super.onStop();
    taxonomyHelper.trackRewardMoment(true);
    manager.setIsRewardDialogShowing(false);
  }

}
