/*
 * Presents the notification sounds row as a checkbox cell. Unlike the other presenters here, it
 * takes no taxonomy helper. A click only flips the inherited checked flag, refreshes the cell and
 * saves the new value through the setter use case.
 */
package com.meldelix.words2.ui.settings.presenter.Sounds;

import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetNotificationsSoundsSettingsUseCase;
import com.meldelix.words2.ui.settings.usecase.SetNotificationsSoundsSettingsUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class NotificationSoundsSettingsPresenter extends CheckboxContentPresenter {
    private SetNotificationsSoundsSettingsUseCase setNotificationsSoundsSettingsUseCase;

    @Inject
    public NotificationSoundsSettingsPresenter(GetNotificationsSoundsSettingsUseCase gnssuc, SetNotificationsSoundsSettingsUseCase setNotificationsSoundsSettingsUseCase) {
        super(R.string.game_settings_sounds_notifs, gnssuc);
        this.setNotificationsSoundsSettingsUseCase = setNotificationsSoundsSettingsUseCase;
    }

    @Override
    public void onCheckBoxClicked() {
        this.checked = !this.checked;
        updateCellSafe();
        this.setNotificationsSoundsSettingsUseCase.execute(Boolean.valueOf(this.checked));
    }

    @Override
    public int getBackgroundResource() {
        // Uses the top-cell background, while the other rows here use middle or bottom variants.
        return R.drawable.cell_bg_white_top_states;
    }
}
