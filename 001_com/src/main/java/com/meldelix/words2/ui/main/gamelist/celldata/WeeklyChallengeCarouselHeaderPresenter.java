/*
 * Header cell presenter for the weekly challenge carousel in the game list. The constructor reads
 * the badge and economy flags once and adds a close button. It subscribes to the weekly-challenge
 * completion reward, so each update stores the value and refreshes the adapter. When the game-list
 * cell should show, it also builds a time-left view model from the challenge's first goal.
 * getTitle picks header text from the challenge's localized custom data, and closing marks the
 * challenge hidden before handing off to the interactor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.StringRes;

import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeGoalController;
import com.meldelix.wfframework.economy.CurrencySource;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.challenge.ChallengeManagerUtils;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.usecase.GetCurrencySourceUseCase;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.viewholders.WeeklyChallengeCarouselHeaderViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.WeeklyChallengeCarouselHeaderViewHolder$Presenter;
import com.meldelix.words2.ui.weeklychallenge.WeeklyChallengeTimeLeftViewModel;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import java.util.Map;

import javax.inject.Inject;

public class WeeklyChallengeCarouselHeaderPresenter extends HeaderPresenter<WeeklyChallengeCarouselHeaderPresenter$Interactor> implements WeeklyChallengeCarouselHeaderViewHolder$Presenter, WeeklyChallengeConstants {
  private final GetCurrencySourceUseCase currencySourceUseCase;
  private final WeeklyChallengeManager challengeManager;

  /**
   * Coin reward for completing the weekly challenge. It holds 0 until the subscription delivers a
   * value, and each later delivery overwrites it.
   */
  private long reward;
  private final boolean currencyEnabled;
  private final boolean badgeFeatureEnabled;

  /**
   * Stays null when the cell should not show, there is no challenge, or the first goal is null;
   * isTimeRemainingLow then returns false.
   */
  private WeeklyChallengeTimeLeftViewModel timeLeftViewModel;

  @Override
  @StringRes
  public int getDefaultTitleResId() {
    return R.string.gamelist_weekly_challenge;
  }

  @Override
  public long getReward() {
    return reward;
  }

  @Override
  public boolean isCurrencyEnabled() {
    return this.currencyEnabled;
  }

  /**
  * Final title can be overriden by challenge data.
  */
  @Override
  public String getTitle() {
    ChallengeController challenge = this.challengeManager.getWeeklyChallenge();
    String result = "";

    try {
      if (challenge != null) {
        Map<String, Object> localizedCustomData = challenge.getLocalizedCustomData(LocalizationManager.getDefaultLanguageStringForLocalUser());
        Map<String, Object> challengeData = null;
        // Promo keys are tried only when ads are shown. With badges on, the v3 promo key is tried
        // before v2; without badges, the unversioned promo key is used.
        if (WFApplication.getInstance().shouldShowAds()) {
          if (this.badgeFeatureEnabled) {
            // Check the v3 key, then v2
            challengeData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedCustomData, "weekly_challenge_widget_v3_PROMO");
            if (MapUtils.isEmpty(challengeData)) {
              challengeData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedCustomData, "weekly_challenge_widget_v2_PROMO");
            }
          } else {
            challengeData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedCustomData, "weekly_challenge_widget_PROMO");
          }
        }

        // This fallback runs when ads are off or no promo data was found. For example, with ads
        // shown, badges on, and both v3 and v2 promo empty, the key used is
        // weekly_challenge_widget_v2.
        if (MapUtils.isEmpty(challengeData)) {
          if (this.badgeFeatureEnabled) {
            challengeData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedCustomData, "weekly_challenge_widget_v2");
          } else {
            challengeData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedCustomData, "weekly_challenge_widget");
          }
        }

        if (!MapUtils.isEmpty(challengeData)) {
          // If the header field is absent, the "" default passed here is returned.
          result = ChallengeManagerUtils.extractField(challengeData, "weekly_challenge_widget_header_text", "", String.class);
        }
      }
    } catch (Exception e) {
      // Any failure while reading the data shows no custom title rather than propagating.
      result = "";
    }

    return result;
  }

  @Override
  public long getEndDateOfChallenge() {
    ChallengeController challenge = this.challengeManager.getWeeklyChallenge();
    // Returns -1 when there is no current challenge; otherwise returns the millisecond value from
    // getEndTime.
    return challenge != null ? challenge.getEndTime().getTime() : -1;
  }

  @Inject
  public WeeklyChallengeCarouselHeaderPresenter(WeeklyChallengeManager challengeManager, W2BadgeManager badgeManager, EconomyManager economyManager, GetCurrencySourceUseCase currencySourceUseCase) {
    super(WeeklyChallengeCarouselHeaderViewHolder.class);
    this.challengeManager = challengeManager;
    this.currencySourceUseCase = currencySourceUseCase;

    // A null badge manager counts as the feature being off; economyManager has no such guard.
    this.badgeFeatureEnabled = badgeManager != null && badgeManager.isFeatureEnabled();
    this.currencyEnabled = economyManager.isEnabled();
    this.setHeaderButtonOne(HeaderPresenter$HeaderCellButton.CLOSE);
    // The subscription is handed to registerSubscription, and each emitted reward goes through
    // setReward.
    registerSubscription(this.currencySourceUseCase.execute(CurrencySource.WEEKLY_CHALLENGE_COMPLETED, (reward) -> {
      setReward(this, reward);
    }));

    if (challengeManager.shouldShowGamelistCell()) {
      ChallengeController challenge = challengeManager.getWeeklyChallenge();
      if (challenge != null) {
        // Only the first goal in the challenge's list drives the time-left display.
        ChallengeGoalController goal = (ChallengeGoalController) challenge.getGoals().get(0);
        if (goal != null) {
          timeLeftViewModel = new WeeklyChallengeTimeLeftViewModel();
          timeLeftViewModel.initWithModel(challenge, goal, R.color.gameslist_weekly_challenge_time_remaining_text_color);
        }
      }
    }
  }

  /**
   * Stores the reward and refreshes the whole list, so adapter must already be assigned when a
   * reward arrives. A null Long cannot be unboxed into the long field.
   */
  public static void setReward(WeeklyChallengeCarouselHeaderPresenter presenter, Long reward) {
    presenter.reward = reward;
    presenter.adapter.notifyDataSetChanged();
  }

  @Override
  public boolean isTimeRemainingLow() {
    return this.timeLeftViewModel != null && this.timeLeftViewModel.isTimeRemainingLow();
  }

  @Override
  public boolean shouldShowCloseButton() {
    return this.challengeManager.shouldShowCloseButtonOnGamelistCell();
  }

  @Override
  public void handleButtonOneClick() {
    WeeklyChallengeCarouselHeaderPresenter$Interactor interactor = this.getInteractor();
    // Without an interactor the click does nothing, and the challenge is not marked hidden.
    if (interactor != null) {
      this.challengeManager.markCurrentChallengeHidden();
      interactor.onWeeklyChallengeHeaderCloseClicked(this, this.adapter);
    }
  }
}
