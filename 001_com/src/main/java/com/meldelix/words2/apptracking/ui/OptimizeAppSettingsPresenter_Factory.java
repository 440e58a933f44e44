/*
 * Dagger factory for OptimizeAppSettingsPresenter. It holds one provider for each of the
 * presenter's four constructor arguments: the use case that reads the optimize-app setting, the
 * use case that writes it, the information navigator, and the tracking helper. get calls all four
 * providers and builds a new presenter every time, so nothing is cached here. The static create is
 * an alternative to the constructor.
 */
package com.meldelix.words2.apptracking.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.apptracking.domain.GetOptimizeAppNotifUseCase;
import com.meldelix.words2.apptracking.domain.SetOptimizeAppNofiUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptimizeAppSettingsPresenter_Factory
    implements Factory<OptimizeAppSettingsPresenter> {
  /**
   * Feeds the presenter's first argument, which the presenter passes straight to its base checkbox
   * presenter along with the label string.
   */
  private final Provider<GetOptimizeAppNotifUseCase> getUseCaseProvider;

  /**
   * Supplies the use case the presenter calls with the new checked state after each checkbox
   * toggle.
   */
  private final Provider<SetOptimizeAppNofiUseCase> setUseCaseProvider;

  /**
   * Supplies the navigator the presenter uses when the settings cell itself, not the checkbox, is
   * tapped.
   */
  private final Provider<AppTrackingInformationNavigator> informationNavigatorProvider;

  /**
   * Supplies the helper that records "on" or "off" each time the checkbox is toggled.
   */
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public OptimizeAppSettingsPresenter_Factory(
      Provider<GetOptimizeAppNotifUseCase> getUseCaseProvider,
      Provider<SetOptimizeAppNofiUseCase> setUseCaseProvider,
      Provider<AppTrackingInformationNavigator> informationNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.getUseCaseProvider = getUseCaseProvider;
    this.setUseCaseProvider = setUseCaseProvider;
    this.informationNavigatorProvider = informationNavigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public OptimizeAppSettingsPresenter get() {
    // The providers are called in the order of the presenter's constructor parameters, and each
    // one is called once per presenter built.
    return new OptimizeAppSettingsPresenter(
        getUseCaseProvider.get(),
        setUseCaseProvider.get(),
        informationNavigatorProvider.get(),
        trackHelperProvider.get());
  }

  public static Factory<OptimizeAppSettingsPresenter> create(
      Provider<GetOptimizeAppNotifUseCase> getUseCaseProvider,
      Provider<SetOptimizeAppNofiUseCase> setUseCaseProvider,
      Provider<AppTrackingInformationNavigator> informationNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new OptimizeAppSettingsPresenter_Factory(
        getUseCaseProvider, setUseCaseProvider, informationNavigatorProvider, trackHelperProvider);
  }
}
