/*
 * Backs the fast-play reminders checkbox in settings. The base presenter gets the title and the
 * get use case, and each click logs the state, flips the flag, redraws the cell and saves the new
 * value.
 */
package com.meldelix.words2.fastmode.ui;

import com.meldelix.words2.fastmode.domain.GetFastPlayRemindersUseCase;
import com.meldelix.words2.ui.settings.usecase.SetFastPlayRemindersUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FastPlayRemindersSettingsPresenter extends CheckboxContentPresenter {

  private SetFastPlayRemindersUseCase setFastPlayRemindersUseCase;
  private SettingsTaxonomyHelper mSettingsTaxonomyHelper;

  @Inject
  public FastPlayRemindersSettingsPresenter(GetFastPlayRemindersUseCase getFastPlayRemindersUseCase,
      SetFastPlayRemindersUseCase setFastPlayRemindersUseCase,
      SettingsTaxonomyHelper settingsTaxonomyHelper) {
    super(R.string.game_settings_fastmode_notifs, getFastPlayRemindersUseCase);
    this.setFastPlayRemindersUseCase = setFastPlayRemindersUseCase;
    mSettingsTaxonomyHelper = settingsTaxonomyHelper;
  }

  @Override
  public void onCheckBoxClicked() {
    // The helper receives the state from before the flip. The redraw and the save both run after
    // the flip, so both see the new value.
    mSettingsTaxonomyHelper.onFastPlayReminderCheckboxClick(checked);
    this.checked = !this.checked;
    updateCellSafe();
    setFastPlayRemindersUseCase.execute(this.checked);
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_middle_states;
  }
}
