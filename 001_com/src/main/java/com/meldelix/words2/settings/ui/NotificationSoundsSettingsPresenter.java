/*
 * Presenter for the notification-sounds checkbox row, given its starting state by the get use case
 * through CheckboxContentPresenter. A click flips checked, refreshes the cell, then saves the new
 * value. Unlike the game-sounds row, no taxonomy helper is called.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.ui.settings.usecase.GetNotificationsSoundsSettingsUseCase;
import com.meldelix.words2.settings.domain.SetNotificationsSoundsSettingsUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class NotificationSoundsSettingsPresenter extends CheckboxContentPresenter {
    private SetNotificationsSoundsSettingsUseCase setNotificationsSoundsSettingsUseCase;

    @Inject
    public NotificationSoundsSettingsPresenter(GetNotificationsSoundsSettingsUseCase getUseCase,
                                               SetNotificationsSoundsSettingsUseCase setNotificationsSoundsSettingsUseCase) {
        super(R.string.game_settings_sounds_notifs, getUseCase);
        this.setNotificationsSoundsSettingsUseCase = setNotificationsSoundsSettingsUseCase;
    }

    @Override
    public void onCheckBoxClicked() {
        this.checked = !this.checked;
        updateCellSafe();
        setNotificationsSoundsSettingsUseCase.execute(checked);
    }

    @Override
    public int getBackgroundResource() {
        // Uses the top variant of the white cell background, while the game-sounds row uses the
        // middle one.
        return R.drawable.cell_bg_white_top_states;
    }
}
