package com.meldelix.words2.weeklychallenge.ui;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.recyclerview.HeaderPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.economy.domain.CurrencySource;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

import java.util.Map;

import javax.inject.Inject;

/**
 * Gamelist header for the weekly challenge carousel; shows a close button, the coin reward or the
 * time left, chosen by the view holder.
 */
public class WeeklyChallengeCarouselHeaderPresenter extends HeaderPresenter<WeeklyChallengeCarouselHeaderPresenter.Interactor> implements WeeklyChallengeConstants, WeeklyChallengeCarouselHeaderViewHolder.Presenter {
    private long reward;

    private final boolean featureEnabled;
    @Inject
    public WeeklyChallengeCarouselHeaderPresenter(WeeklyChallengeManager manager, WeeklyChallengeEOSConfig config, EconomyEOSConfig econconfig, W2BadgeEOSConfig badgeConfig, GetCurrencySourceUseCase getCurrencySourceUseCase) {
        this(WeeklyChallengeCarouselHeaderViewHolder.class, manager, config, econconfig, badgeConfig, getCurrencySourceUseCase);
    }

    protected final WeeklyChallengeManager weeklyChallengeManager;
    private WeeklyChallengeEOSConfig weeklyChallengeConfig;
    private final boolean economyEnabled;
    private final GetCurrencySourceUseCase getCurrencySourceUseCase;
    protected WeeklyChallengeTimeLeftViewModel timeLeftViewModel;
    protected EconomyEOSConfig economyConfig;

    public WeeklyChallengeCarouselHeaderPresenter(Class<? extends com.meldelix.words2.common.recyclerview.ViewHolder> viewHolderClass, WeeklyChallengeManager weeklyChallengeManager,
                                                  WeeklyChallengeEOSConfig weeklyChallengeConfig, EconomyEOSConfig economyConfig, W2BadgeEOSConfig badgeConfig,
                                                  GetCurrencySourceUseCase getCurrencySourceUseCase) {
        super(viewHolderClass);
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.weeklyChallengeConfig = weeklyChallengeConfig;
        this.getCurrencySourceUseCase = getCurrencySourceUseCase;
        // The badge flag is read once here, so a later config change does not switch the title
        // keys until a new presenter is built.
        this.featureEnabled = badgeConfig.isFeatureEnabled();
        this.economyConfig = economyConfig;
        this.economyEnabled = economyConfig.isEconomyEnabled();
        setHeaderButtonOne(HeaderCellButton.CLOSE);
    }

    @Override
    public void onAttachedToAdapter() {
        setTimeLeft();
        setReward();
    }

    @Override
    @StringRes
    public int getDefaultTitleResId() {
        return R.string.gamelist_weekly_challenge;
    }

