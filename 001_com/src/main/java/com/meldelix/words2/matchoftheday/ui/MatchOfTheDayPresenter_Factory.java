/*
 * Builds a MatchOfTheDayPresenter whose nine constructor arguments, the view model included, all
 * come from injected providers. The constructor and create only keep the providers. Each call to
 * get resolves every provider in constructor order and passes the results to a new presenter. This
 * differs from MatchOfTheDayPresenterFactory_Factory, which leaves the view model to its caller.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.settings.ui.SettingsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayPresenter_Factory implements Factory<MatchOfTheDayPresenter> {
  /**
   * The view model comes from injection here, so a presenter built this way starts with whatever
   * view model the binding supplies; setViewModel can still replace it afterwards.
   */
  private final Provider<MatchOfTheDayViewModel> viewModelProvider;

  private final Provider<MatchOfTheDayManager> managerProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;

  private final Provider<MatchOfTheDayCardNavigator> cardNavigatorProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  /**
   * The providers are stored as given with no null check; a null one only shows up as a
   * NullPointerException when get dereferences it.
   */
  public MatchOfTheDayPresenter_Factory(Provider<MatchOfTheDayViewModel> viewModelProvider,
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<MatchOfTheDayCardNavigator> cardNavigatorProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.managerProvider = managerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    this.cardNavigatorProvider = cardNavigatorProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
  }

  @Override
  public MatchOfTheDayPresenter get() {
    // Providers are called left to right, once each; if any throws, the later ones are not called
    // and no presenter is built.
    return new MatchOfTheDayPresenter(viewModelProvider.get(), managerProvider.get(), eosConfigProvider.get(), taxonomyHelperProvider.get(), gameCenterProvider.get(), inventoryManagerProvider.get(), createGameNavigatorProvider.get(), cardNavigatorProvider.get(), settingsNavigatorProvider.get());
  }

  /**
   * Thin static wrapper over the constructor.
   */
  public static Factory<MatchOfTheDayPresenter> create(
      Provider<MatchOfTheDayViewModel> viewModelProvider,
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<MatchOfTheDayCardNavigator> cardNavigatorProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider) {
    return new MatchOfTheDayPresenter_Factory(viewModelProvider, managerProvider, eosConfigProvider, taxonomyHelperProvider, gameCenterProvider, inventoryManagerProvider, createGameNavigatorProvider, cardNavigatorProvider, settingsNavigatorProvider);
  }
}
