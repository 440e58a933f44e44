/*
 * Dagger factory for NotificationSoundsSettingsPresenter. It stores providers for the get and set
 * use cases, asks both for instances on each get(), and returns a new presenter every time.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.ui.settings.usecase.GetNotificationsSoundsSettingsUseCase;
import com.meldelix.words2.settings.domain.SetNotificationsSoundsSettingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSoundsSettingsPresenter_Factory implements Factory<NotificationSoundsSettingsPresenter> {
  private final Provider<GetNotificationsSoundsSettingsUseCase> getUseCaseProvider;

  private final Provider<SetNotificationsSoundsSettingsUseCase> setUseCaseProvider;

  public NotificationSoundsSettingsPresenter_Factory(
      Provider<GetNotificationsSoundsSettingsUseCase> getUseCaseProvider,
      Provider<SetNotificationsSoundsSettingsUseCase> setUseCaseProvider) {
    this.getUseCaseProvider = getUseCaseProvider;
    this.setUseCaseProvider = setUseCaseProvider;
  }

  @Override
  public NotificationSoundsSettingsPresenter get() {
    // The get use case goes first and the set use case second, matching the constructor; each
    // provider is called once per get().
    NotificationSoundsSettingsPresenter instance = new NotificationSoundsSettingsPresenter(getUseCaseProvider.get(), setUseCaseProvider.get());
    return instance;
  }

  /**
   * Builds the factory straight from the two providers, with no checks.
   */
  public static Factory<NotificationSoundsSettingsPresenter> create(
      Provider<GetNotificationsSoundsSettingsUseCase> getUseCaseProvider,
      Provider<SetNotificationsSoundsSettingsUseCase> setUseCaseProvider) {
    return new NotificationSoundsSettingsPresenter_Factory(getUseCaseProvider, setUseCaseProvider);
  }
}
