/*
 * Drives the dialog shown when a referral step completes, building on the Lottie rewards dialog
 * presenter. populateDialogView fills the title, subtitle and the current user's avatar. The
 * button, and the back key that routes to it, turns claimableId into a mystery-box request tagged
 * as sender or recipient, shows it, and then marks the referral flow complete. Closing the dialog
 * also reports the dismissal to PopupManager. Instances come from an @AutoFactory factory: the
 * caller supplies only claimableId, and every @Provided argument is injected.
 */
package com.meldelix.wwf3.referrals.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogPresenter;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

@AutoFactory
public class W3ReferralsCompletionDialogPresenter extends GenericLottieRewardsDialogPresenter
{
    private static final String logTag = "W3ReferralsCompletionDialogPresenter";

    /**
     * When this is 0, onDialogButtonClicked just closes the dialog with no mystery box and no flow
     * completion.
     */
    private final long claimableId;
    private final W3ReferralsManager referralsManager;
    private final Words2UserCenter userCenter;
    private final ExceptionLogger exceptionLogger;
    private MysteryBoxManager mysteryBoxManager;
    private ReactNativeEOSConfig reactNativeEOSConfig;
    private PopupManager popupManager;

    public W3ReferralsCompletionDialogPresenter(long claimableId,
                                                @Provided W3ReferralsManager referralsManager,
                                                @Provided Words2Application app,
                                                @Provided CustomTileEOSConfig customTileEOSConfig,
                                                @Provided SoloSeriesRequestProvider soloSeriesRequestProvider,
                                                @Provided ClaimableMysteryBoxNavigatorFactory navigatorFactory,
                                                @Provided OnMysteryBoxFlowFinishedUseCase flowFinishedUseCase,
                                                @Provided OnMysteryBoxOpenedUseCase flowOpenedUseCase,
                                                @Provided ImageLoaderManager imageLoaderManager,
                                                @Provided Words2UserCenter userCenter,
                                                @Provided MysteryBoxManager mysteryBoxManager,
                                                @Provided ExceptionLogger exceptionLogger,
                                                @Provided ReactNativeEOSConfig reactNativeEOSConfig,
                                                @Provided PopupManager popupManager)
    {
        super(app, customTileEOSConfig, navigatorFactory, soloSeriesRequestProvider, flowFinishedUseCase, flowOpenedUseCase, imageLoaderManager);
        this.claimableId = claimableId;
        this.referralsManager = referralsManager;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.mysteryBoxManager = mysteryBoxManager;
        this.reactNativeEOSConfig = reactNativeEOSConfig;
        this.popupManager = popupManager;
    }

    @Override
    public void populateDialogView()
    {
        super.populateDialogView();
        // Null is passed where W3ReferralsPresenter passes a MysteryBoxType, so the manager
        // chooses the text without a reward type.
        dialogView.setMainTitle(referralsManager.getTitleText(null));
        dialogView.setSubtitle(referralsManager.getSubtitleText(null));
        // A missing user is logged and the avatar is left unset, so the title and subtitle still
        // show.
        try
        {
            dialogView.loadAvatar(userCenter.getUser());
        }
        catch (UserNotFoundException ex)
        {
            exceptionLogger.log(logTag, "Unable to find current user for referrals reward dialog.");
        }
    }

    @Override
    public boolean hasReward()
    {
        return true;
    }

    @Override
    public boolean shouldShowBadge()
    {
        return false;
    }

    @Override
    public void onDialogButtonClicked()
    {
        // Returning here skips onStateFlowCompleted, so the referral state stays unchanged for a 0
        // id.
        if (claimableId == 0)
        {
            close();
            return;
        }

        W2ReferralsManager.W2ReferralState currentReferralState = referralsManager.getCurrentReferralState();
        // Either sender state, including REFERRAL_STATE_SENDER_REDEMPTION, selects the
        // "referrals_sender" taxonomy class; every other state selects "recipient_dialog".
        boolean isSender = currentReferralState == W2ReferralsManager.W2ReferralState.REFERRAL_STATE_SENDER
                || currentReferralState == W2ReferralsManager.W2ReferralState.REFERRAL_STATE_SENDER_REDEMPTION;

        ClaimableMysteryBoxNavigatorData mysteryBoxData = ClaimableMysteryBoxNavigatorData.builder()
                .claimableId(claimableId)
                .taxonomyClass(isSender ? "referrals_sender" : "recipient_dialog")
                .build();
        // The manager is told about the box only while the reward-flow config is on, but
        // showMysteryBox runs in both cases.
        if (reactNativeEOSConfig.isRewardFlowEnabled()) {
            mysteryBoxManager.onReceiveMysteryBox(mysteryBoxData);
        }
        showMysteryBox(mysteryBoxData);

        // This runs after showMysteryBox has been called, so the completed state is recorded only
        // once the box has been shown.
        referralsManager.onStateFlowCompleted();
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the button: with a non-zero id it shows the box and completes the flow
        // rather than only dismissing.
        onDialogButtonClicked();
    }

    @Override
    public void onClose()
    {
        super.onClose();
        // The base onClose runs first, then PopupManager learns the popup is gone.
        popupManager.popupDismissed();
    }
}
