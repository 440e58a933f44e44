/*
 * Dagger factory that produces W3WeeklyChallengeCompletionDialogPresenterFactory, the AutoFactory
 * builder for completion dialog presenters. It holds one provider for each of the twelve injected
 * dependencies of W3WeeklyChallengeCompletionDialogPresenter. Its get() passes the providers
 * themselves, not resolved instances. The taxonomy is the only presenter argument with no provider
 * here; it is supplied each time a presenter is created. Provider order matches the order of the
 * presenter constructor's injected parameters, from trackHelper to weeklyChallengeManager.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3WeeklyChallengeCompletionDialogPresenterFactory_Factory implements Factory<W3WeeklyChallengeCompletionDialogPresenterFactory> {
  /**
   * Each field keeps an unresolved Provider. Neither the constructor nor get() calls get() on any
   * of them, so this class never fetches a dependency itself.
   */
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<CustomTileEOSConfig> customTileEosConfigProvider;

  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestSourceProvider;

  private final Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;

  private final Provider<OnMysteryBoxOpenedUseCase> boxOpenedUseCaseProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<W2BadgeEOSConfig> badgeEosConfigProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider;

  private final Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider;

  /**
   * The constructor only stores the providers. All twelve parameter types are distinct, so passing
   * two of them in the wrong order fails to compile instead of wiring the wrong dependency.
   */
  public W3WeeklyChallengeCompletionDialogPresenterFactory_Factory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileEOSConfig> customTileEosConfigProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestSourceProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> boxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<W2BadgeEOSConfig> badgeEosConfigProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider,
      Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.applicationProvider = applicationProvider;
    this.customTileEosConfigProvider = customTileEosConfigProvider;
    this.soloSeriesRequestSourceProvider = soloSeriesRequestSourceProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    this.boxOpenedUseCaseProvider = boxOpenedUseCaseProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.badgeEosConfigProvider = badgeEosConfigProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.reactNativeEosConfigProvider = reactNativeEosConfigProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
  }

  @Override
  public final W3WeeklyChallengeCompletionDialogPresenterFactory get() {
    // A new builder is returned on every call and the twelve providers are handed over as they
    // are, so no dependency is resolved by this call.
    return new W3WeeklyChallengeCompletionDialogPresenterFactory(trackHelperProvider, applicationProvider, customTileEosConfigProvider, soloSeriesRequestSourceProvider, navigatorFactoryProvider, flowFinishedUseCaseProvider, boxOpenedUseCaseProvider, imageLoaderManagerProvider, badgeEosConfigProvider, mysteryBoxManagerProvider, reactNativeEosConfigProvider, weeklyChallengeManagerProvider);
  }

  /**
   * Static entry point that takes the same twelve providers in the same order as the constructor
   * and behaves like calling it.
   */
  public static Factory<W3WeeklyChallengeCompletionDialogPresenterFactory> create(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileEOSConfig> customTileEosConfigProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestSourceProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> boxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<W2BadgeEOSConfig> badgeEosConfigProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider,
      Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider) {
    return new W3WeeklyChallengeCompletionDialogPresenterFactory_Factory(trackHelperProvider, applicationProvider, customTileEosConfigProvider, soloSeriesRequestSourceProvider, navigatorFactoryProvider, flowFinishedUseCaseProvider, boxOpenedUseCaseProvider, imageLoaderManagerProvider, badgeEosConfigProvider, mysteryBoxManagerProvider, reactNativeEosConfigProvider, weeklyChallengeManagerProvider);
  }
}
