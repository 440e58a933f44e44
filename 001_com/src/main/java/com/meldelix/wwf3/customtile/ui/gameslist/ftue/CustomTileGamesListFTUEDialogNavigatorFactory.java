/*
 * Builds a new CustomTileGamesListFTUEDialogNavigator on each create call, for an activity the
 * caller picks at that time, while the factory itself is injectable and holds no state.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class CustomTileGamesListFTUEDialogNavigatorFactory {
    @Inject
    public CustomTileGamesListFTUEDialogNavigatorFactory() {}

    public final CustomTileGamesListFTUEDialogNavigator create(Words2UXBaseActivity activity) {
        return new CustomTileGamesListFTUEDialogNavigator(
                activity);
    }
}
