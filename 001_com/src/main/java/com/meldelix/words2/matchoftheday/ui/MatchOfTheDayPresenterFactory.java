package com.meldelix.words2.matchoftheday.ui;


import com.meldelix.words2.ui.main.gamelist.celldata.MatchOfTheDayPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.MatchOfTheDayViewModel;
import androidx.annotation.NonNull;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.settings.ui.SettingsNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link MatchOfTheDayPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class MatchOfTheDayPresenterFactory {
  /**
   * Providers are kept instead of instances, so every dependency is looked up per create() call,
   * not when this factory is built.
   */
  private final Provider<MatchOfTheDayManager> managerProvider;
  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;
  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  /**
   * Navigators come ready-made from injection here. No activity passes through create(), unlike
   * the navigator factories that take one.
   */
  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;
  private final Provider<MatchOfTheDayCardNavigator> cardNavigatorProvider;
  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  @Inject
  public MatchOfTheDayPresenterFactory(
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<MatchOfTheDayCardNavigator> cardNavigatorProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider) {
    // The number in a failure message is the 1-based position in this constructor's parameter
    // list.
    this.managerProvider = checkNotNull(managerProvider, 1);
    this.eosConfigProvider = checkNotNull(eosConfigProvider, 2);
    this.taxonomyHelperProvider = checkNotNull(taxonomyHelperProvider, 3);
    this.gameCenterProvider = checkNotNull(gameCenterProvider, 4);
    this.inventoryManagerProvider = checkNotNull(inventoryManagerProvider, 5);
    this.createGameNavigatorProvider = checkNotNull(createGameNavigatorProvider, 6);
    this.cardNavigatorProvider = checkNotNull(cardNavigatorProvider, 7);
    this.settingsNavigatorProvider = checkNotNull(settingsNavigatorProvider, 8);
  }

  /**
   * The view model comes from the caller. Everything else is asked from its Provider on every
   * call, so one presenter is built per call.
   */
  public MatchOfTheDayPresenter create(MatchOfTheDayViewModel viewModel) {
    // The view model is argument 1, and the provided ones follow as 2 to 9 in the presenter
    // constructor's order.
    return new MatchOfTheDayPresenter(checkNotNull(viewModel, 1), checkNotNull(managerProvider.get(), 2), checkNotNull(eosConfigProvider.get(), 3), checkNotNull(taxonomyHelperProvider.get(), 4), checkNotNull(gameCenterProvider.get(), 5), checkNotNull(inventoryManagerProvider.get(), 6), checkNotNull(createGameNavigatorProvider.get(), 7), checkNotNull(cardNavigatorProvider.get(), 8), checkNotNull(settingsNavigatorProvider.get(), 9));
  }

  /**
   * Returns the reference unchanged so a check can wrap an argument inline. A null fails at once
   * with NullPointerException.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
