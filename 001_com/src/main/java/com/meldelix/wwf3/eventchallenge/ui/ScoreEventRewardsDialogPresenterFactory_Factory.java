/*
 * Supplies ScoreEventRewardsDialogPresenterFactory instances through Dagger's Factory interface.
 * Fourteen providers, one per dependency, are captured either by the public constructor or by the
 * static create method, and are kept unchanged for the life of this object. Each get call builds a
 * fresh presenter factory and hands it the providers themselves rather than resolved values, so
 * the dependencies are looked up only when the built object asks its providers for them. Nothing
 * is cached here, and the provider order in every signature must match the order the target
 * constructor expects.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Instances hold no state beyond the final provider references, so one instance can serve any
 * number of get calls without changing.
 */
public final class ScoreEventRewardsDialogPresenterFactory_Factory implements Factory<ScoreEventRewardsDialogPresenterFactory> {
  /**
   * Each field keeps a Provider passed in at construction; none of them is invoked in this class,
   * and the field order mirrors the constructor argument order.
   */
  private final Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<CustomTileEOSConfig> customTileEosConfigProvider;

  private final Provider<ScoreEventChallengeManager> scoreEventChallengeManagerProvider;

  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;

  private final Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider;

  private final Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider;

  private final Provider<EventChallengeConfig> eventChallengeConfigProvider;

  private final Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider;

  /**
   * Stores the fourteen providers exactly as given, with no null checks or resolution at this
   * point.
   */
  public ScoreEventRewardsDialogPresenterFactory_Factory(
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileEOSConfig> customTileEosConfigProvider,
      Provider<ScoreEventChallengeManager> scoreEventChallengeManagerProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider) {
    this.mysteryBoxNavigatorFactoryProvider = mysteryBoxNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.customTileEosConfigProvider = customTileEosConfigProvider;
    this.scoreEventChallengeManagerProvider = scoreEventChallengeManagerProvider;
    this.soloSeriesRequestProvider = soloSeriesRequestProvider;
    this.onMysteryBoxFlowFinishedUseCaseProvider = onMysteryBoxFlowFinishedUseCaseProvider;
    this.onMysteryBoxOpenedUseCaseProvider = onMysteryBoxOpenedUseCaseProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.reactNativeEosConfigProvider = reactNativeEosConfigProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.webViewNavigatorFactoryProvider = webViewNavigatorFactoryProvider;
    this.eventCarouselDataUseCaseProvider = eventCarouselDataUseCaseProvider;
    this.eventChallengeConfigProvider = eventChallengeConfigProvider;
    this.eventChallengeTaxonomyHelperProvider = eventChallengeTaxonomyHelperProvider;
  }

  /**
   * Returns a new ScoreEventRewardsDialogPresenterFactory on every call, so two calls yield two
   * distinct objects that share the same provider instances.
   */
  @Override
  public ScoreEventRewardsDialogPresenterFactory get() {
    // All fourteen provider types here are distinct, which ties each argument to one dependency by
    // its type as well as by its position.
    return new ScoreEventRewardsDialogPresenterFactory(mysteryBoxNavigatorFactoryProvider, applicationProvider, customTileEosConfigProvider, scoreEventChallengeManagerProvider, soloSeriesRequestProvider, onMysteryBoxFlowFinishedUseCaseProvider, onMysteryBoxOpenedUseCaseProvider, imageLoaderManagerProvider, reactNativeEosConfigProvider, mysteryBoxManagerProvider, webViewNavigatorFactoryProvider, eventCarouselDataUseCaseProvider, eventChallengeConfigProvider, eventChallengeTaxonomyHelperProvider);
  }

  /**
   * Static entry point that wraps the same fourteen providers in a new instance; it matches
   * calling the constructor, but returns the result typed as the Factory interface, so callers
   * depend only on get.
   */
  public static Factory<ScoreEventRewardsDialogPresenterFactory> create(
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileEOSConfig> customTileEosConfigProvider,
      Provider<ScoreEventChallengeManager> scoreEventChallengeManagerProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<EventCarouselDataUseCase> eventCarouselDataUseCaseProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider) {
    // Delegates straight to the constructor, adding no checks or caching, so each create call
    // yields an independent factory.
    return new ScoreEventRewardsDialogPresenterFactory_Factory(mysteryBoxNavigatorFactoryProvider, applicationProvider, customTileEosConfigProvider, scoreEventChallengeManagerProvider, soloSeriesRequestProvider, onMysteryBoxFlowFinishedUseCaseProvider, onMysteryBoxOpenedUseCaseProvider, imageLoaderManagerProvider, reactNativeEosConfigProvider, mysteryBoxManagerProvider, webViewNavigatorFactoryProvider, eventCarouselDataUseCaseProvider, eventChallengeConfigProvider, eventChallengeTaxonomyHelperProvider);
  }
}
