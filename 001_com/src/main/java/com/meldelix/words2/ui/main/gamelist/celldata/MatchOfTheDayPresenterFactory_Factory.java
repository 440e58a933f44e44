/*
 * Supplies MatchOfTheDayPresenterFactory instances to Dagger from eight providers, one for each
 * injected dependency of MatchOfTheDayPresenter. Unlike the other factories here, get() passes the
 * Provider objects themselves rather than their values, so nothing is resolved in this class;
 * resolving them is left to MatchOfTheDayPresenterFactory. The constructor, create and get() all
 * list the providers in the same order, and that order must keep matching the receiving
 * constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.gameslist.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.navigators.CreateGameAgainstUserNavigator;
import com.meldelix.words2.navigators.MatchOfTheDayCardNavigator;
import com.meldelix.words2.navigators.SettingsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayPresenterFactory_Factory implements Factory<MatchOfTheDayPresenterFactory> {
  private final Provider<MatchOfTheDayManager> managerProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;

  private final Provider<MatchOfTheDayCardNavigator> cardNavigatorProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  public MatchOfTheDayPresenterFactory_Factory(
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<MatchOfTheDayCardNavigator> cardNavigatorProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider) {
    // These assertions run only when enabled; otherwise a null provider is stored and handed on as
    // null to MatchOfTheDayPresenterFactory.
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert inventoryManagerProvider != null;
    this.inventoryManagerProvider = inventoryManagerProvider;
    assert createGameNavigatorProvider != null;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    assert cardNavigatorProvider != null;
    this.cardNavigatorProvider = cardNavigatorProvider;
    assert settingsNavigatorProvider != null;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
  }

  @Override
  public final MatchOfTheDayPresenterFactory get() {
    // Each get() builds a new MatchOfTheDayPresenterFactory, but every one of them receives these
    // same provider instances rather than copies or resolved values.
    return new MatchOfTheDayPresenterFactory(
        managerProvider,
        eosConfigProvider,
        taxonomyHelperProvider,
        gameCenterProvider,
        inventoryManagerProvider,
        createGameNavigatorProvider,
        cardNavigatorProvider,
        settingsNavigatorProvider);
  }

  /**
   * Same as calling the constructor, returned under the Factory interface so callers need no
   * knowledge of the concrete class.
   */
  public static Factory<MatchOfTheDayPresenterFactory> create(
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<MatchOfTheDayCardNavigator> cardNavigatorProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider) {
    return new MatchOfTheDayPresenterFactory_Factory(
        managerProvider,
        eosConfigProvider,
        taxonomyHelperProvider,
        gameCenterProvider,
        inventoryManagerProvider,
        createGameNavigatorProvider,
        cardNavigatorProvider,
        settingsNavigatorProvider);
  }
}
