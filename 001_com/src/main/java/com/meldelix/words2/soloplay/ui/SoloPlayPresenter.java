package com.meldelix.words2.soloplay.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Cell presenter for the solo play entry on the create game list; it stays fully active when
 * offline.
 */
public class SoloPlayPresenter extends DefaultPresenter<Void> {

    private CreateSoloPlayNavigator createSoloPlayNavigator;
    private Words2ZTrackHelper trackHelper;
    private Words2ConnectivityManager connectivityManager;

    /**
     * Analytics context sent with each click; it stays "gameslist" unless setKingdom overrides it.
     */
    private String kingdom = "gameslist";

    @Inject
    public SoloPlayPresenter(CreateSoloPlayNavigator createSoloPlayNavigator,
                                 Words2ZTrackHelper trackHelper,
                                 Words2ConnectivityManager connectivityManager) {
        this.createSoloPlayNavigator = createSoloPlayNavigator;
        this.trackHelper = trackHelper;
        this.connectivityManager = connectivityManager;

        // Reads context inside the constructor, so DefaultPresenter must have set it before this
        // point.
        title = context.getString(R.string.create_title_solo_mode);
        subtitle = context.getString(R.string.create_offline_solo_text);
        mIconResource = R.drawable.icon_create_solo;
        // Keeps the offline overlay off, so solo play can still be started without a connection.
        showOverlayWhenOffline = false;
    }

    public void setKingdom(String kingdom) {
        this.kingdom = kingdom;
    }

    @Override
    public void onCellClicked() {
        // The connectivity state is read once, at click time, and only feeds the analytics label.
        boolean isConnected = connectivityManager.isConnected();

        trackHelper.countFlowsCreateGame(
                this.kingdom,
                "solo_play",
                "clicked",
                null,
                isConnected ? "online" : "offline",
                null, null);

        // Tracking is sent before navigation, so the click is counted even if navigation fails.
        createSoloPlayNavigator.execute(Integer.valueOf(13));
    }
}
