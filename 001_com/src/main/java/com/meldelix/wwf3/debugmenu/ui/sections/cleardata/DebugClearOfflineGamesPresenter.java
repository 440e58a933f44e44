/*
 * Implements a debug-menu button that deletes solo-mode offline games through the injected
 * SoloModeManager and then confirms with a long toast.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.cleardata;

import android.widget.Toast;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.words2.game.domain.SoloModeManager;

import javax.inject.Inject;

public class DebugClearOfflineGamesPresenter extends DebugMenuButtonPresenter {

    public SoloModeManager soloModeManager;

    @Inject
    public DebugClearOfflineGamesPresenter(SoloModeManager soloModeManager) {
        super(R.string.debug_clear_offline_games);
        this.soloModeManager = soloModeManager;
    }

    @Override
    public void onButtonClicked() {
        // Deletion comes first on the calling thread. If it throws, the success toast never shows.
        soloModeManager.deleteOfflineModeGames();
        // The context comes from the base button presenter.
        Toast.makeText(context, R.string.debug_clear_success, Toast.LENGTH_LONG).show();
    }
}
