/*
 * Supplies DailyLoginBonusCompletionDialogPresenterFactory for Dagger from twelve providers, one
 * for each @Provided parameter of the presenter constructor, in that constructor's order. get()
 * passes the providers themselves and calls none of them, so dependencies are resolved later, when
 * the presenter factory builds each presenter. create and the constructor take the same arguments,
 * and each get() returns a new presenter factory.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusCompletionDialogPresenterFactory_Factory implements Factory<DailyLoginBonusCompletionDialogPresenterFactory> {
  /**
   * The presenter keeps the values from this provider and from the user center, exception logger,
   * popup manager and flow-finished use case providers.
   */
  private final Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;

  /**
   * This provider and the custom tile config, solo series, claimable mystery box navigator
   * factory, both mystery box use case and image loader providers feed the base rewards dialog
   * presenter.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  /**
   * Holds the provider for SoloSeriesRequestProvider; unlike the other fields, its name carries no
   * extra Provider suffix.
   */
  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider;

  private final Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;

  private final Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<Words2UserCenter> words2UserCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider;

  /**
   * Only stores the twelve providers. None is called, so a dependency that cannot be built yet
   * does not block creating this factory.
   */
  public DailyLoginBonusCompletionDialogPresenterFactory_Factory(Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider, Provider<Words2Application> applicationProvider, Provider<CustomTileEOSConfig> customTileEOSConfigProvider, Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider, Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider, Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider, Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<Words2UserCenter> words2UserCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<PopupManager> popupManagerProvider, Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider) {
    this.dailyLoginBonusManagerProvider = dailyLoginBonusManagerProvider;
    this.applicationProvider = applicationProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
    this.soloSeriesRequestProvider = soloSeriesRequestProvider;
    this.claimableMysteryBoxNavigatorFactoryProvider = claimableMysteryBoxNavigatorFactoryProvider;
    this.onMysteryBoxFlowFinishedUseCaseProvider = onMysteryBoxFlowFinishedUseCaseProvider;
    this.onMysteryBoxOpenedUseCaseProvider = onMysteryBoxOpenedUseCaseProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.words2UserCenterProvider = words2UserCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.dailyLoginBonusFlowFinishedUseCaseProvider = dailyLoginBonusFlowFinishedUseCaseProvider;
  }

  @Override
  public DailyLoginBonusCompletionDialogPresenterFactory get() {
    // Arguments follow the same order as the fields. Each call makes a fresh presenter factory,
    // and all of them share these same providers.
    return new DailyLoginBonusCompletionDialogPresenterFactory(dailyLoginBonusManagerProvider, applicationProvider, customTileEOSConfigProvider, soloSeriesRequestProvider, claimableMysteryBoxNavigatorFactoryProvider, onMysteryBoxFlowFinishedUseCaseProvider, onMysteryBoxOpenedUseCaseProvider, imageLoaderManagerProvider, words2UserCenterProvider, exceptionLoggerProvider, popupManagerProvider, dailyLoginBonusFlowFinishedUseCaseProvider);
  }

  /**
   * Static equivalent of the constructor with the same twelve providers in the same order, typed
   * as the Factory interface.
   */
  public static Factory<DailyLoginBonusCompletionDialogPresenterFactory> create(Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider, Provider<Words2Application> applicationProvider, Provider<CustomTileEOSConfig> customTileEOSConfigProvider, Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider, Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider, Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider, Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<Words2UserCenter> words2UserCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<PopupManager> popupManagerProvider, Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider) {
    return new DailyLoginBonusCompletionDialogPresenterFactory_Factory(dailyLoginBonusManagerProvider, applicationProvider, customTileEOSConfigProvider, soloSeriesRequestProvider, claimableMysteryBoxNavigatorFactoryProvider, onMysteryBoxFlowFinishedUseCaseProvider, onMysteryBoxOpenedUseCaseProvider, imageLoaderManagerProvider, words2UserCenterProvider, exceptionLoggerProvider, popupManagerProvider, dailyLoginBonusFlowFinishedUseCaseProvider);
  }
}
