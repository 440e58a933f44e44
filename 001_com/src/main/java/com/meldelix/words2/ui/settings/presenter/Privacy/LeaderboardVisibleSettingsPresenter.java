/*
 * Drives the leaderboard visibility privacy checkbox, starting from the state of the get use case.
 * Turning visibility on is logged, flipped and saved here. Turning it off goes through the
 * navigator, which receives this presenter as a LeaderboardVisibilityListener.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.navigators.MakeMeVisibleLeaderboardSettingsNavigator;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetLeaderboardVisibleNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetLeaderboardVisibleNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LeaderboardVisibleSettingsPresenter extends CheckboxContentPresenter implements LeaderboardVisibilityListener {
    private SetLeaderboardVisibleNotifUseCase setUseCase;
    private SettingsTaxonomyHelper taxonomyHelper;
    private MakeMeVisibleLeaderboardSettingsNavigator navigator;

    @Inject
    public LeaderboardVisibleSettingsPresenter(GetLeaderboardVisibleNotifUseCase getUseCase,
            SetLeaderboardVisibleNotifUseCase setUseCase, SettingsTaxonomyHelper taxonomyHelper,
            MakeMeVisibleLeaderboardSettingsNavigator navigator) {
        super(R.string.game_settings_leaderboard, getUseCase);
        this.setUseCase = setUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.navigator = navigator;
    }

    @Override
    public void onCheckBoxClicked() {
        // Unlike the contacts cell, the taxonomy event is sent only on the turn-on path below.
        if (checked) {
            // Do not allow the toggle to turn off here
            updateCellSafe();
            this.navigator.execute(LeaderboardVisibleSettingsPresenter.this);
        } else {
            // To turn it on, just do it!
            taxonomyHelper.leaderboardVisibleSetToTrue();
            checked = !checked;
            updateCellSafe();
            // Example: checked false becomes true, so true is saved.
            setUseCase.execute(checked);
        }
    }

    @Override
    public int getBackgroundResource() {
        // Uses the top variant of the white cell backgrounds, while the block list cell uses the
        // bottom one.
        return R.drawable.cell_bg_white_top_states;
    }

    @Override
    public void onLeaderboardVisibilityDisabled() {
        // Flips the flag rather than setting it false. A call while checked is true gives false,
        // but a second call would turn it back to true.
        this.checked = !this.checked;
    }
}
