/*
 * Groups the sound and vibration rows of the settings list into one section. The constructor
 * builds the list once, in a fixed order: a text header, then notification sounds, game sounds and
 * vibration. getPresenters returns that same list each time.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.vibration.ui.VibrationSettingsPresenter;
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
  public SoundsSettingsSection(NotificationSoundsSettingsPresenter notificationSoundsPresenter,
      GameSoundsSettingsPresenter gameSoundsPresenter,
      VibrationSettingsPresenter vibrationPresenter) {
    this.notificationSoundsPresenter = notificationSoundsPresenter;
    this.gameSoundsPresenter = gameSoundsPresenter;
    this.vibrationPresenter = vibrationPresenter;

    // The header is created here rather than injected, so each section gets its own header
    // presenter.
    TextHeaderPresenter header = new TextHeaderPresenter(R.string.game_settings_sounds_vibration_header);

    presenters = new ArrayList<>();
    presenters.add(header);
    presenters.add(this.notificationSoundsPresenter);
    presenters.add(this.gameSoundsPresenter);
    presenters.add(this.vibrationPresenter);
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    // Returns the stored list itself, not a copy, so a change made by one caller shows up in every
    // later call.
    return presenters;
  }
}
