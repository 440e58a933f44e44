/*
 * Shows a full-screen translucent reward dialog for the match-of-the-day event, built entirely in
 * the constructor from the reward strings of the supplied config. The no-ads reward and the coin
 * reward each appear with their text and looping glow animations only when their string is
 * non-empty. The star layout appears only when both are empty. Tapping the collect button just
 * dismisses the dialog, and the start and stop lifecycle callbacks report the reward moment to the
 * taxonomy helper, first with false and then with true.
 */
package com.meldelix.words2.ui.matchoftheday;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.gameslist.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.common.widget.Button_Museo_900;
import com.meldelix.wwf2.free.R;

public class MatchOfTheDayRewardDialog extends Dialog
{
    /**
     * Kept only so onStart and onStop can report tracking events; it is set once in the
     * constructor.
     */
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;

    // Bindings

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

    public MatchOfTheDayRewardDialog(Activity context, Words2Application w2, MatchOfTheDayEOSConfig eosConfig, MatchOfTheDayTaxonomyHelper taxonomyHelper) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.taxonomyHelper = taxonomyHelper;
        // Must run before the getters below, which read the strings it produces.
        eosConfig.generateRewardStrings(); // Ensure all strings are generated

        // Set main view
        setContentView(R.layout.dialog_matchoftheday_rewards);

        // bind views and events
        ButterKnife.bind(this);

        // Set strings
        mTextTask.setText(w2.getString(R.string.matchoftheday_rewards_task, eosConfig.getRewardMoves()));

        String noAdsRewardTime = eosConfig.getRewardTimeString();
        // A null or empty string hides the whole no-ads layout; otherwise the layout's visibility
        // is left as it is and only its text and animations are set.
        if(TextUtils.isEmpty(noAdsRewardTime)) {
            // Hide the no-ads reward
            mNoAdsLayout.setVisibility(View.GONE);
        }
        else {
            mTextRewardNoAdDays.setText(noAdsRewardTime);
            startRewardAnimations(mImageGlowNoAds, mImageGraphicNoAds);
        }

        String coinRewardText = eosConfig.getRewardCoinString();
        if (TextUtils.isEmpty(coinRewardText)) {
            mCoinsLayout.setVisibility(View.GONE);
        }
        else {
            mTextRewardCoins.setText(coinRewardText);
            startRewardAnimations(mImageGlowCoins, mImageGraphicCoins);
        }

        // The star is only shown when there is neither a no-ads nor a coin reward
        boolean isStarRewardVisible = TextUtils.isEmpty(noAdsRewardTime) && TextUtils.isEmpty(coinRewardText);
        // Unlike the other two layouts, the star layout's visibility is set in both cases.
        // Example: an empty no-ads string with a non-empty coin string gives false, so only the
        // coin layout shows.
        mStarLayout.setVisibility(isStarRewardVisible ? View.VISIBLE : View.GONE);
        if(isStarRewardVisible) {
            // With only the star showing, the collect button's text is replaced; otherwise the
            // button keeps its text from the layout.
            mCollectButton.setText(w2.getString(R.string.matchoftheday_rewards_gotit));
            startRewardAnimations(mImageGlowStar, mImageGraphicStar);
        }
    }

    /**
     * Starts looping animations on one reward's pair of images. The glow gets an AnimationSet of a
     * 25 s rotation plus a 2.5 s pulse, and the graphic gets a separate 20 s rotation. All three
     * animations are loaded fresh from resources on each call, so each reward's views animate
     * independently.
     */
    private void startRewardAnimations(ImageView glow, ImageView graphic) {
        Animation rotateGlow = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
        rotateGlow.setRepeatMode(Animation.RESTART);
        rotateGlow.setDuration(20000);

        Animation rotateScale = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
        rotateScale.setRepeatMode(Animation.RESTART);
        rotateScale.setDuration(25000);

        Animation pulse = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
        pulse.setDuration(2500);
        pulse.setRepeatCount(Animation.INFINITE);
        pulse.setInterpolator(new FastOutLinearInInterpolator());

        // Passing false lets the pulse keep its FastOutLinearIn interpolator and the rotation keep
        // its own, instead of both taking one from the set.
        AnimationSet animSet = new AnimationSet(false); //don't share interp
        animSet.addAnimation(rotateScale);
        animSet.addAnimation(pulse);
        glow.startAnimation(animSet);

        graphic.startAnimation(rotateGlow);
    }

    @OnClick(R.id.button_collect_rewards)
    public void onCollectClicked() {
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reported after the dialog starts showing; this false flag pairs with the true sent from
        // onStop.
        taxonomyHelper.trackRewardMoment(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        taxonomyHelper.trackRewardMoment(true);
    }
}
