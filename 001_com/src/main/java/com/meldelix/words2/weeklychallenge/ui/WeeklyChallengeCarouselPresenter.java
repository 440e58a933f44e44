/*
 * Presents the weekly challenge horizontal carousel: it sets the auto-rotation time from config,
 * subscribes to the challenge-completion coin reward when attached, and refreshes the whole
 * adapter when the reward changes. Tablet state turns off circular scrolling and the page
 * indicator.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.common.recyclerview.HorizontalCarouselPresenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.CurrencySource;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;

import javax.inject.Inject;
import javax.inject.Named;

public class WeeklyChallengeCarouselPresenter extends HorizontalCarouselPresenter implements WeeklyChallengeCarouselViewHolder.Presenter{
    private long coinReward;
    private final GetCurrencySourceUseCase getCurrencySourceUseCase;

    @Inject
    public WeeklyChallengeCarouselPresenter(@Named("is_tablet") boolean isTablet, GetCurrencySourceUseCase getCurrencySourceUseCase) {
        super(WeeklyChallengeCarouselViewHolder.class, isTablet);
        // Rotation length comes from global config at construction, not per challenge.
        setRotationTimerLength(Words2Config.getWeeklyChallengeGamelistAutoRotateTime());
        this.getCurrencySourceUseCase = getCurrencySourceUseCase;
    }

    @Override
    public void onAttachedToAdapter() {
        // Each attach registers a fresh subscription, and every emitted value goes to
        // updateCoinReward.
        registerSubscription(getCurrencySourceUseCase.execute(CurrencySource.WEEKLY_CHALLENGE_COMPLETED, reward -> {
            updateCoinReward(reward);
        }));
    }

    private void updateCoinReward(Long amt) {
        coinReward = amt;
        // The whole data set is redrawn so every cell picks up the new reward.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean canScrollHorizontally() {
        // Scrolling needs at least two cells; a null or single-cell list stays still.
        return carouselCells != null && carouselCells.size() > 1;
    }

    @Override
    public boolean isCircular() {
        return !tablet;
    }

    @Override
    public boolean showPageIndicator() {
        return !tablet;
    }

    @Override
    public boolean shouldShowReward() {
        // A reward of 0, the initial value before any emission, hides the reward.
        return coinReward > 0;
    }

    @Override
    public long getCoinRewardValue() {
        return coinReward;
    }
}
