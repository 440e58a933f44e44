/*
 * Debug button that opens the tileset-completion dialog with fixed sample data at the common
 * rarity. On each click it builds the dialog data and creates a navigator bound to the
 * application's current activity. It then runs the navigator with that data, so any activity
 * change between clicks is picked up.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.customtiles;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogNavigatorFactory;
import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugShowCommonCompletionPresenter extends DebugMenuButtonPresenter {

    private TilesetCompletionDialogNavigatorFactory navigatorFactory;

    private Words2Application application;

    @Inject
    public DebugShowCommonCompletionPresenter(
            TilesetCompletionDialogNavigatorFactory navigatorFactory,
            Words2Application application) {
        super(R.string.debug_custom_tiles_show_common_completion);
        this.navigatorFactory = navigatorFactory;
        this.application = application;
    }

    @Override
    public void onButtonClicked() {
        // Hardcoded common tileset
        TilesetCompletionDialogPresenterData data = TilesetCompletionDialogPresenterData.builder()
                .name("Cantaloupe Argyle")
                .rarity("common")
                .tilesetId("tileset_argyle_orange")
                .build();
        // The activity is looked up at click time rather than stored, so the dialog opens on
        // whatever screen is in front. The navigator is created anew for every click.
        navigatorFactory.create(application.getCurrentActivity()).execute(data);
    }
}
