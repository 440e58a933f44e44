/*
 * Backs the move notification checkbox row. A click flips the inherited checked flag, redraws the
 * cell at once, and passes the new value to the set use case without a callback.
 */
package com.meldelix.words2.ui.settings.presenter.Notifications;

import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.words2.move.domain.GetMoveNotifToggleDataUseCase;
import com.meldelix.words2.move.domain.SetMoveNotifToggleDataUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class YourMoveSettingsPresenter extends CheckboxContentPresenter
{
  private SetMoveNotifToggleDataUseCase setUseCase;

  @Inject
  public YourMoveSettingsPresenter(GetMoveNotifToggleDataUseCase get, SetMoveNotifToggleDataUseCase set)
  {
    super(R.string.game_settings_move_notifs, get);
    this.setUseCase = set;
  }

  @Override
  public void onCheckBoxClicked()
  {
    checked = !checked;
    // The redraw comes before the use case call, so the row shows the new state before the use
    // case runs.
    updateCellSafe();
    setUseCase.execute(checked);
  }

  @Override
  public int getBackgroundResource()
  {
    return R.drawable.cell_bg_white_top_states;
  }
}
