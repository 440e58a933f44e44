/*
 * Drives the dialog shown when the weekly challenge is completed, building on the generic Lottie
 * rewards dialog presenter. populateDialogView reads the goal, challenge and badge from the shared
 * W3WeeklyChallengeManager and uses them to fill the titles, an optional footer subtitle and a
 * badge or banner image. The dialog button records a click. When the manager holds a nonzero
 * mystery box claimable id, the button passes that box to the mystery box flow; otherwise it
 * closes the dialog. onShow and onClose set and clear the manager's reward-dialog-showing flag, so
 * the two must stay paired.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogPresenter;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

@AutoFactory
public class W3WeeklyChallengeCompletionDialogPresenter extends GenericLottieRewardsDialogPresenter
{
    private static final String TAG = "W3WeeklyChallengeCompletionDialogPresenter";

    private W2BadgeEOSConfig badgeEosConfig;
    private W3WeeklyChallengeManager weeklyChallengeManager;
    private MysteryBoxManager mysteryBoxManager;
    private ReactNativeEOSConfig reactNativeEosConfig;

    /**
     * Given per dialog rather than injected; its ZTrack string tags both the view event in onShow
     * and the click event in onDialogButtonClicked.
     */
    private final WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy;
    private final Words2ZTrackHelper trackHelper;

    public W3WeeklyChallengeCompletionDialogPresenter(@NonNull WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy,
                                                      @Provided Words2ZTrackHelper trackHelper,
                                                      @Provided Words2Application application,
                                                      @Provided CustomTileEOSConfig customTileEosConfig,
                                                      @Provided SoloSeriesRequestProvider soloSeriesRequestProvider,
                                                      @Provided ClaimableMysteryBoxNavigatorFactory navigatorFactory,
                                                      @Provided OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase,
                                                      @Provided OnMysteryBoxOpenedUseCase onMysteryBoxOpenedUseCase,
                                                      @Provided ImageLoaderManager imageLoaderManager,
                                                      @Provided W2BadgeEOSConfig badgeEosConfig,
                                                      @Provided MysteryBoxManager mysteryBoxManager,
                                                      @Provided ReactNativeEOSConfig reactNativeEosConfig,
                                                      @Provided W3WeeklyChallengeManager weeklyChallengeManager)
    {
        super(application, customTileEosConfig, navigatorFactory, soloSeriesRequestProvider, onMysteryBoxFlowFinishedUseCase, onMysteryBoxOpenedUseCase, imageLoaderManager);
        this.badgeEosConfig = badgeEosConfig;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.mysteryBoxManager = mysteryBoxManager;
        this.reactNativeEosConfig = reactNativeEosConfig;
        this.taxonomy = taxonomy;
        this.trackHelper = trackHelper;
    }

    @Override
    public void populateDialogView()
    {
        // Base content is filled first. If the manager has no goal, the method returns here and
        // nothing specific to the weekly challenge is set, not even loadBadge.
        super.populateDialogView();
        ChallengeGoalController goal = weeklyChallengeManager.getGoal();
        if (goal == null) {
            return;
        }

        ChallengeController weeklyChallenge = weeklyChallengeManager.getWeeklyChallenge();
        // Badge art is chosen only when the badge feature flag is on and the challenge has a
        // badge; in every other case the banner from the dialog data is used.
        boolean showBadge = badgeEosConfig.isFeatureEnabled() && weeklyChallenge.hasBadge();

        WeeklyChallengeDialogData data = new WeeklyChallengeDialogData();
        data.initWithModel(weeklyChallenge, goal, showBadge);

        dialogView.setMainTitle(app.getString(R.string.weekly_challenge_dialog_reward_title));
        dialogView.setPostTitle(app.getString(R.string.weekly_challenge_dialog_reward_subtitle));
        // Stores the badge in the inherited badgeController field. parseCustomConfigs reads the
        // badge's custom data localized to the device UI language, and the footer subtitle is set
        // only if primaryText is non-empty afterwards.
        badgeController = weeklyChallenge.getBadge();
        if (badgeController != null) {
            parseCustomConfigs(badgeController.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode()));
            if (!TextUtils.isEmpty(primaryText)) {
                this.dialogView.setSubtitle(app.getString(R.string.weekly_challenge_dialog_reward_footer, primaryText));
            }
        }

        String imageUrl = null;
        if (showBadge) {
            BadgeController badge = weeklyChallenge.getBadge();
            if (badge != null) {
                imageUrl = W2BadgeUtils.getImageUrl(badge, WFApplication.getInstance().shouldShowAds());
                if(!TextUtils.isEmpty(imageUrl)) {
                    dialogView.setBadgeImageUrl(imageUrl);
                }
            }
        } else {
            imageUrl = data.getBannerImageURL();
            if ( !TextUtils.isEmpty(imageUrl) ){
                dialogView.setBadgeImageUrl(imageUrl);
            }
        }

        // Fallback for the badge path: if showBadge is true but the badge is null or its image URL
        // is empty, imageUrl is still empty here, so the banner URL is applied instead.
        if(TextUtils.isEmpty(imageUrl)){
            dialogView.setBadgeImageUrl(data.getBannerImageURL());
        }
        // Runs once, after whichever image URL was set last.
        dialogView.loadBadge();
    }

    @Override
    public void onDialogButtonClicked()
    {
        // Tracked before any early return, so every button press is counted even when the dialog
        // only closes.
        this.trackHelper.countFlowsWeeklyChallenge("click_dialog", this.taxonomy.getZTrackString(), "okay", null);

        ChallengeController weeklyChallenge = this.weeklyChallengeManager.getWeeklyChallenge();
        if (weeklyChallenge == null) {
            close();
            return;
        }

        final long mysteryBoxClaimableId = this.weeklyChallengeManager.getMysteryBoxClaimableId();
        // A claimable id of 0 means there is no box to hand out, the same test hasReward uses, so
        // the dialog just closes.
        if(mysteryBoxClaimableId == 0) {
            close();
            return;
        }

        // The genus is the challenge id as text: a challenge with id 42 is tracked as class
        // "weekly_challenge", genus "42".
        final ClaimableMysteryBoxNavigatorData claimableMysteryBoxNavigatorData = ClaimableMysteryBoxNavigatorData.builder()
            .claimableId(mysteryBoxClaimableId)
            .taxonomyClass("weekly_challenge")
            .taxonomyGenus(String.valueOf(weeklyChallenge.getChallengeId()))
            .build();

        // The manager is told about the box only when the reward flow flag is on; showMysteryBox
        // runs either way.
        if (this.reactNativeEosConfig.isRewardFlowEnabled()) {
            this.mysteryBoxManager.onReceiveMysteryBox(claimableMysteryBoxNavigatorData);
        }

        showMysteryBox(claimableMysteryBoxNavigatorData);
    }

    @Override
    public void onShow()
    {
        super.onShow();
        this.trackHelper.countFlowsWeeklyChallenge("view_dialog", this.taxonomy.getZTrackString());
        this.weeklyChallengeManager.setIsRewardDialogShowing(true);
    }

    @Override
    public void onClose()
    {
        super.onClose();
        this.weeklyChallengeManager.setIsRewardDialogShowing(false);
    }

    @Override
    public void onBackPressed()
    {
        // Back press closes the dialog without the click tracking that the button sends.
        close();
    }

    @Override
    public boolean hasReward()
    {
        // Reports a reward exactly when the claimable id is nonzero, which matches the check in
        // onDialogButtonClicked.
        return this.weeklyChallengeManager.getMysteryBoxClaimableId() != 0;
    }

    @Override
    public boolean shouldShowBadge()
    {
        // Returns true unconditionally, regardless of the badge feature flag and the showBadge
        // value computed in populateDialogView.
        return true;
    }
}
