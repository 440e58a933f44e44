/*
 * Dagger factory that builds a SoundsSettingsSection from three row presenters. The constructor
 * and the static create method only store the providers. Each get() asks all three for a value and
 * passes them in notification, game, vibration order. The section keeps that same order for its
 * rows after the header.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.vibration.ui.VibrationSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundsSettingsSection_Factory implements Factory<SoundsSettingsSection> {
  private final Provider<NotificationSoundsSettingsPresenter>
      notificationSoundsPresenterProvider;

  private final Provider<GameSoundsSettingsPresenter> gameSoundsPresenterProvider;

  private final Provider<VibrationSettingsPresenter> vibrationPresenterProvider;

  public SoundsSettingsSection_Factory(
      Provider<NotificationSoundsSettingsPresenter> notificationSoundsPresenterProvider,
      Provider<GameSoundsSettingsPresenter> gameSoundsPresenterProvider,
      Provider<VibrationSettingsPresenter> vibrationPresenterProvider) {
    this.notificationSoundsPresenterProvider = notificationSoundsPresenterProvider;
    this.gameSoundsPresenterProvider = gameSoundsPresenterProvider;
    this.vibrationPresenterProvider = vibrationPresenterProvider;
  }

  @Override
  public final SoundsSettingsSection get() {
    // Nothing is cached. Two get() calls build two sections, each with its own header and with
    // whatever presenters the providers return.
    return new SoundsSettingsSection(
        notificationSoundsPresenterProvider.get(),
        gameSoundsPresenterProvider.get(),
        vibrationPresenterProvider.get());
  }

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
