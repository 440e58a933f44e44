/*
 * Presents the co-op entry cell of the find-more-games dialog. Its title and description come from
 * the co-op EOS config, its avatar is a fixed drawable without a profile frame, and a tap opens
 * the co-op join dialog for a lightning round. The constructor stores the injected dependencies
 * before it calls setValues(). A tap does nothing once the interactor reference yields null.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesCellPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigator;

@AutoFactory
public class FindMoreGamesCoopCellPresenter extends FindMoreGamesCellPresenter {

    private CoopEOSConfig eosConfig;
    private CoopJoinGameDialogNavigator joinGameDialogNavigator;
    private CoopTaxonomyHelper taxonomyHelper;

    public FindMoreGamesCoopCellPresenter(@Provided CoopJoinGameDialogNavigator joinGameDialogNavigator,
        @Provided CoopEOSConfig eosConfig,
        @Provided CoopTaxonomyHelper taxonomyHelper) {
        super(false);
        // cellType is passed to the interactor on a tap, which tells the dialog which cell was
        // pressed.
        this.cellType = FindMoreGamesCellType.COOP;
        this.eosConfig = eosConfig;
        this.taxonomyHelper = taxonomyHelper;
        this.joinGameDialogNavigator = joinGameDialogNavigator;

        // This call runs last so that eosConfig, which getTitle and getDescription dereference, is
        // already assigned if setValues reaches those getters.
        setValues();
    }

    @Override
    public String getTitle() {
        return eosConfig.getFeatureTitle();
    }

    @Override
    public String getDescription() {
        return eosConfig.getFeatureDescription();
    }

    @Override
    public AvatarViewData getAvatarData() {
        return getAvatarViewDataBuilder()
            .avatarResource(R.drawable.icon_create_coop)
            .shouldShowProfileFrame(false)
            .build();
    }

    @Override
    public void onCTAClicked() {
        // When get() returns null the whole tap is dropped: no dialog opens, no tracking event is
        // sent and no interactor callback runs.
        Interactor interactor = interactorRef.get();
        if (interactor != null) {
            joinGameDialogNavigator.execute(CoopJoinGameDialogNavigator.CoopJoinGameDialogNavigatorData.builder()
                .sourceType(CoopJoinGameDialogNavigator.SourceType.ENTRY_POINTS)
                .coopGameType(CoopGameType.LIGHTNING_ROUND)
                .build());

            // This uses the same "noturn_ux" source and lightning-round type as the "viewed" event
            // that the dialog presenter logs for this cell.
            taxonomyHelper.trackEntryPointInteractions("noturn_ux",
                "clicked", CoopGameType.LIGHTNING_ROUND);

            interactor.onCTAClicked(cellType);
        }
    }
}
