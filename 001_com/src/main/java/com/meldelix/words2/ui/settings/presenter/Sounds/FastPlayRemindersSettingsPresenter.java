/*
 * Drives the fast-play reminders checkbox row. The label resource and getter use case go to the
 * base presenter. On each click, the old state is reported to the taxonomy helper, the inherited
 * checked flag is flipped, and the cell is refreshed through updateCellSafe. The new value is then
 * stored through the setter use case.
 */
package com.meldelix.words2.ui.settings.presenter.Sounds;

import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetFastPlayRemindersUseCase;
import com.meldelix.words2.ui.settings.usecase.SetFastPlayRemindersUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FastPlayRemindersSettingsPresenter extends CheckboxContentPresenter {
    private SettingsTaxonomyHelper settingsTaxonomyHelper;
    private SetFastPlayRemindersUseCase setFastPlayRemindersUseCase;

    @Inject
    public FastPlayRemindersSettingsPresenter(GetFastPlayRemindersUseCase gfpruc, SetFastPlayRemindersUseCase setFastPlayRemindersUseCase, SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(R.string.game_settings_fastmode_notifs, gfpruc);
        this.setFastPlayRemindersUseCase = setFastPlayRemindersUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        // The helper gets the value from before the click, so turning the box on reports false.
        this.settingsTaxonomyHelper.onFastPlayReminderCheckboxClick(this.checked);
        this.checked = !this.checked;
        updateCellSafe();
        this.setFastPlayRemindersUseCase.execute(Boolean.valueOf(this.checked));
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }
}
