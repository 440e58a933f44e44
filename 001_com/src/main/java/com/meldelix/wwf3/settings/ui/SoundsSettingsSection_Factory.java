/*
 * Creates SoundsSettingsSection objects for the injection graph from three presenter providers
 * kept in final fields. get() resolves each provider once per call and passes the results in the
 * order the section's constructor expects: notification sounds, game sounds, vibration.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.settings.ui.GameSoundsSettingsPresenter;
import com.meldelix.words2.settings.ui.NotificationSoundsSettingsPresenter;
import com.meldelix.words2.vibration.ui.VibrationSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundsSettingsSection_Factory implements Factory<SoundsSettingsSection> {
  private final Provider<NotificationSoundsSettingsPresenter> notificationSoundsPresenterProvider;

  private final Provider<GameSoundsSettingsPresenter> gameSoundsPresenterProvider;

  private final Provider<VibrationSettingsPresenter> vibrationPresenterProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public SoundsSettingsSection_Factory(
      Provider<NotificationSoundsSettingsPresenter> notificationSoundsPresenterProvider,
      Provider<GameSoundsSettingsPresenter> gameSoundsPresenterProvider,
      Provider<VibrationSettingsPresenter> vibrationPresenterProvider) {
    this.notificationSoundsPresenterProvider = notificationSoundsPresenterProvider;
    this.gameSoundsPresenterProvider = gameSoundsPresenterProvider;
    this.vibrationPresenterProvider = vibrationPresenterProvider;
  }

  @Override
  public SoundsSettingsSection get() {
    // The argument order sets the row order, because the section adds the presenters to its list
    // in this same sequence after its header.
    return new SoundsSettingsSection(
        notificationSoundsPresenterProvider.get(),
        gameSoundsPresenterProvider.get(),
        vibrationPresenterProvider.get());
  }

  /**
   * Static helper that wraps the three providers in a new factory.
   */
  public static Factory<SoundsSettingsSection> create(
      Provider<NotificationSoundsSettingsPresenter> notificationSoundsPresenterProvider,
      Provider<GameSoundsSettingsPresenter> gameSoundsPresenterProvider,
      Provider<VibrationSettingsPresenter> vibrationPresenterProvider) {
    return new SoundsSettingsSection_Factory(
        notificationSoundsPresenterProvider,
        gameSoundsPresenterProvider,
        vibrationPresenterProvider);
  }
}
