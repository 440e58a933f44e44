/*
 * Dagger factory that keeps one provider per SoundsSettingsSection constructor argument and builds
 * a new section on each get() call from whatever those providers return then. The constructor only
 * stores the providers. create() is a static wrapper that returns the same factory typed as
 * Factory<SoundsSettingsSection>.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.ui.settings.presenter.Sounds.GameSoundsSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Sounds.NotificationSoundsSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Sounds.VibrationSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundsSettingsSection_Factory implements Factory<SoundsSettingsSection> {
  private final Provider<NotificationSoundsSettingsPresenter> notificationSoundsPresenterProvider;

  private final Provider<GameSoundsSettingsPresenter> gameSoundsPresenterProvider;

  private final Provider<VibrationSettingsPresenter> vibrationPresenterProvider;

  public SoundsSettingsSection_Factory(
      Provider<NotificationSoundsSettingsPresenter> notificationSoundsPresenterProvider,
      Provider<GameSoundsSettingsPresenter> gameSoundsPresenterProvider,
      Provider<VibrationSettingsPresenter> vibrationPresenterProvider) {
    // Enforced only when Java assertions are enabled; otherwise a null provider is accepted here
    // and surfaces as a NullPointerException in get().
    assert notificationSoundsPresenterProvider != null;
    this.notificationSoundsPresenterProvider = notificationSoundsPresenterProvider;
    assert gameSoundsPresenterProvider != null;
    this.gameSoundsPresenterProvider = gameSoundsPresenterProvider;
    assert vibrationPresenterProvider != null;
    this.vibrationPresenterProvider = vibrationPresenterProvider;
  }

  /**
   * Providers are read in the section constructor's order, notification sounds, game sounds, then
   * vibration, which is also the order the rows appear in the list.
   */
  @Override
  public final SoundsSettingsSection get() {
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
