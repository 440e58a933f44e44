/*
 * Builds the sounds and vibration part of a settings list as four fixed presenters: a header from
 * R.string.game_settings_sounds_vibration_header, then the notification sounds, game sounds and
 * vibration presenters. No entry is conditional, so the list is created once in the constructor
 * and getPresenters() always returns the same four items in that order.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.TextHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.sections.Section;
import com.meldelix.words2.ui.settings.presenter.Sounds.GameSoundsSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Sounds.NotificationSoundsSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Sounds.VibrationSettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SoundsSettingsSection implements Section {

    private List<RecyclerViewPresenter> presenters;

    private NotificationSoundsSettingsPresenter notificationSoundsPresenter;
    private GameSoundsSettingsPresenter gameSoundsPresenter;
    private VibrationSettingsPresenter vibrationPresenter;

    @Inject
    public SoundsSettingsSection(NotificationSoundsSettingsPresenter notificationSoundsSettingsPresenter,
                                 GameSoundsSettingsPresenter gameSoundsSettingsPresenter,
                                 VibrationSettingsPresenter vibrationSettingsPresenter) {

        this.notificationSoundsPresenter = notificationSoundsSettingsPresenter;
        this.gameSoundsPresenter = gameSoundsSettingsPresenter;
        this.vibrationPresenter = vibrationSettingsPresenter;

        RecyclerViewPresenter header = new TextHeaderPresenter(R.string.game_settings_sounds_vibration_header);

        // Index 0 is the header, and the rows follow in the same order as the constructor
        // parameters: notification sounds, game sounds, vibration.
        presenters = new ArrayList<>();
        presenters.add(header);
        presenters.add(this.notificationSoundsPresenter);
        presenters.add(this.gameSoundsPresenter);
        presenters.add(this.vibrationPresenter);
    }

    /**
     * Returns the stored list rather than a copy.
     */
    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }

}
