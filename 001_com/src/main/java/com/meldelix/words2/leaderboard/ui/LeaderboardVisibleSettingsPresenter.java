/*
 * Drives the leaderboard visibility checkbox cell, which sits at the top of its group. Turning
 * visibility on is saved at once. Turning it off goes through
 * MakeMeVisibleLeaderboardSettingsNavigator, which asks for confirmation and calls back through
 * LeaderboardVisibilityListener once the setter reports a result.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.leaderboard.domain.GetLeaderboardVisibleNotifUseCase;
import com.meldelix.words2.leaderboard.domain.SetLeaderboardVisibleNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LeaderboardVisibleSettingsPresenter extends CheckboxContentPresenter implements LeaderboardVisibilityListener {

    private SetLeaderboardVisibleNotifUseCase setNotifUseCase;
    private SettingsTaxonomyHelper taxonomyHelper;
    private MakeMeVisibleLeaderboardSettingsNavigator navigator;

    @Inject
    public LeaderboardVisibleSettingsPresenter(GetLeaderboardVisibleNotifUseCase getNotifUseCase,
                                               SetLeaderboardVisibleNotifUseCase setNotifUseCase,
                                               SettingsTaxonomyHelper taxonomyHelper,
                                               MakeMeVisibleLeaderboardSettingsNavigator navigator) {
        super(R.string.game_settings_leaderboard, getNotifUseCase);

        this.setNotifUseCase = setNotifUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.navigator = navigator;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_top_states;
    }

    @Override
    public void onCheckBoxClicked() {
        // In this branch checked is not changed; it flips only when the navigator calls
        // onLeaderboardVisibilityDisabled, so a cancelled dialog leaves the box on.
        if (checked) {         // if ON, displays opt out settings dialog
            updateCellSafe();
            navigator.execute(this);
        } else {                // if OFF, user is wanting to opt in
            // Opt-in path: logs the change, flips false to true, refreshes the cell and saves
            // true.
            taxonomyHelper.leaderboardVisibleSetToTrue();
            checked = !checked;
            updateCellSafe();
            setNotifUseCase.execute(checked);
        }
    }

    @Override
    public void onLeaderboardVisibilityDisabled() {
        // Toggles rather than sets false, so it relies on checked still being true when the
        // navigator calls it.
        checked = !checked;
    }
}
