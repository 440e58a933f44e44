/*
 * Settings checkbox presenter for solo series notifications. A click reports an event through
 * RNHelper and flips the shown state at once. It then stores the new value through the set use
 * case, whose result replaces the shown state.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.settings.ui.CheckboxContentPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.domain.GetSoloSeriesNotificationsEnabledUseCase;
import com.meldelix.wwf3.soloseries.domain.SetSoloSeriesNotificationsEnabledUseCase;

import javax.inject.Inject;

public class SoloSeriesNotifsSettingsPresenter extends CheckboxContentPresenter {

    private final SetSoloSeriesNotificationsEnabledUseCase setNotifsEnabledUseCase;
    /**
     * Field-injected after construction, so it is still null inside the constructor.
     */
    @Inject RNHelper rnHelper;

    @Inject
    public SoloSeriesNotifsSettingsPresenter(final GetSoloSeriesNotificationsEnabledUseCase getNotifsEnabledUseCase,
                                             final SetSoloSeriesNotificationsEnabledUseCase setNotifsEnabledUseCase) {
        super(R.string.ss_notification_settings_text, getNotifsEnabledUseCase);
        this.setNotifsEnabledUseCase = setNotifsEnabledUseCase;
    }

    @Override
    public void onCheckBoxClicked() {
        rnHelper.sendEvent("soloChallengeNotifOptInUpdated", null);
        // checked is flipped and redrawn before saving; onCheckedLoaded later overwrites it with
        // the use case's result.
        checked = !checked;
        updateCellSafe();
        this.setNotifsEnabledUseCase.execute(checked, this::onCheckedLoaded);
    }

    private void onCheckedLoaded(final Boolean checked) {
        this.checked = checked;
        updateCellSafe();
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_bottom_states;
    }
}
