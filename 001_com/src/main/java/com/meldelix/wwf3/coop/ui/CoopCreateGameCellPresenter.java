package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import javax.inject.Inject;

/**
 * The co-op row of the create-game list. It is offered while the co-op feature and its create-game
 * cell are on, and opens the co-op join dialog for a lightning round, as the other co-op entry
 * points do.
 */
public class CoopCreateGameCellPresenter extends DefaultPresenter<Void> {
    private final CoopManager coopManager;
    private final CoopEOSConfig coopEOSConfig;
    private final CoopTaxonomyHelper taxonomyHelper;
    private final CoopJoinGameDialogNavigator joinGameDialogNavigator;

    @Inject
    public CoopCreateGameCellPresenter(CoopManager coopManager,
                                       CoopEOSConfig coopEOSConfig,
                                       CoopTaxonomyHelper taxonomyHelper,
                                       CoopJoinGameDialogNavigator joinGameDialogNavigator) {
        this.coopManager = coopManager;
        this.coopEOSConfig = coopEOSConfig;
        this.taxonomyHelper = taxonomyHelper;
        this.joinGameDialogNavigator = joinGameDialogNavigator;

        // Title and subtitle are read once, at construction. A config change reaches them only
        // when a new presenter is built, unlike shouldShow.
        title = coopEOSConfig.getFeatureTitle();
        subtitle = coopEOSConfig.getFeatureDescription();
    }

    /**
     * Read each time the list is built, so a config change shows or hides the row on the next
     * build.
     */
    public boolean shouldShow() {
        // Both the feature switch and the create-game cell switch must be on. Either one off hides
        // the row.
        return coopManager.isCoopFeatureEnabled() && coopEOSConfig.isCreateGameCellEnabled();
    }

    @Override
    public void onCellClicked() {
        // The click is recorded under the "create_game" entry point before the dialog is opened.
        // This row always uses the lightning-round game type.
        taxonomyHelper.trackEntryPointInteractions("create_game", "clicked", CoopGameType.LIGHTNING_ROUND);
        joinGameDialogNavigator.execute(CoopJoinGameDialogNavigator.CoopJoinGameDialogNavigatorData.builder()
                .sourceType(CoopJoinGameDialogNavigator.SourceType.ENTRY_POINTS)
                .coopGameType(CoopGameType.LIGHTNING_ROUND)
                .build());
    }
}
