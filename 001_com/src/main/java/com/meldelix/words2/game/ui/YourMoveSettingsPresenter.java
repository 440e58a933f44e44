/*
 * Settings cell presenter for the move-notification checkbox. The title resource and the read use
 * case go to CheckboxContentPresenter. A click flips the inherited checked flag, redraws the cell
 * and saves the new value through the set use case.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.move.domain.GetMoveNotifToggleDataUseCase;
import com.meldelix.words2.move.domain.SetMoveNotifToggleDataUseCase;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class YourMoveSettingsPresenter extends CheckboxContentPresenter {

    /**
     * Only the write use case is kept here; reading is left to the superclass.
     */
    private SetMoveNotifToggleDataUseCase setMoveNotifToggleDataUseCase;

    @Inject
    public YourMoveSettingsPresenter(GetMoveNotifToggleDataUseCase getMoveNotifToggleDataUseCase,
                                     SetMoveNotifToggleDataUseCase useCase) {
        super(R.string.game_settings_move_notifs, getMoveNotifToggleDataUseCase);
        setMoveNotifToggleDataUseCase = useCase;
    }

    @Override
    public void onCheckBoxClicked() {
        // The local flag is flipped and the cell redrawn before the value is saved, so the cell
        // updates without waiting on the use case.
        checked = !checked;
        updateCellSafe();
        setMoveNotifToggleDataUseCase.execute(checked);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_top_states;
    }

}
