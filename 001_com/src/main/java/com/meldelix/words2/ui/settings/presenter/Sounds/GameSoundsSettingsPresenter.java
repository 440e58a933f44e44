/*
 * Presents the game sounds on/off row as a checkbox cell. The constructor hands the label resource
 * and getter use case to the base presenter. A click logs the pre-click state to the taxonomy
 * helper, inverts the inherited checked flag, refreshes the cell with updateCellSafe and saves the
 * new value via the setter use case.
 */
package com.meldelix.words2.ui.settings.presenter.Sounds;

import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetGameSoundsSettingsUseCase;
import com.meldelix.words2.ui.settings.usecase.SetGameSoundsSettingsUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GameSoundsSettingsPresenter extends CheckboxContentPresenter {
    private SetGameSoundsSettingsUseCase setGameSoundsSettingsUseCase;
    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public GameSoundsSettingsPresenter(GetGameSoundsSettingsUseCase ggssuc, SetGameSoundsSettingsUseCase setGameSoundsSettingsUseCase, SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(R.string.game_settings_sounds, ggssuc);
        this.setGameSoundsSettingsUseCase = setGameSoundsSettingsUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        // Called before the flip, so the helper sees the old state: checked true here means the
        // user is turning sounds off.
        this.settingsTaxonomyHelper.onGameSoundCheckboxClick(this.checked);
        this.checked = !this.checked;
        updateCellSafe();
        this.setGameSoundsSettingsUseCase.execute(Boolean.valueOf(this.checked));
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }
}
