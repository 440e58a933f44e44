/*
 * Presenter for the weekly challenge horizontal carousel. The constructor passes the tablet flag
 * to the base carousel and sets the auto-rotation time from configuration. It subscribes to the
 * weekly-challenge completion reward, whose updates are stored and trigger an adapter refresh. On
 * phones the carousel is circular and shows a page indicator; on tablets it does neither.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wfframework.economy.CurrencySource;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.usecase.GetCurrencySourceUseCase;
import com.meldelix.words2.ui.main.gamelist.viewholders.WeeklyChallengeCarouselViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.WeeklyChallengeCarouselViewHolder$Presenter;

import javax.inject.Inject;
import javax.inject.Named;

public class WeeklyChallengeCarouselPresenter extends HorizontalCarouselPresenter implements WeeklyChallengeCarouselViewHolder$Presenter {
  private final GetCurrencySourceUseCase currencySourceUseCase;

  private long reward;
  @Override
  public long getCoinRewardValue() {
    return reward;
  }

  @Override
  public boolean shouldShowReward() {
    // A reward of 0, the value before any delivery, hides the reward display.
    return reward > 0;
  }

  @Override
  public boolean canScrollHorizontally() {
    // Scrolling needs at least two child presenters; a null list or a single item disables it.
    return this.presenters != null && this.presenters.size() > 1;
  }

  @Override
  public boolean isCircular() {
    return !tablet;
  }

  @Override
  public boolean showPageIndicator() {
    return !tablet;
  }

  @Inject
  public WeeklyChallengeCarouselPresenter(@Named("is_tablet") boolean isTablet, GetCurrencySourceUseCase currencySourceUseCase) {
    super(WeeklyChallengeCarouselViewHolder.class, isTablet);
    // The rotation length is read once at construction, so later config changes do not affect an
    // existing carousel.
    setRotationTimerLength(Words2Config.getWeeklyChallengeGamelistAutoRotateTime());
    this.currencySourceUseCase = currencySourceUseCase;
    registerSubscription(this.currencySourceUseCase.execute(CurrencySource.WEEKLY_CHALLENGE_COMPLETED, (reward) -> {
      setReward(this, reward);
    }));
  }

  /**
   * Same as the header's setReward: adapter must be assigned before a reward is delivered.
   */
  public static void setReward(WeeklyChallengeCarouselPresenter presenter, Long reward) {
    presenter.reward = reward;
    presenter.adapter.notifyDataSetChanged();
  }
}
