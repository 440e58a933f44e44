/*
 * Builds MatchOfTheDayPresenter for Dagger through its @Inject constructor, holding a
 * MembersInjector plus nine providers, including one for the view model. Each get() resolves all
 * nine providers, calls the presenter constructor, then runs members injection on the new instance
 * before returning it. Nothing is cached, so every call yields a new presenter whose view model
 * comes from viewModelProvider; callers can still replace it later with setViewModel. The argument
 * order in the constructor, create and get() must match MatchOfTheDayPresenter's constructor.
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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchOfTheDayPresenter_Factory implements Factory<MatchOfTheDayPresenter> {
  private final MembersInjector<MatchOfTheDayPresenter> membersInjector;

  /**
   * Here the view model comes from injection, whereas the AutoFactory route takes it from the
   * caller.
   */
  private final Provider<MatchOfTheDayViewModel> viewModelProvider;

  private final Provider<MatchOfTheDayManager> managerProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;

  private final Provider<MatchOfTheDayCardNavigator> cardNavigatorProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  public MatchOfTheDayPresenter_Factory(
      MembersInjector<MatchOfTheDayPresenter> membersInjector,
      Provider<MatchOfTheDayViewModel> viewModelProvider,
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<MatchOfTheDayCardNavigator> cardNavigatorProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider) {
    // These assertions run only when enabled, so a null provider otherwise surfaces as a
    // NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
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
  public final MatchOfTheDayPresenter get() {
    // Providers are asked in argument order, view model first; if one throws, the later ones are
    // never asked and no presenter is made or injected.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MatchOfTheDayPresenter(
            viewModelProvider.get(),
            managerProvider.get(),
            eosConfigProvider.get(),
            taxonomyHelperProvider.get(),
            gameCenterProvider.get(),
            inventoryManagerProvider.get(),
            createGameNavigatorProvider.get(),
            cardNavigatorProvider.get(),
            settingsNavigatorProvider.get()));
  }

  /**
   * Entry point with the same parameters as the constructor, returning the result typed as
   * Factory.
   */
  public static Factory<MatchOfTheDayPresenter> create(
      MembersInjector<MatchOfTheDayPresenter> membersInjector,
      Provider<MatchOfTheDayViewModel> viewModelProvider,
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<MatchOfTheDayCardNavigator> cardNavigatorProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider) {
    return new MatchOfTheDayPresenter_Factory(
        membersInjector,
        viewModelProvider,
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
