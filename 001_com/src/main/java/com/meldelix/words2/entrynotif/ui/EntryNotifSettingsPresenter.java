/*
 * Presenter for the online-friends notification checkbox cell: the base class gets the label
 * string and the getter use case. A click logs the current state, flips it, redraws the cell and
 * then persists the new value through the setter use case.
 */
package com.meldelix.words2.entrynotif.ui;

import androidx.annotation.DrawableRes;

import com.meldelix.words2.entrynotif.domain.GetEntryNotifEnabledUseCase;
import com.meldelix.words2.entrynotif.domain.SetEntryNotifEnabledUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class EntryNotifSettingsPresenter extends CheckboxContentPresenter {

    private SetEntryNotifEnabledUseCase setEntryNotifUseCase;
    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public EntryNotifSettingsPresenter(
            GetEntryNotifEnabledUseCase getEntryNotifUseCase,
            SetEntryNotifEnabledUseCase setEntryNotifUseCase,
            SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(R.string.game_settings_online_friends_notifs, getEntryNotifUseCase);
        this.setEntryNotifUseCase = setEntryNotifUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        // Analytics receive the value before the flip, i.e. the state the user is leaving.
        settingsTaxonomyHelper.onlineFriendsNotificationClicked(checked);
        checked = !checked;
        // The cell is redrawn before the write starts, so it shows the new state whatever execute
        // later does; the stored value is not read back here.
        updateCellSafe();
        setEntryNotifUseCase.execute(checked);
    }

    @Override
    public @DrawableRes int getBackgroundResource() {
        return R.drawable.cell_bg_white_bottom_states;
    }
}
