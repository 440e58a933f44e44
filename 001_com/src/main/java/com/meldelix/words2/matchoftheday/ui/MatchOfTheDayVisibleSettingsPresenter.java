/*
 * Settings checkbox for the match-of-the-day visibility notification. The base presenter starts
 * with a default title resource and receives the get use case. When the config supplies a cell
 * title, the title is rebuilt around it. Each click flips the checked flag, saves it through the
 * set use case and refreshes the cell.
 */
package com.meldelix.words2.matchoftheday.ui;

import android.text.TextUtils;

import com.meldelix.words2.matchoftheday.domain.GetMatchOfTheDayVisibleNotifUseCase;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.SetMatchOfTheDayVisibleNotifUseCase;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class MatchOfTheDayVisibleSettingsPresenter extends CheckboxContentPresenter {

    private SetMatchOfTheDayVisibleNotifUseCase setNotifUseCase;

    @Inject
    public MatchOfTheDayVisibleSettingsPresenter(GetMatchOfTheDayVisibleNotifUseCase getNotifUseCase,
                                                 SetMatchOfTheDayVisibleNotifUseCase setNotifUseCase,
                                                 MatchOfTheDayEOSConfig eosConfig) {
        super(R.string.game_settings_motd_default, getNotifUseCase);
        // Only a non-empty config title replaces the default; null or "" keeps the title set by
        // the super call.
        if (!TextUtils.isEmpty(eosConfig.getCellTitle())) {
            title = context.getString(R.string.game_settings_motd, eosConfig.getCellTitle());
            // Refreshes the cell so the new title replaces the default title that is already set.
            updateCellSafe();
        }

        this.setNotifUseCase = setNotifUseCase;
    }

    @Override
    public void onCheckBoxClicked() {
        // The flag is flipped before saving, so the value passed to the use case is the new state,
        // not the old one.
        checked = !checked;
        setNotifUseCase.execute(checked);

        // Refreshes the cell after the save call so the checkbox shows the flipped state.
        updateCellSafe();
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }
}
