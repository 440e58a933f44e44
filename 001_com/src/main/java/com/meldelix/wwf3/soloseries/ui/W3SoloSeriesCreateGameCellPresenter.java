package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import javax.inject.Inject;

/**
 * Cell on the create-game screen that opens the solo series. Title, subtitle and icon are fixed in
 * the constructor, so every instance shows the same content.
 */
public class W3SoloSeriesCreateGameCellPresenter extends DefaultPresenter<Void> {
    private W3SoloSeriesNavigator navigator;
    private W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private W3SoloSeriesEOSConfig eosConfig;
    private SoloSeriesUIStateManager uiStateManager;
    private SoloSeriesStateManager stateManager;

    @Inject
    public W3SoloSeriesCreateGameCellPresenter(W3SoloSeriesNavigator navigator, W3SoloSeriesTaxonomyHelper taxonomyHelper,
                                               W3SoloSeriesEOSConfig eosConfig, SoloSeriesUIStateManager uiStateManager, SoloSeriesStateManager stateManager) {

        this.navigator = navigator;
        this.taxonomyHelper = taxonomyHelper;
        this.eosConfig = eosConfig;
        this.uiStateManager = uiStateManager;
        this.stateManager = stateManager;

        // context is read here, inside the constructor, so it must already be set by the time
        // DefaultPresenter's constructor returns.
        title = context.getString(R.string.fab_solo_progression);
        subtitle = context.getString(R.string.solo_progression_subtext);
        mIconResource = R.drawable.icon_solo_series;
        showOverlayWhenOffline = false;
        setImagePadding(R.dimen.sp_create_game_cell_margin);
    }

    @Override
    public void onCellClicked() {
        // The click is tracked before navigating, with the current or next event string taken at
        // click time.
        taxonomyHelper.trackCreateGameScreenClicked(stateManager.getCurrentOrNextEventString());
        // Having already viewed the create-game tooltip marks this click as a reminder click. The
        // same flag goes to the config and decides whether the extra reminder event is tracked.
        boolean showReminder = uiStateManager.hasViewedCreateGameTooltip();
        eosConfig.setClickFlowCreateGame(showReminder);
        if (showReminder) {
            taxonomyHelper.trackFTUEReminderClick();
        }
        // Navigation runs last, after tracking and the config update, so those steps see the state
        // from before the navigation.
        navigator.execute(null);
    }

    /**
     * Counts one more reminder view. This method changes only the UI state manager, not this cell.
     */
    public void setShowHelp() {
        uiStateManager.incrementReminderViews();
    }
}
