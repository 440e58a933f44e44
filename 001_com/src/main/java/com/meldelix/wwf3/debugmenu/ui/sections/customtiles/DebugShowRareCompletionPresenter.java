/*
 * Debug button that opens the tileset-completion dialog with fixed sample data at the rare rarity.
 * It uses the same dialog navigator as the common-completion button. The only difference in data
 * is the rarity string, which lets the two rarity variants of the dialog be compared side by side.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.customtiles;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogNavigatorFactory;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugShowRareCompletionPresenter extends DebugMenuButtonPresenter {

    private TilesetCompletionDialogNavigatorFactory navigatorFactory;

    private Words2Application application;

    @Inject
    public DebugShowRareCompletionPresenter(
            TilesetCompletionDialogNavigatorFactory navigatorFactory,
            Words2Application application) {
        super(R.string.debug_custom_tiles_show_rare_completion);
        this.navigatorFactory = navigatorFactory;
        this.application = application;
    }

    @Override
    public void onButtonClicked() {
        // Hardcoded rare tileset
        TilesetCompletionDialogPresenterData data = TilesetCompletionDialogPresenterData.builder()
                .name("Cantaloupe Argyle")
                .rarity("rare")
                .tilesetId("tileset_argyle_orange")
                .build();
        // The navigator is built from the activity that is current at click time and receives the
        // rare-rarity data. The name and tileset id match the common button's data exactly.
        navigatorFactory.create(application.getCurrentActivity()).execute(data);
    }
}
