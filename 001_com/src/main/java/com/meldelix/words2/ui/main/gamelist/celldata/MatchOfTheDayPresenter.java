/*
 * Drives the Match of the Day cell in the game list, holding the cell's view model and turning
 * taps into tracking calls and navigation. A tap first records the active games, the coin balance
 * and the quantity of the NO_ADS_TEMP inventory item. Then, if the view model carries a discover
 * user with a user record, it either creates a game against that user directly or opens the Match
 * of the Day card, depending on the EOS config flag. setViewModel can swap the view model, and the
 * next tap uses whichever one is current.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayCardData;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayCardNavigator;
import com.meldelix.words2.settings.ui.SettingsNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayViewHolder;

import javax.inject.Inject;

@AutoFactory
public class MatchOfTheDayPresenter extends RecyclerViewPresenter<Void> implements MatchOfTheDayViewHolder.Presenter {
    private final MatchOfTheDayManager matchOfTheDayManager;
    private final MatchOfTheDayEOSConfig eosConfig;
    private MatchOfTheDayViewModel viewModel;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private final GameCenter gameCenter;
    private final InventoryManager inventoryManager;
    private final com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator createGameNavigator;
    private final MatchOfTheDayCardNavigator cardNavigator;
    private final SettingsNavigator settingsNavigator;

    @Inject
    public MatchOfTheDayPresenter(MatchOfTheDayViewModel viewModel, @Provided MatchOfTheDayManager matchOfTheDayManager, @Provided MatchOfTheDayEOSConfig eosConfig,
                                  @Provided MatchOfTheDayTaxonomyHelper taxonomyHelper, @Provided GameCenter gameCenter, @Provided InventoryManager inventoryManager,
                                  @Provided com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator createGameNavigator, @Provided MatchOfTheDayCardNavigator cardNavigator,
                                  @Provided SettingsNavigator settingsNavigator) {
        super(MatchOfTheDayViewHolder.class);
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.eosConfig = eosConfig;
        this.taxonomyHelper = taxonomyHelper;
        this.gameCenter = gameCenter;
        this.inventoryManager = inventoryManager;
        this.createGameNavigator = createGameNavigator;
        this.cardNavigator = cardNavigator;
        this.settingsNavigator = settingsNavigator;
        this.viewModel = viewModel;
    }

    public void setViewModel(MatchOfTheDayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public MatchOfTheDayViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onClickCell() {
        // Tracking runs before the null checks, so it is recorded even when the tap leads to no
        // navigation.
        taxonomyHelper.trackActiveGames(gameCenter.getActiveGames());

        final long coins = inventoryManager.getCoinBalance();
        final long numTransactions = inventoryManager.getInventoryItem(InventoryItemType.NO_ADS_TEMP).quantity();
        taxonomyHelper.trackCellClickAdsFree(coins, numTransactions);

        DiscoverUser discoverUser = viewModel.getDiscoverUser();
        if (discoverUser != null) {
            User user = discoverUser.getUser();
            if (user != null) {
                // When the config disables the new game dialog, a game is created at once with the
                // device's default game language and the "motd" string. Otherwise the card
                // navigator receives the whole discover user.
                if (eosConfig.getDisableNewGameDialog()) {
                    com.meldelix.words2.game.ui.CreateGameAgainstUserData data = com.meldelix.words2.game.ui.CreateGameAgainstUserData.create(user.getUserId(),
                            GameCreateType.Motd, LocalizationManager.getDeviceDefaultGameLanguage(), "motd");
                    createGameNavigator.execute(data);
                } else {
                    MatchOfTheDayCardData data = MatchOfTheDayCardData.create(discoverUser);
                    cardNavigator.execute(data);
                }
            }
        }
    }

    @Override
    public void onClickSettings() {
        settingsNavigator.execute(1);
    }
}
