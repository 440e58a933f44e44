/*
 * Shows a full-screen translucent dialog that announces the match-of-the-day reward, with the
 * user's avatar at the top. The constructor inflates the layout, binds the views and loads the
 * avatar. When the economy is enabled, it asks the reward-type use case for the mystery box type,
 * and the answer comes back through updateRewardType, which rewrites the texts. When the economy
 * is disabled, it hides the subtitle and coin text instead. Clicking OK dismisses the dialog and,
 * only when a box type and a nonzero claimable ID exist, opens the claim flow. onStart and onStop
 * report the reward moment with false and true.
 */
package com.meldelix.wwf3.matchoftheday.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;

import rx.functions.Actions;

public class W3MatchOfTheDayRewardDialog extends Dialog {
    @BindView(R.id.rewards_dialog_subheader) TextView mSubtitleText;
    @BindView(R.id.rewards_dialog_message) TextView mRewardDialogMessageText;
    @BindView(R.id.rewards_dialog_coin_reward) TextView mCoinRewardText;
    @BindView(R.id.rewards_dialog_skip) TextView mSkipButton;
    @BindView(R.id.rewards_dialog_button) TextView mOkButton;
    @BindView(R.id.avatarview_reward_profile_user) AvatarView mAvatarView;

    private Words2Application app;
    private MatchOfTheDayEOSConfig matchOfTheDayConfig;
    private ReactNativeEOSConfig reactNativeConfig;
    private MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private EconomyEOSConfig economyConfig;
    private GetMatchOfTheDayMysteryBoxRewardTypeUseCase rewardTypeUseCase;
    private W3MatchOfTheDayManager manager;
    private ClaimableMysteryBoxNavigatorFactory navigatorFactory;
    private MysteryBoxManager mysteryBoxManager;
    private User user;

    /**
     * Starts as NONE, so an OK click only dismisses until the use case delivers a type. With the
     * economy disabled, or when the use case fails, the value stays NONE.
     */
    private MysteryBoxType rewardType = MysteryBoxType.NONE;

    public W3MatchOfTheDayRewardDialog(final Activity activity,
                                       final Words2Application app,
                                       final MatchOfTheDayEOSConfig matchOfTheDayConfig,
                                       final ReactNativeEOSConfig reactNativeConfig,
                                       final MatchOfTheDayTaxonomyHelper matchOfTheDayTaxonomyHelper,
                                       final EconomyEOSConfig economyConfig,
                                       final GetMatchOfTheDayMysteryBoxRewardTypeUseCase rewardTypeUseCase,
                                       final W3MatchOfTheDayManager matchOfTheDayManager,
                                       final ClaimableMysteryBoxNavigatorFactory navigatorFactory,
                                       final MysteryBoxManager mysteryBoxManager,
                                       final User user) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setContentView(R.layout.w3_dialog_matchoftheday_reward);
        // Must come after setContentView, because the binding looks the views up from the window's
        // decor view. Every @BindView field is null until this line runs, and the lines below use
        // them.
        ButterKnife.bind(this);
        this.app = app;

        this.taxonomyHelper = matchOfTheDayTaxonomyHelper;
        this.matchOfTheDayConfig = matchOfTheDayConfig;
        this.reactNativeConfig = reactNativeConfig;
        this.economyConfig = economyConfig;
        this.rewardTypeUseCase = rewardTypeUseCase;
        this.manager = matchOfTheDayManager;
        this.navigatorFactory = navigatorFactory;
        this.mysteryBoxManager = mysteryBoxManager;
        this.user = user;

        // The skip button is hidden on every path; nothing in this class shows it again.
        this.mSkipButton.setVisibility(View.GONE);
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .avatarUrl(this.user.getProfilePictureURL())
                .avatarDimOnTouch(true)
                .avatarWidth(Words3UXMetrics.rewardAvatarWidth)
                .avatarHeight(Words3UXMetrics.rewardAvatarHeight)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .userId(this.user.getUserId())
                .letterTextSizeRes(R.dimen.avatar_large_initial_text_size)
                .letterText(this.user.getTileDisplayLetter())
                .build();
        this.mAvatarView.loadAvatar(avatarViewData);

        if (this.economyConfig.isEconomyEnabled()) {
            // The error callback is Actions.empty(), so a failure is dropped silently: rewardType
            // stays NONE and the subtitle keeps its layout text, because only updateRewardType
            // sets it.
            this.rewardTypeUseCase.execute(this.matchOfTheDayConfig.getRewardPackageIdentifier(), this::updateRewardType, Actions.empty());
        } else {
            this.mSubtitleText.setVisibility(View.GONE);
            this.mCoinRewardText.setVisibility(View.GONE);
        }
    }

    /**
     * Always sets the subtitle with the configured reward move count. A non-NONE box type relabels
     * OK to "see rewards" and hides the message and coin text. For NONE, the coin text shows the
     * configured coin amount; for example, 50 coins displays "50".
     */
    private void updateRewardType(MysteryBoxType rewardType) {
        mSubtitleText.setText(getContext().getString(R.string.matchoftheday_rewards_task,
                matchOfTheDayConfig.getRewardMoves()));
        this.rewardType = rewardType;
        if (this.rewardType != MysteryBoxType.NONE) {
            mOkButton.setText(R.string.motd_reward_dialog_see_rewards);
            mRewardDialogMessageText.setVisibility(View.GONE);
            mCoinRewardText.setVisibility(View.GONE);
        } else {
            mCoinRewardText.setText(String.valueOf(matchOfTheDayConfig.getRewardCoins()));
        }
    }

    @OnClick(R.id.rewards_dialog_button)
    public void onOkClicked() {
        // Dismisses first, so any navigation runs after the dialog is gone. The navigator is built
        // from the application's current activity rather than from this dialog's context.
        dismiss();

        long claimableId = this.manager.getClaimableRewardId();
        // Both checks must pass. A claimable ID of 0 counts as "nothing to claim", even when a box
        // type was resolved.
        if (rewardType != MysteryBoxType.NONE && claimableId != 0) {
            final ClaimableMysteryBoxNavigatorData claimableMysteryBoxNavigatorData =
                    ClaimableMysteryBoxNavigatorData.builder().claimableId(claimableId).taxonomyClass("motd").build();

            // With the reward flow enabled, the mystery box manager is also told about the box
            // before navigating. The navigator runs in both cases.
            if (this.reactNativeConfig.isRewardFlowEnabled()) {
                this.mysteryBoxManager.onReceiveMysteryBox(claimableMysteryBoxNavigatorData);
            }
            navigatorFactory.create(app.getCurrentActivity()).execute(claimableMysteryBoxNavigatorData);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports false when the dialog becomes visible and true from onStop, so each showing
        // gives a start/stop pair.
        this.taxonomyHelper.trackRewardMoment(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.taxonomyHelper.trackRewardMoment(true);
    }
}
