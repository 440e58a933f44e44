/*
 * Presents the solo play cell in the game list. A click notifies Words2Config, logs a create-game
 * flow tagged with the kingdom and whether the device is online, and then starts solo play through
 * CreateSoloPlayNavigator. The cell has no offline overlay.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SoloPlayPresenter extends DefaultPresenter<Void>
{
    private CreateSoloPlayNavigator navigator;

    /**
     * Defaults to "gameslist" and is sent as the first analytics argument. setKingdom must be
     * called before a click to change it.
     */
    private String kingdom = "gameslist";
    private Words2ZTrackHelper trackHelper;
    private Words2ConnectivityManager connectivityManager;

    @Inject
    public SoloPlayPresenter(CreateSoloPlayNavigator navigator,
                             Words2ZTrackHelper trackHelper,
                             Words2ConnectivityManager connectivityManager)
    {
        super();
        this.navigator = navigator;
        this.trackHelper = trackHelper;
        this.connectivityManager = connectivityManager;
        this.title = this.context.getString(R.string.create_title_solo_mode);
        this.subtitle = this.context.getString(R.string.create_offline_solo_text);
        this.iconResource = R.drawable.icon_create_solo;
        this.showOverlayWhenOffline = false;
    }

    public void setKingdom(String kingdom)
    {
        this.kingdom = kingdom;
    }

    @Override
    public void onCellClicked()
    {
        Words2Config.onSoloModeClicked();

        // Connectivity is read at click time, so the logged "online" or "offline" reflects the
        // moment of the tap.
        boolean isOn = this.connectivityManager.isConnected();
        this.trackHelper.countFlowsCreateGame(kingdom, "solo_play", "clicked", null, isOn ? "online" : "offline", null, null);
        // This passes the same Integer 13 that the tablet solo cell uses.
        this.navigator.execute(Integer.valueOf(13));
    }
}
