/*
 * Backs the settings checkbox row for the weekly challenge notification toggle. A click flips the
 * inherited checked flag and hands the new value to the set use case. That use case's callback
 * writes back the value it returns and redraws the cell.
 */
package com.meldelix.words2.ui.settings.presenter.Challenge;

import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetWeeklyChallengeNotifToggleUseCase;
import com.meldelix.words2.weeklychallenge.domain.SetWeeklyChallengeNotifToggleUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class WeeklyChallengeSettingsPresenter extends CheckboxContentPresenter
{
  private SetWeeklyChallengeNotifToggleUseCase setUseCase;

  @Inject
  public WeeklyChallengeSettingsPresenter(GetWeeklyChallengeNotifToggleUseCase get, SetWeeklyChallengeNotifToggleUseCase set)
  {
    super(R.string.game_settings_weekly_challenge_notifs, get);
    this.setUseCase = set;
  }

  @Override
  public void onCheckBoxClicked()
  {
    checked = !checked;
    // No redraw happens before this call, so the cell shows the new state only once the callback
    // runs applyToggleResult with the returned value.
    setUseCase.execute(checked, response -> applyToggleResult(this, response));
  }

  public static void applyToggleResult(WeeklyChallengeSettingsPresenter weeklyChallengeSettingsPresenter, Boolean response)
  {
    weeklyChallengeSettingsPresenter.checked = response;
    weeklyChallengeSettingsPresenter.updateCellSafe();
  }

  @Override
  public int getBackgroundResource()
  {
    return R.drawable.cell_bg_white_states;
  }
}
