/*
 * Drives the checkbox cell for the misc notifications setting: CheckboxContentPresenter gets the
 * label and the getter use case, and each toggle is saved through the setter use case.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.leaderboard.domain.GetLeaderboardAndMoreNotifUseCase;
import com.meldelix.words2.leaderboard.domain.SetLeaderboardAndMoreNotifUseCase;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LeaderboardAndMoreSettingsPresenter extends CheckboxContentPresenter {

    private SetLeaderboardAndMoreNotifUseCase setNotifUseCase;

    @Inject
    public LeaderboardAndMoreSettingsPresenter(GetLeaderboardAndMoreNotifUseCase getNotifUseCase, SetLeaderboardAndMoreNotifUseCase setNotifUseCase) {
        super(R.string.game_settings_misc_notifs, getNotifUseCase);
        this.setNotifUseCase = setNotifUseCase;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }

    @Override
    public void onCheckBoxClicked() {
        // The flag flips and updateCellSafe runs before the setter, so the setter gets the new
        // value; for example, a box that was off saves true.
        checked = !checked;
        updateCellSafe();
        setNotifUseCase.execute(checked);
    }
}
