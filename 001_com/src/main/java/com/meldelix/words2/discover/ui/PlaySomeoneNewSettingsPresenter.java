/*
 * Drives the settings checkbox for Play Someone New notifications. Turning it on flips the local
 * state at once, records the change through the taxonomy helper and saves it with the set use
 * case, which calls back to undo the flip on failure. Turning it off is handed to the navigator,
 * with this presenter passed as its DiscoverListener.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.GetPlaySomeoneNewNotifUseCase;
import com.meldelix.words2.discover.domain.SetPlaySomeoneNewNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PlaySomeoneNewSettingsPresenter extends CheckboxContentPresenter implements DiscoverListener {
    private SetPlaySomeoneNewNotifUseCase setNotifUseCase;
    private SettingsTaxonomyHelper taxonomyHelper;
    private PlaySomeoneNewSettingsNavigator navigator;

    @Inject
    public PlaySomeoneNewSettingsPresenter(GetPlaySomeoneNewNotifUseCase getNotifUseCase,
                                SetPlaySomeoneNewNotifUseCase setNotifUseCase,
                                SettingsTaxonomyHelper taxonomyHelper,
                                PlaySomeoneNewSettingsNavigator navigator,
                                DiscoverEOSConfig eosConfig) {
        super(R.string.settings_play_someone_new, getNotifUseCase);

        this.setNotifUseCase = setNotifUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.navigator = navigator;

        // Replaces the title set by the superclass with the same string resource formatted with
        // the configured feature name.
        this.title = context.getString(R.string.settings_play_someone_new, eosConfig.getFeatureName());
    }

    @Override
    public void onCheckBoxClicked() {
        // checked still holds the value from before the click, so true means the user is
        // unchecking. The flag is left unchanged here for the navigator flow.
        if (checked) {
            this.updateCellSafe();
            this.navigator.execute(this);
        } else {
            taxonomyHelper.discoverEnabled();
            // This is an optimistic update: the cell shows the new state before the save finishes.
            // For example, false becomes true at once and goes back to false only if
            // onCheckedLoaded receives false.
            this.checked = !this.checked;
            this.updateCellSafe();
            setNotifUseCase.execute(checked, this::onCheckedLoaded);
        }
    }

    /**
     * A failure flips checked back, so the checkbox returns to the state it had before the click.
     */
    private void onCheckedLoaded(Boolean success) {
        // success is unboxed here, so the callback must not pass null.
        if (!success) {
            checked = !checked;
            updateCellSafe();
        }
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }

    @Override
    public void onPlaySomeoneNewDisable() {
        // Only changes the field, and does not call updateCellSafe.
        this.checked = false;
    }

    @Override
    public PlaySomeoneNewSettingsNavigator.EntryPoint getEntryPoint() {
        return PlaySomeoneNewSettingsNavigator.EntryPoint.SETTINGS;
    }
}
