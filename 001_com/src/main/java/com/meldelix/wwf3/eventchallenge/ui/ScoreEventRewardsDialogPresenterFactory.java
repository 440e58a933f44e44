package com.meldelix.wwf3.eventchallenge.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeController;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengePresenterData;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link ScoreEventRewardsDialogPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class ScoreEventRewardsDialogPresenterFactory {
  /**
   * Each provider is kept rather than resolved here. get() runs on every create, so each presenter
   * receives whatever the provider returns at that moment.
   */
  private final Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider;
  private final Provider<Words2Application> appProvider;
  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;
  private final Provider<ScoreEventChallengeManager> challengeManagerProvider;
  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider;
  private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;
  private final Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
  private final Provider<ReactNativeEOSConfig> eosConfigProvider;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider;
  private final Provider<EventCarouselDataUseCase> carouselDataUseCaseProvider;
  private final Provider<EventChallengeConfig> challengeConfigProvider;
  private final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider;

  @Inject
  public ScoreEventRewardsDialogPresenterFactory(
      Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider,
      Provider<Words2Application> appProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<ScoreEventChallengeManager> challengeManagerProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ReactNativeEOSConfig> eosConfigProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<EventCarouselDataUseCase> carouselDataUseCaseProvider,
      Provider<EventChallengeConfig> challengeConfigProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider) {
    // These indices, 1 to 14, are positions in this constructor's parameter list.
    this.claimableMysteryBoxNavigatorFactoryProvider = checkNotNull(claimableMysteryBoxNavigatorFactoryProvider, 1);
    this.appProvider = checkNotNull(appProvider, 2);
    this.customTileEOSConfigProvider = checkNotNull(customTileEOSConfigProvider, 3);
    this.challengeManagerProvider = checkNotNull(challengeManagerProvider, 4);
    this.soloSeriesRequestProviderProvider = checkNotNull(soloSeriesRequestProviderProvider, 5);
    this.onMysteryBoxFlowFinishedUseCaseProvider = checkNotNull(onMysteryBoxFlowFinishedUseCaseProvider, 6);
    this.onMysteryBoxOpenedUseCaseProvider = checkNotNull(onMysteryBoxOpenedUseCaseProvider, 7);
    this.imageLoaderManagerProvider = checkNotNull(imageLoaderManagerProvider, 8);
    this.eosConfigProvider = checkNotNull(eosConfigProvider, 9);
    this.mysteryBoxManagerProvider = checkNotNull(mysteryBoxManagerProvider, 10);
    this.webViewNavigatorFactoryProvider = checkNotNull(webViewNavigatorFactoryProvider, 11);
    this.carouselDataUseCaseProvider = checkNotNull(carouselDataUseCaseProvider, 12);
    this.challengeConfigProvider = checkNotNull(challengeConfigProvider, 13);
    this.taxonomyHelperProvider = checkNotNull(taxonomyHelperProvider, 14);
  }

  /**
   * Both caller arguments are null-checked as well, so no argument of the presenter may be null.
   */
  public ScoreEventRewardsDialogPresenter create(ScoreEventChallengePresenterData presenterData, ScoreEventChallengeController challengeController) {
    // The indices here, 1 to 16, are positions in the presenter's constructor. presenterData is 1,
    // challengeController is 2, and the provided dependencies follow from 3 in field order.
    return new ScoreEventRewardsDialogPresenter(checkNotNull(presenterData, 1),
        checkNotNull(challengeController, 2),
        checkNotNull(claimableMysteryBoxNavigatorFactoryProvider.get(), 3),
        checkNotNull(appProvider.get(), 4),
        checkNotNull(customTileEOSConfigProvider.get(), 5),
        checkNotNull(challengeManagerProvider.get(), 6),
        checkNotNull(soloSeriesRequestProviderProvider.get(), 7),
        checkNotNull(onMysteryBoxFlowFinishedUseCaseProvider.get(), 8),
        checkNotNull(onMysteryBoxOpenedUseCaseProvider.get(), 9),
        checkNotNull(imageLoaderManagerProvider.get(), 10),
        checkNotNull(eosConfigProvider.get(), 11),
        checkNotNull(mysteryBoxManagerProvider.get(), 12),
        checkNotNull(webViewNavigatorFactoryProvider.get(), 13),
        checkNotNull(carouselDataUseCaseProvider.get(), 14),
        checkNotNull(challengeConfigProvider.get(), 15),
        checkNotNull(taxonomyHelperProvider.get(), 16));
  }

  /**
   * Throws NullPointerException with the 1-based index of the offending argument. Returns the
   * reference unchanged, so it can wrap an argument inline.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
