/*
 * Drives the app tracking privacy checkbox, which, unlike the other toggles here, flips at once in
 * both directions. Each checkbox click reports the new state to the tracking helper and saves it.
 * A click on the cell itself opens the tracking information screen instead.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.AppTrackingInformationNavigator;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetOptimizeAppNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetOptimizeAppNofiUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class OptimizeAppSettingsPresenter extends CheckboxContentPresenter {
    private SetOptimizeAppNofiUseCase setUseCase;
    private AppTrackingInformationNavigator navigator;
    private Words2ZTrackHelper trackHelper;

    @Inject
    public OptimizeAppSettingsPresenter(GetOptimizeAppNotifUseCase getUseCase,
            SetOptimizeAppNofiUseCase setUseCase, AppTrackingInformationNavigator navigator, Words2ZTrackHelper trackHelper) {
        super(R.string.game_settings_trackapps, getUseCase);
        this.setUseCase = setUseCase;
        this.navigator = navigator;
        this.trackHelper = trackHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        checked = !checked;
        // Computed after the flip, so it reports the new state: false becoming true gives "on".
        String trackingValue = checked ? "on" : "off";
        trackHelper.countAppTrackingSetting(trackingValue);
        updateCellSafe();
        setUseCase.execute(checked);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }

    @Override
    public void onCellClicked() {
        // Null argument, since this presenter implements no listener for the navigator to call.
        this.navigator.execute(null);
        updateCellSafe();
    }
}
