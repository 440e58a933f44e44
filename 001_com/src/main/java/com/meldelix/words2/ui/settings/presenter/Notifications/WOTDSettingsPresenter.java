/*
 * Backs the WOTD notification checkbox row. A click tells the taxonomy helper the state before the
 * click, flips the inherited checked flag, and redraws. It then passes the new value to the set
 * use case without waiting for a result.
 */
package com.meldelix.words2.ui.settings.presenter.Notifications;

import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetWOTDNotifToggleUseCase;
import com.meldelix.words2.ui.settings.usecase.SetWOTDNotifToggleUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class WOTDSettingsPresenter extends CheckboxContentPresenter
{
  private SetWOTDNotifToggleUseCase setUseCase;
  private SettingsTaxonomyHelper taxonomyHelper;

  @Inject
  public WOTDSettingsPresenter(GetWOTDNotifToggleUseCase get, SetWOTDNotifToggleUseCase set,
    SettingsTaxonomyHelper helper)
  {
    super(R.string.game_settings_wotd_notifs, get);
    this.setUseCase = set;
    this.taxonomyHelper = helper;
  }

  @Override
  public void onCheckBoxClicked()
  {
    // The order matters: this runs before the flip, so with checked false the helper receives
    // false while the use case receives true.
    this.taxonomyHelper.wotdNotificationClicked(checked);
    checked = !checked;
    updateCellSafe();
    setUseCase.execute(checked);
  }

  @Override
  public int getBackgroundResource()
  {
    return R.drawable.cell_bg_white_middle_states;
  }
}
