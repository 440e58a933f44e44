/*
 * Presents the fast play cell in the games list and, on click, requests a random smart-match game.
 * Around the navigator call it forces the fast mode manager's default-to-fast-play setting on.
 * Afterwards it writes back the value it read before the call.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.CreateRandomGameNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FastPlayPresenter extends DefaultPresenter<Void> {

    private CreateRandomGameNavigator createRandomGameNavigator;
    private Words2ZTrackHelper ztrackHelper;

    @Inject
    public FastPlayPresenter(CreateRandomGameNavigator createRandomGameNavigator,
                             Words2ZTrackHelper ztrackHelper) {
        this.createRandomGameNavigator = createRandomGameNavigator;
        this.title = context.getString(R.string.fast_game_mode);
        this.subtitle = context.getString(R.string.fast_mode_featuring_cell_body);
        this.iconResource = R.drawable.icon_fastplay_gameslist;

        this.ztrackHelper = ztrackHelper;
    }

    @Override
    public void onCellClicked() {
        ztrackHelper.countFlowsPersonaPicker("gameslist", "featuring", "click", "fastplay", null);

        // Read before the override so it can be written back after the game request.
        boolean gbftueDefaultToFastPlay = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();
        Words2Application.getInstance().getFastModeManager().setGBDefaultToFastPlay(true);

        // The forced setting holds only during this call; code that reads it after the method
        // returns sees the restored value.
        createRandomGameNavigator.execute(Game.CreateType.FeaturingCellSmartMatch);

        Words2Application.getInstance().getFastModeManager().setGBDefaultToFastPlay(gbftueDefaultToFastPlay);
    }

}
