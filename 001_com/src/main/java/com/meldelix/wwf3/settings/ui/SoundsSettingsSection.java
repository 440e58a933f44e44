/*
 * Builds the fixed list of rows for the sounds and vibration part of a settings screen. A header
 * comes first, followed by the notification-sounds, game-sounds and vibration presenters, always
 * in that order. The list is built once in the constructor and getPresenters() returns it
 * unchanged.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.settings.ui.GameSoundsSettingsPresenter;
import com.meldelix.words2.settings.ui.NotificationSoundsSettingsPresenter;
import com.meldelix.words2.vibration.ui.VibrationSettingsPresenter;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SoundsSettingsSection implements Section {
    private List<RecyclerViewPresenter> presenters;

    /**
     * The three presenters are also kept in their own fields, though the list holds the same
     * references.
     */
    private GameSoundsSettingsPresenter gameSoundsPresenter;
    private VibrationSettingsPresenter vibrationPresenter;
    private NotificationSoundsSettingsPresenter notificationSoundsPresenter;

    @Inject
    public SoundsSettingsSection(final NotificationSoundsSettingsPresenter notificationSoundsPresenter,
                                 final GameSoundsSettingsPresenter gameSoundsPresenter,
                                 final VibrationSettingsPresenter vibrationPresenter) {
        this.notificationSoundsPresenter = notificationSoundsPresenter;
        this.gameSoundsPresenter = gameSoundsPresenter;
        this.vibrationPresenter = vibrationPresenter;

        final TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_sounds_vibration_header);
        // The negative left margin shifts the header five dp to the left, matching the privacy
        // section's header.
        headerPresenter.setMargins(-Words2UXMetrics.fiveDp, 0, 0, 0);

        this.presenters = new ArrayList<>();
        // Unlike the privacy section, no row here depends on a feature flag, so the list always
        // has four entries.
        this.presenters.add(headerPresenter);
        this.presenters.add(this.notificationSoundsPresenter);
        this.presenters.add(this.gameSoundsPresenter);
        this.presenters.add(this.vibrationPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
