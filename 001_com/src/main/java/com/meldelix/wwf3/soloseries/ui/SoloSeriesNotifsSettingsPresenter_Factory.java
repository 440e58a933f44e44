/*
 * Dagger factory for the notification settings presenter. The two use cases go to the constructor,
 * and RNHelper is then set on the field through the members injector, so an instance from get() is
 * fully wired.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.soloseries.domain.GetSoloSeriesNotificationsEnabledUseCase;
import com.meldelix.wwf3.soloseries.domain.SetSoloSeriesNotificationsEnabledUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesNotifsSettingsPresenter_Factory implements Factory<SoloSeriesNotifsSettingsPresenter> {
  private final Provider<GetSoloSeriesNotificationsEnabledUseCase> getUseCaseProvider;

  private final Provider<SetSoloSeriesNotificationsEnabledUseCase> setUseCaseProvider;

  private final Provider<RNHelper> rnHelperProvider;

  public SoloSeriesNotifsSettingsPresenter_Factory(
      Provider<GetSoloSeriesNotificationsEnabledUseCase> getUseCaseProvider,
      Provider<SetSoloSeriesNotificationsEnabledUseCase> setUseCaseProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.getUseCaseProvider = getUseCaseProvider;
    this.setUseCaseProvider = setUseCaseProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  /**
   * Builds and injects a fresh presenter on every call; injection must follow construction because
   * the field can only be set once the object exists.
   */
  @Override
  public SoloSeriesNotifsSettingsPresenter get() {
    SoloSeriesNotifsSettingsPresenter instance =
        new SoloSeriesNotifsSettingsPresenter(getUseCaseProvider.get(), setUseCaseProvider.get());
    SoloSeriesNotifsSettingsPresenter_MembersInjector.injectMRNHelper(instance, rnHelperProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without resolving any of them.
   */
  public static Factory<SoloSeriesNotifsSettingsPresenter> create(
      Provider<GetSoloSeriesNotificationsEnabledUseCase> getUseCaseProvider,
      Provider<SetSoloSeriesNotificationsEnabledUseCase> setUseCaseProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new SoloSeriesNotifsSettingsPresenter_Factory(getUseCaseProvider, setUseCaseProvider, rnHelperProvider);
  }

  /**
   * Constructor-only helper: the presenter it returns has no rnHelper set, and onCheckBoxClicked
   * needs that field injected before it runs.
   */
  public static SoloSeriesNotifsSettingsPresenter newSoloSeriesNotifsSettingsPresenter(
      GetSoloSeriesNotificationsEnabledUseCase getUseCase,
      SetSoloSeriesNotificationsEnabledUseCase setUseCase) {
    return new SoloSeriesNotifsSettingsPresenter(getUseCase, setUseCase);
  }
}
