/*
 * Backs the leaderboard-and-more notification checkbox row. A click flips the inherited checked
 * flag, redraws the cell, and passes the new value to the set use case.
 */
package com.meldelix.words2.ui.settings.presenter.Notifications;

import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.words2.leaderboard.domain.GetLeaderboardAndMoreNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetLeaderboardAndMoreNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LeaderboardAndMoreSettingsPresenter extends CheckboxContentPresenter
{
  private SetLeaderboardAndMoreNotifUseCase setUseCase;

  @Inject
  public LeaderboardAndMoreSettingsPresenter(GetLeaderboardAndMoreNotifUseCase get,
        SetLeaderboardAndMoreNotifUseCase set)
  {
    super(R.string.game_settings_misc_notifs, get);
    this.setUseCase = set;
  }

  @Override
  public void onCheckBoxClicked()
  {
    checked = !checked;
    updateCellSafe();
    // No callback is passed, so the cell keeps the flipped value set above regardless of what the
    // use case does afterwards.
    setUseCase.execute(checked);
  }

  @Override
  public int getBackgroundResource()
  {
    return R.drawable.cell_bg_white_bottom_states;
  }
}
