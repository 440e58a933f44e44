/*
 * Presents the match-of-the-day cell in a recycler list and reacts to its taps. A tap on the cell
 * first records the active games and the player's coin and no-ads-token balances. Then, if the
 * view model holds a DiscoverUser that has a User, it either starts a game against that user at
 * once or opens a profile card, depending on the config flag. A tap on settings is passed to the
 * settings navigator. The view model can be replaced after construction, so the same presenter can
 * be rebound to another item.
 */
package com.meldelix.words2.matchoftheday.ui;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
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

import javax.inject.Inject;

@AutoFactory
public class MatchOfTheDayPresenter extends RecyclerViewPresenter<Void> implements MatchOfTheDayViewHolder.Presenter {

  @NonNull private final MatchOfTheDayManager manager;
  @NonNull private final MatchOfTheDayEOSConfig eosConfig;
  @NonNull private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
  @NonNull private final GameCenter gameCenter;
  @NonNull private final InventoryManager inventoryManager;

  @NonNull private final CreateGameAgainstUserNavigator createGameNavigator;
  @NonNull private final MatchOfTheDayCardNavigator cardNavigator;
  @NonNull private final SettingsNavigator settingsNavigator;

  /**
   * Not final because setViewModel replaces it; getViewModel and onClickCell read whichever model
   * was set last.
   */
  @NonNull
  private MatchOfTheDayViewModel viewModel;

  @Inject
  public MatchOfTheDayPresenter(@NonNull MatchOfTheDayViewModel viewModel,
                                @Provided @NonNull MatchOfTheDayManager manager,
                                @Provided @NonNull MatchOfTheDayEOSConfig eosConfig,
                                @Provided @NonNull MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                @Provided @NonNull GameCenter gameCenter,
                                @Provided @NonNull InventoryManager inventoryManager,
                                @Provided @NonNull CreateGameAgainstUserNavigator createGameNavigator,
                                @Provided @NonNull MatchOfTheDayCardNavigator cardNavigator,
                                @Provided @NonNull SettingsNavigator settingsNavigator) {
    super(MatchOfTheDayViewHolder.class);
    this.manager = manager;
    this.eosConfig = eosConfig;
    this.taxonomyHelper = taxonomyHelper;
    this.gameCenter = gameCenter;
    this.inventoryManager = inventoryManager;
    this.createGameNavigator = createGameNavigator;
    this.cardNavigator = cardNavigator;
    this.settingsNavigator = settingsNavigator;
    this.viewModel = viewModel;
  }

  public void setViewModel(@NonNull MatchOfTheDayViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @NonNull
  @Override
  public MatchOfTheDayViewModel getViewModel() {
    return viewModel;
  }

  @Override
  public void onClickCell() {
    // Tracking runs before the null checks below, so a tap is recorded even when the view model
    // has no user and nothing else happens.
    taxonomyHelper.trackActiveGames(gameCenter.getActiveGames());
    long coins = inventoryManager.getCoinBalance();
    long tokens = inventoryManager.getInventoryItem(InventoryItemType.NO_ADS_TEMP).quantity();
    taxonomyHelper.trackCellClickAdsFree(coins, tokens);

    final DiscoverUser discoverUser = viewModel.getDiscoverUser();
    if (discoverUser == null) {
      return;
    }

    final User user = discoverUser.getUser();
    if (user == null) {
      return;
    }

    // With the flag set, a game is created directly for the user's id with the Motd create type,
    // the device default game language and the "motd" label. Otherwise the whole DiscoverUser is
    // wrapped in card data and handed to the card navigator.
    if (eosConfig.getDisableNewGameDialog()) {
      // If dialog disabled, create game
      final CreateGameAgainstUserData data = CreateGameAgainstUserData.create(user.getUserId(), GameCreateType.Motd,
          LocalizationManager.getDeviceDefaultGameLanguage(), "motd");
      createGameNavigator.execute(data);
    } else {
      // If dialog enabled, show dialog
      final MatchOfTheDayCardData data = MatchOfTheDayCardData.create(discoverUser);
      cardNavigator.execute(data);
    }
  }

  @Override
  public void onClickSettings() {
    settingsNavigator.execute(1);
  }

}
