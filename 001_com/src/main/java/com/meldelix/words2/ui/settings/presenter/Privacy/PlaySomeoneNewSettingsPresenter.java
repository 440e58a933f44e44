/*
 * Drives the play-someone-new privacy checkbox. Turning it on is optimistic: the box is flipped
 * and the cell updated before the save result arrives, and onDiscoverSaveResult undoes the flip if
 * the save reports false. Turning it off goes through the navigator, which receives this presenter
 * as a DiscoverListener.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.navigators.PlaySomeoneNewSettingsNavigator;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetPlaySomeoneNewNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetPlaySomeoneNewNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PlaySomeoneNewSettingsPresenter extends CheckboxContentPresenter implements DiscoverListener {
    private SetPlaySomeoneNewNotifUseCase setUseCase;
    private SettingsTaxonomyHelper taxonomyHelper;
    private PlaySomeoneNewSettingsNavigator navigator;

    @Inject
    public PlaySomeoneNewSettingsPresenter(GetPlaySomeoneNewNotifUseCase getUseCase,
            SetPlaySomeoneNewNotifUseCase setUseCase, SettingsTaxonomyHelper taxonomyHelper,
            PlaySomeoneNewSettingsNavigator navigator) {
        super(R.string.settings_play_someone_new, getUseCase);
        this.setUseCase = setUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.navigator = navigator;
    }

    @Override
    public void onCheckBoxClicked() {
        if (checked) {
            // Do not allow the toggle to turn off here
            updateCellSafe();
            this.navigator.execute(PlaySomeoneNewSettingsPresenter.this);
        } else {
            // To turn it on, just do it!
            taxonomyHelper.discoverEnabled();
            checked = !checked;
            updateCellSafe();
            // The lambda captures this presenter, so the save result is applied to the same
            // instance that made the request.
            setUseCase.execute(checked, result -> onDiscoverSaveResult(PlaySomeoneNewSettingsPresenter.this, result));
        }
    }

    // Reverts the checkbox when the use case reports false
    public static void onDiscoverSaveResult(PlaySomeoneNewSettingsPresenter thiz, Boolean result) {
        // result is unboxed here, so it must not be null. It flips rather than sets false.
        // Example: a click moved false to true, so a false result moves it back to false and
        // updates the cell.
        if (!result) {
            thiz.checked = !thiz.checked;
            thiz.updateCellSafe();
        }
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }

    @Override
    public void onPlaySomeoneNewDisable() {
        this.checked = false;
    }
}
