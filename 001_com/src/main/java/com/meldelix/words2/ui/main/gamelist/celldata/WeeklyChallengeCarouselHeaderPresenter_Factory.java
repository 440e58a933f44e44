/*
 * Dagger factory for WeeklyChallengeCarouselHeaderPresenter. Each get call takes one value from
 * each of four providers: challenge manager, badge manager, economy manager and currency-source
 * use case. It builds a new presenter with them, which registers its reward subscription in the
 * constructor, and then applies the members injector.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.usecase.GetCurrencySourceUseCase;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WeeklyChallengeCarouselHeaderPresenter_Factory
    implements Factory<WeeklyChallengeCarouselHeaderPresenter> {
  private final MembersInjector<WeeklyChallengeCarouselHeaderPresenter> membersInjector;

  private final Provider<WeeklyChallengeManager> challengeManagerProvider;

  private final Provider<W2BadgeManager> badgeManagerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider;

  public WeeklyChallengeCarouselHeaderPresenter_Factory(
      MembersInjector<WeeklyChallengeCarouselHeaderPresenter> membersInjector,
      Provider<WeeklyChallengeManager> challengeManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider) {
    // The asserts run only with assertions enabled. Otherwise a null provider is stored and only
    // surfaces when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
    assert badgeManagerProvider != null;
    this.badgeManagerProvider = badgeManagerProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert currencySourceUseCaseProvider != null;
    this.currencySourceUseCaseProvider = currencySourceUseCaseProvider;
  }

  @Override
  public final WeeklyChallengeCarouselHeaderPresenter get() {
    // Provider order must match the constructor's parameter order. A null badge manager from its
    // provider is tolerated by the constructor, but a null economy manager is not.
    return MembersInjectors.injectMembers(
        membersInjector, new WeeklyChallengeCarouselHeaderPresenter(
            challengeManagerProvider.get(), 
            badgeManagerProvider.get(), 
            economyManagerProvider.get(), 
            currencySourceUseCaseProvider.get()));
  }

  /**
   * Static entry point that only forwards its five arguments to the constructor.
   */
  public static Factory<WeeklyChallengeCarouselHeaderPresenter> create(
      MembersInjector<WeeklyChallengeCarouselHeaderPresenter> membersInjector,
      Provider<WeeklyChallengeManager> challengeManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider) {
    return new WeeklyChallengeCarouselHeaderPresenter_Factory(membersInjector, challengeManagerProvider, badgeManagerProvider, economyManagerProvider, currencySourceUseCaseProvider);
  }
}
