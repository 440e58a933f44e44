package com.meldelix.wwf3.soloplay.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3DefaultPresenter;

import javax.inject.Inject;

/**
 * Games-list cell presenter that opens solo play; it carries no item data, so its type argument is
 * Void.
 */
public class W3SoloPlayPresenter extends W3DefaultPresenter<Void> {

    private CreateSoloPlayNavigator navigator;
    private Words2ZTrackHelper trackHelper;
    private Words2ConnectivityManager connectivityManager;

    /**
     * Kingdom sent with the click event; stays "gameslist" unless setKingdom is called before the
     * click.
     */
    private String kingdom = "gameslist";

    @Inject
    public W3SoloPlayPresenter(CreateSoloPlayNavigator navigator,
                               Words2ZTrackHelper trackHelper,
                               Words2ConnectivityManager connectivityManager) {
        super();
        this.navigator = navigator;
        this.trackHelper = trackHelper;
        this.connectivityManager = connectivityManager;

        // context is read here after super(), so the base constructor must already have set it or
        // this throws.
        title = context.getString(R.string.create_title_solo_mode);
        subtitle = context.getString(R.string.create_offline_solo_text);
        mIconResource = R.drawable.icon_create_solo;
        // The cell stays usable offline, since solo play is offered whether or not there is a
        // connection.
        showOverlayWhenOffline = false;
        cellGroupColor = R.color.your_move_sidebar_color;
    }

    public void setKingdom(String kingdom) {
        this.kingdom = kingdom;
    }

    @Override
    public void onCellClicked() {
        // Connectivity is sampled at click time, so the event records the state when the tap
        // happened.
        boolean isOnline = connectivityManager.isConnected();
        trackHelper.countFlowsCreateGame(kingdom, "solo_play", "clicked", null,
                isOnline ? "online" : "offline", null, null);
        // The event is sent before navigating, so a click is counted even if navigation fails.
        navigator.execute(13);
    }
}
