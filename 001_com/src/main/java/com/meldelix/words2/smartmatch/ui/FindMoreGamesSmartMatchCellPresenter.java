/*
 * Presents the smart-match cell of the find-more-games dialog. Its title, description and avatar
 * come from fixed string and drawable resources. A click starts a random-opponent game through the
 * navigator and then reports the click to the interactor. The dialog type is injected once and
 * decides which game-create type that navigation uses, while the enabled flag goes to the base
 * class.
 */
package com.meldelix.words2.smartmatch.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesCellPresenter;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter.FindMoreGamesDialogType;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Presenter for Smart Match Cell in the Find More games Dialog
 */

@AutoFactory
public class FindMoreGamesSmartMatchCellPresenter extends FindMoreGamesCellPresenter {

    /**
     * Fixed at construction; onCTAClicked compares it with REACT, so every other dialog type gets
     * the game-list smart-match create type.
     */
    private final FindMoreGamesDialogType dialogType;
    private final CreateRandomGameNavigator navigator;

    @Inject
    public FindMoreGamesSmartMatchCellPresenter(@Provided CreateRandomGameNavigator navigator,
                                                @Provided FindMoreGamesDialogType dialogType,
                                                boolean isEnabled) {
        super(isEnabled);
        this.dialogType = dialogType;
        this.navigator = navigator;

        this.cellType = FindMoreGamesCellType.SMART_MATCH;
        setValues();

    }

    @Override
    public String getTitle() {
        return context.getString(R.string.create_smart_match);
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.create_smart_match_msg);
    }

    @Override
    public AvatarViewData getAvatarData() {
        return getAvatarViewDataBuilder().avatarResource(R.drawable.icon_create_random_opponent).build();
    }

    @Override
    public void onCTAClicked() {
        // When the interactor reference yields null, the click is ignored entirely: no game is
        // created and nothing is reported.
        Interactor interactor = interactorRef.get();
        if(interactor != null) {
            // The create type depends on which dialog the cell is shown in
            navigator.execute(dialogType == FindMoreGamesDialogType.REACT ? GameCreateType.LapserUx : GameCreateType.NoTurnUXGameslistSmartMatch);
            interactor.onCTAClicked(cellType);
        }
    }

}
