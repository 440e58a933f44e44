/*
 * Dagger factory for WeeklyChallengeCarouselHeaderPresenter that holds one provider for each
 * dependency of its injected constructor. Each get call resolves every provider again and builds a
 * new presenter, so nothing is cached here.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeCarouselHeaderPresenter_Factory implements Factory<WeeklyChallengeCarouselHeaderPresenter> {
  private final Provider<WeeklyChallengeManager> managerProvider;

  private final Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider;

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;

  private final Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider;

  /**
   * Providers are stored unresolved, so dependencies are only looked up when get runs.
   */
  public WeeklyChallengeCarouselHeaderPresenter_Factory(
      Provider<WeeklyChallengeManager> managerProvider,
      Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider) {
    this.managerProvider = managerProvider;
    this.weeklyChallengeConfigProvider = weeklyChallengeConfigProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.badgeConfigProvider = badgeConfigProvider;
    this.getCurrencySourceUseCaseProvider = getCurrencySourceUseCaseProvider;
  }

  @Override
  public final WeeklyChallengeCarouselHeaderPresenter get() {
    // Arguments follow the injected constructor's order: manager, weekly challenge config, economy
    // config, badge config, currency source use case; swapping two config providers of different
    // types would not compile.
    return new WeeklyChallengeCarouselHeaderPresenter(managerProvider.get(), weeklyChallengeConfigProvider.get(), economyConfigProvider.get(), badgeConfigProvider.get(), getCurrencySourceUseCaseProvider.get());
  }

  /**
   * Static entry point taking the same providers in the same order as the constructor.
   */
  public static Factory<WeeklyChallengeCarouselHeaderPresenter> create(
      Provider<WeeklyChallengeManager> managerProvider,
      Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider) {
    return new WeeklyChallengeCarouselHeaderPresenter_Factory(managerProvider, weeklyChallengeConfigProvider, economyConfigProvider, badgeConfigProvider, getCurrencySourceUseCaseProvider);
  }
}
