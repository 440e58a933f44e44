package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link W3WeeklyChallengeCompletionDialogPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class W3WeeklyChallengeCompletionDialogPresenterFactory {
  /**
   * Twelve providers, declared in the same order as the constructor parameters. Each create()
   * pulls a value from every one of them.
   */
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<CustomTileEOSConfig> customTileEosConfigProvider;
  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider;
  private final Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider;
  private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;
  private final Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
  private final Provider<W2BadgeEOSConfig> badgeEosConfigProvider;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider;
  private final Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider;

  /**
   * Dependency injection supplies every argument. The checks below make a missing provider fail at
   * construction with its position 1 to 12.
   */
  @Inject
  public W3WeeklyChallengeCompletionDialogPresenterFactory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileEOSConfig> customTileEosConfigProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<W2BadgeEOSConfig> badgeEosConfigProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEosConfigProvider,
      Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider) {
    this.trackHelperProvider = checkNotNull(trackHelperProvider, 1);
    this.applicationProvider = checkNotNull(applicationProvider, 2);
    this.customTileEosConfigProvider = checkNotNull(customTileEosConfigProvider, 3);
    this.soloSeriesRequestProviderProvider = checkNotNull(soloSeriesRequestProviderProvider, 4);
    this.navigatorFactoryProvider = checkNotNull(navigatorFactoryProvider, 5);
    this.onMysteryBoxFlowFinishedUseCaseProvider = checkNotNull(onMysteryBoxFlowFinishedUseCaseProvider, 6);
    this.onMysteryBoxOpenedUseCaseProvider = checkNotNull(onMysteryBoxOpenedUseCaseProvider, 7);
    this.imageLoaderManagerProvider = checkNotNull(imageLoaderManagerProvider, 8);
    this.badgeEosConfigProvider = checkNotNull(badgeEosConfigProvider, 9);
    this.mysteryBoxManagerProvider = checkNotNull(mysteryBoxManagerProvider, 10);
    this.reactNativeEosConfigProvider = checkNotNull(reactNativeEosConfigProvider, 11);
    this.weeklyChallengeManagerProvider = checkNotNull(weeklyChallengeManagerProvider, 12);
  }

  /**
   * Each call builds a new presenter for the given taxonomy. The taxonomy takes index 1 and the
   * twelve provided values take 2 to 13. The order of these arguments must match the presenter
   * constructor exactly. Several of them are distinct types, so a swap between different types
   * fails to compile, but a null from any provider throws NullPointerException here with its
   * index.
   */
  public W3WeeklyChallengeCompletionDialogPresenter create(WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy) {
    return new W3WeeklyChallengeCompletionDialogPresenter(checkNotNull(taxonomy, 1),
        checkNotNull(trackHelperProvider.get(), 2),
        checkNotNull(applicationProvider.get(), 3),
        checkNotNull(customTileEosConfigProvider.get(), 4),
        checkNotNull(soloSeriesRequestProviderProvider.get(), 5),
        checkNotNull(navigatorFactoryProvider.get(), 6),
        checkNotNull(onMysteryBoxFlowFinishedUseCaseProvider.get(), 7),
        checkNotNull(onMysteryBoxOpenedUseCaseProvider.get(), 8),
        checkNotNull(imageLoaderManagerProvider.get(), 9),
        checkNotNull(badgeEosConfigProvider.get(), 10),
        checkNotNull(mysteryBoxManagerProvider.get(), 11),
        checkNotNull(reactNativeEosConfigProvider.get(), 12),
        checkNotNull(weeklyChallengeManagerProvider.get(), 13));
  }

  /**
   * Returns the reference unchanged for use inline; the index only identifies the argument in the
   * message.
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
