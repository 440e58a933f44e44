/*
 * Extends the shared weekly challenge dialog presenter so its reward area can show a mystery box
 * image. The reward type arrives asynchronously from
 * GetWeeklyChallengeMysteryBoxRewardTypeUseCase, and only the NONE type falls back to the base
 * reward setup. Every other dependency goes straight to the base presenter. The class is built
 * through an AutoFactory that implements IWeeklyChallengeDialogPresenterFactory, and taxonomy and
 * the two boolean flags are given each time a presenter is created.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.ui.IWeeklyChallengeDialogPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.weeklychallenge.domain.GetWeeklyChallengeMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

import rx.functions.Actions;

@AutoFactory(implementing = IWeeklyChallengeDialogPresenterFactory.class)
public class W3WeeklyChallengeDialogPresenter extends WeeklyChallengeDialogPresenter {

    private GetWeeklyChallengeMysteryBoxRewardTypeUseCase rewardTypeUseCase;

    public W3WeeklyChallengeDialogPresenter(@NonNull WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy,
                                            boolean rewardsEnabled,
                                            boolean secondaryEnabled,
                                            @Provided Words2ZTrackHelper trackHelper,
                                            @Provided W2BadgeCaseNavigatorFactory badgeCaseNavigatorFactory,
                                            @Provided SettingsNavigatorFactory settingsNavigatorFactory,
                                            @Provided W3WeeklyChallengeManager weeklyChallengeManager,
                                            @Provided WeeklyChallengeGoalPresenterFactory goalPresenterFactory,
                                            @Provided Words2UserCenter userCenter,
                                            @Provided EconomyManager economyManager,
                                            @Provided EconomyEOSConfig economyEosConfig,
                                            @Provided W2BadgeEOSConfig badgeEosConfig,
                                            @Provided GetWeeklyChallengeMysteryBoxRewardTypeUseCase rewardTypeUseCase,
                                            @Provided PopupManager popupManager) {
        // The base constructor takes badgeEosConfig before economyManager and economyEosConfig,
        // which differs from the order of this constructor's parameters, so keep the two lists
        // aligned by name, not by position.
        super(taxonomy, rewardsEnabled, secondaryEnabled, trackHelper, badgeCaseNavigatorFactory,
            settingsNavigatorFactory, weeklyChallengeManager, goalPresenterFactory, userCenter, badgeEosConfig, economyManager, economyEosConfig, popupManager);
        this.rewardTypeUseCase = rewardTypeUseCase;
    }

    @Override
    public void setupRewards() {
        // On medium or smaller devices the rewards are hidden, and neither the use case nor the
        // base setup runs.
        if (UIUtils.isDeviceMediumOrLess()) {
            view.hideRewards();
            return;
        }

        if (economyConfig.isEconomyEnabled()) {
            // If the economy is off, nothing runs here, so the reward area is neither hidden nor
            // filled. The use case gets a null input, errors are dropped by an empty action, and
            // the subscription is passed to the inherited registerSubscription.
            registerSubscription(this.rewardTypeUseCase.execute(null, (type) -> setupRewardForType(type), Actions.empty()));
        }
    }

    /**
     * Called with the type the use case emits. Any type other than NONE shows that type's large
     * image resource.
     */
    private void setupRewardForType(MysteryBoxType type) {
        if (type != MysteryBoxType.NONE) {
            view.setupRewardImage(type.getLargeImageResId());
        } else {
            // This calls the base implementation, not the override above, so the NONE case does
            // not repeat the device-size and economy checks or query the use case again.
            super.setupRewards();
        }
    }

}
