/*
 * Binds the word-of-the-day notification toggle to a settings checkbox cell: the superclass
 * receives the label resource and the read use case, and this class flips the state on click,
 * redraws the cell, then passes the new value to the write use case.
 */
package com.meldelix.words2.wordoftheday.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetWOTDNotifToggleUseCase;
import com.meldelix.words2.ui.settings.usecase.SetWOTDNotifToggleUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class WOTDSettingsPresenter extends CheckboxContentPresenter {
    private SetWOTDNotifToggleUseCase notifToggleUseCase;
    private SettingsTaxonomyHelper taxonomyHelper;

    @Inject
    public WOTDSettingsPresenter(GetWOTDNotifToggleUseCase getWOTDNotifToggleUseCase, SetWOTDNotifToggleUseCase setWOTDNotifToggleUseCase, SettingsTaxonomyHelper taxonomyHelper) {
        super(R.string.game_settings_wotd_notifs, getWOTDNotifToggleUseCase);
        this.notifToggleUseCase = setWOTDNotifToggleUseCase;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }

    /**
     * The helper gets the state from before the flip, so a click that turns notifications on
     * reports false; the cell is redrawn before the value is stored.
     */
    @Override
    public void onCheckBoxClicked() {
        this.taxonomyHelper.wotdNotificationClicked(this.checked);
        this.checked = !this.checked;
        this.updateCellSafe();
        this.notifToggleUseCase.execute(this.checked);
    }

}
