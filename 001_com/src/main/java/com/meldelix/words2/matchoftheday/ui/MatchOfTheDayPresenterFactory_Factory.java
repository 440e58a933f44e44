/*
 * Builds MatchOfTheDayPresenterFactory objects from eight injected providers. Unlike the
 * presenter's own factory, get hands the providers themselves to the new object instead of calling
 * them, so no dependency is resolved here. The view model is not in the list because it is not
 * injected, and whoever uses the built factory must supply it. Each get call returns a new factory
 * object.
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

public final class MatchOfTheDayPresenterFactory_Factory implements Factory<MatchOfTheDayPresenterFactory> {
  private final Provider<MatchOfTheDayManager> managerProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;

  private final Provider<MatchOfTheDayCardNavigator> cardNavigatorProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  /**
   * Stores the providers unchanged; null providers are not rejected here and are only passed on.
   */
  public MatchOfTheDayPresenterFactory_Factory(Provider<MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<MatchOfTheDayCardNavigator> cardNavigatorProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider) {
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
  public MatchOfTheDayPresenterFactory get() {
    // Passing providers rather than values lets the built factory obtain its dependencies each
    // time it makes a presenter, instead of reusing instances fetched once when it was created.
    return new MatchOfTheDayPresenterFactory(managerProvider, eosConfigProvider, taxonomyHelperProvider, gameCenterProvider, inventoryManagerProvider, createGameNavigatorProvider, cardNavigatorProvider, settingsNavigatorProvider);
  }

  public static Factory<MatchOfTheDayPresenterFactory> create(
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<MatchOfTheDayCardNavigator> cardNavigatorProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider) {
    // Same as calling the constructor; it only wraps the providers and resolves none.
    return new MatchOfTheDayPresenterFactory_Factory(managerProvider, eosConfigProvider, taxonomyHelperProvider, gameCenterProvider, inventoryManagerProvider, createGameNavigatorProvider, cardNavigatorProvider, settingsNavigatorProvider);
  }
}