    @Override
    public String getTitle() {
        final ChallengeController weeklyChallenge = weeklyChallengeManager.getWeeklyChallenge();
        if (weeklyChallenge == null) {
            return "";
        }

        try {
            final Map<String, Object> localizedCustomData =
                weeklyChallenge.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode());

            Map<String, Object> challengeHeaderData = null;
            // Promo keys are tried only while ads are shown; with the badge feature the v3 promo
            // key wins over the v2 promo key.
            if (WFApplication.getInstance().shouldShowAds()) {
                if (featureEnabled) {
                    challengeHeaderData = ChallengeManagerUtils.tryGetDataWithOverrideKey
                        (localizedCustomData, "weekly_challenge_widget_v3_PROMO");
                    if (MapUtils.isEmpty(challengeHeaderData)) {
                        challengeHeaderData = ChallengeManagerUtils.tryGetDataWithOverrideKey
                            (localizedCustomData, "weekly_challenge_widget_v2_PROMO");
                    }
                } else {
                    challengeHeaderData = ChallengeManagerUtils.tryGetDataWithOverrideKey
                        (localizedCustomData, "weekly_challenge_widget_PROMO");
                }
            }

            // Falls back to the plain widget keys when no promo data was found or ads are off.
            if (MapUtils.isEmpty(challengeHeaderData)) {
                if (featureEnabled) {
                    challengeHeaderData = ChallengeManagerUtils
                        .tryGetDataWithOverrideKey(localizedCustomData, "weekly_challenge_widget_v2");
                } else {
                    challengeHeaderData = ChallengeManagerUtils
                        .tryGetDataWithOverrideKey(localizedCustomData, "weekly_challenge_widget");
                }
            }

            if (!MapUtils.isEmpty(challengeHeaderData)) {
                // A missing header text field yields "" and so the default title; found text is
                // upper-cased.
                return ((String) ChallengeManagerUtils.extractField(
                        challengeHeaderData,
                        "weekly_challenge_widget_header_text",
                        "",
                        String.class)
                    ).toUpperCase();
            }
        } catch (Exception e) {
            // Swallow, but what can we do?
        }
        return "";
    }

    @Override
    public long getEndDateOfChallenge() {
        long timeLeft = -1;
        final ChallengeController weeklyChallenge = weeklyChallengeManager.getWeeklyChallenge();
        if (weeklyChallenge != null) {
            timeLeft = weeklyChallenge.getEndTime().getTime();
        }
        return timeLeft;
    }


    @Override
    public long getReward() {
        return reward;
    }

    /**
     * With the facepile on, no subscription is made and the reward stays 0.
     */
    public void setReward() {
        if (!shouldShowFacepile()) {
            registerSubscription(getCurrencySourceUseCase.execute(CurrencySource.WEEKLY_CHALLENGE_COMPLETED, reward -> {
                updateReward(reward);
            }));
        }
    }

    /**
     * Each emitted amount replaces the stored reward and rebinds the cell.
     */
    private void updateReward(Long amt) {
        reward = amt;
        updateCellSafe();
    }

    @Override
    public int getRewardImageResourceId() {
        // 0 tells the view holder to keep the image already set in the layout.
        return 0;
    }

    @Override
    public boolean isCurrencyEnabled() {
        return economyEnabled;
    }

    @Override
    public boolean shouldShowFacepile() {
        return weeklyChallengeConfig.isFacepileEnabled();
    }

    @Override
    public boolean isTimeRemainingLow() {
        if (timeLeftViewModel != null) {
            return timeLeftViewModel.isTimeRemainingLow();
        } else {
            return false;
        }
    }

    /**
     * Builds the time-left model only when the gamelist cell should show; otherwise
     * isTimeRemainingLow stays false.
     */
    protected void setTimeLeft() {
        final boolean shouldShowWeeklyChallenge = weeklyChallengeManager.shouldShowGamelistCell();
        if (shouldShowWeeklyChallenge) {

            final ChallengeController weeklyChallenge = weeklyChallengeManager.getWeeklyChallenge();
            if (weeklyChallenge == null) {
                return;
            }

            // Only the first goal drives the time-left model; an empty goal list throws here.
            final ChallengeGoalController challengeGoal = weeklyChallenge.getGoals().get(0);
            if (challengeGoal == null) {
                return;
            }

            timeLeftViewModel = new WeeklyChallengeTimeLeftViewModel();
            timeLeftViewModel.initWithModel(weeklyChallenge, challengeGoal, R.color.gameslist_weekly_challenge_time_remaining_text_color);
        }
    }

    @Override
    public boolean shouldShowCloseButton() {
        return weeklyChallengeManager.shouldShowCloseButtonOnGamelistCell();
    }

    @Override
    public void handleButtonOneClick() {
        Interactor listener = getInteractor();
        if (listener != null) {
            weeklyChallengeManager.markCurrentChallengeHidden();
            listener.onWeeklyChallengeHeaderCloseClicked(this, WeeklyChallengeCarouselHeaderPresenter.this.adapter);
        }
    }

    @Override
    public boolean shouldShowRewardValue() {
        return true;
    }

    public interface Interactor {
        void onWeeklyChallengeHeaderCloseClicked(WeeklyChallengeCarouselHeaderPresenter presenter, RecyclerViewAdapter adapter);
    }
}
