/*
 * Dagger Factory that builds W3ReferralsCompletionDialogPresenterFactory from one Provider per
 * @Provided parameter of W3ReferralsCompletionDialogPresenter. It holds the thirteen providers and
 * passes them to the factory's constructor on each get, without resolving them. claimableId has no
 * provider here because the presenter takes it directly from the caller. The static create method
 * is a shortcut for the constructor, so components can build this factory without calling new.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ReferralsCompletionDialogPresenterFactory_Factory implements Factory<W3ReferralsCompletionDialogPresenterFactory> {
  private final Provider<W3ReferralsManager> referralsManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  /**
   * Named without a Provider suffix, unlike the other fields, because it holds a
   * Provider<SoloSeriesRequestProvider>.
   */
  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider;

  private final Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;

  private final Provider<OnMysteryBoxOpenedUseCase> flowOpenedUseCaseProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Only stores the providers; nothing is resolved here, so building this object has no side
   * effects on the dependency graph.
   */
  public W3ReferralsCompletionDialogPresenterFactory_Factory(
      Provider<W3ReferralsManager> referralsManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> flowOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
    this.applicationProvider = applicationProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
    this.soloSeriesRequestProvider = soloSeriesRequestProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    this.flowOpenedUseCaseProvider = flowOpenedUseCaseProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  /**
   * Each call returns a new W3ReferralsCompletionDialogPresenterFactory; no instance is cached
   * here.
   */
  @Override
  public W3ReferralsCompletionDialogPresenterFactory get() {
    // The Provider objects themselves are passed, not their values, so each dependency is looked
    // up only when the factory is used, and again for every presenter it builds.
    return new W3ReferralsCompletionDialogPresenterFactory(referralsManagerProvider, applicationProvider, customTileEOSConfigProvider, soloSeriesRequestProvider, navigatorFactoryProvider, flowFinishedUseCaseProvider, flowOpenedUseCaseProvider, imageLoaderManagerProvider, userCenterProvider, mysteryBoxManagerProvider, exceptionLoggerProvider, reactNativeEOSConfigProvider, popupManagerProvider);
  }

  /**
   * Takes the same thirteen providers, in the same order, as the constructor and returns the
   * result typed as Factory.
   */
  public static Factory<W3ReferralsCompletionDialogPresenterFactory> create(
      Provider<W3ReferralsManager> referralsManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> flowOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<PopupManager> popupManagerProvider) {
    // A change to the presenter's @Provided parameters requires the same change to this argument
    // list and to the constructor, or the factory no longer matches.
    return new W3ReferralsCompletionDialogPresenterFactory_Factory(referralsManagerProvider, applicationProvider, customTileEOSConfigProvider, soloSeriesRequestProvider, navigatorFactoryProvider, flowFinishedUseCaseProvider, flowOpenedUseCaseProvider, imageLoaderManagerProvider, userCenterProvider, mysteryBoxManagerProvider, exceptionLoggerProvider, reactNativeEOSConfigProvider, popupManagerProvider);
  }
}
