/*
 * Provides the dialog instance it was built with, so anything in the subcomponent that needs the
 * view, such as the presenter, gets that same dialog.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomTileGamesListFTUEDxModule {
    CustomTileGamesListFTUEDialogView view;

    CustomTileGamesListFTUEDxModule(CustomTileGamesListFTUEDialogView view) {
        this.view = view;
    }

    @Provides
    CustomTileGamesListFTUEDialogView provideCustomTileGamesListFTUEDialogView() {
        return view;
    }

}
