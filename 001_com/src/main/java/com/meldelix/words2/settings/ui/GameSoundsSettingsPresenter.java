/*
 * Presenter for the game-sounds checkbox row, built on CheckboxContentPresenter with its label
 * string and the get use case that supplies the starting state. A click first reports to the
 * taxonomy helper, then flips the checked flag, refreshes the cell and saves the new value.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.domain.GetGameSoundsSettingsUseCase;
import com.meldelix.words2.ui.settings.usecase.SetGameSoundsSettingsUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GameSoundsSettingsPresenter extends CheckboxContentPresenter {

    private SetGameSoundsSettingsUseCase setGameSoundsSettingsUseCase;
    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public GameSoundsSettingsPresenter(GetGameSoundsSettingsUseCase getUseCase,
                                       SetGameSoundsSettingsUseCase setGameSoundsSettingsUseCase,
                                       SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(R.string.game_settings_sounds, getUseCase);
        this.setGameSoundsSettingsUseCase = setGameSoundsSettingsUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        // The helper gets the value from before the toggle. For example, a click on a checked box
        // passes true here, then checked becomes false and false is saved.
        this.settingsTaxonomyHelper.onGameSoundCheckboxClick(this.checked);
        this.checked = !this.checked;
        updateCellSafe();
        setGameSoundsSettingsUseCase.execute(checked);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }
}
