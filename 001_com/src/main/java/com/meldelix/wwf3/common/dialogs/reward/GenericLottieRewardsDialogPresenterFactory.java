package com.meldelix.wwf3.common.dialogs.reward;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link GenericLottieRewardsDialogPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class GenericLottieRewardsDialogPresenterFactory {
  private final Provider<Words2Application> appProvider;
  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;
  private final Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider;
  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider;
  private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;
  private final Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  /**
   * Each provider is null-checked once here. The number passed with it is its 1-based parameter
   * position, and the error message reports only that number.
   */
  @Inject
  public GenericLottieRewardsDialogPresenterFactory(
      Provider<Words2Application> appProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.appProvider = checkNotNull(appProvider, 1);
    this.customTileEOSConfigProvider = checkNotNull(customTileEOSConfigProvider, 2);
    this.claimableMysteryBoxNavigatorFactoryProvider = checkNotNull(claimableMysteryBoxNavigatorFactoryProvider, 3);
    this.soloSeriesRequestProviderProvider = checkNotNull(soloSeriesRequestProviderProvider, 4);
    this.onMysteryBoxFlowFinishedUseCaseProvider = checkNotNull(onMysteryBoxFlowFinishedUseCaseProvider, 5);
    this.onMysteryBoxOpenedUseCaseProvider = checkNotNull(onMysteryBoxOpenedUseCaseProvider, 6);
    this.imageLoaderManagerProvider = checkNotNull(imageLoaderManagerProvider, 7);
  }

  /**
   * Each call asks every provider again and builds a new presenter. A null from any provider
   * throws before the presenter is constructed, naming that provider's position.
   */
  public GenericLottieRewardsDialogPresenter create() {
    // The arguments must stay in constructor order with matching indices. Reordering parameters
    // means renumbering both here and in the constructor.
    return new GenericLottieRewardsDialogPresenter(checkNotNull(appProvider.get(), 1),
        checkNotNull(customTileEOSConfigProvider.get(), 2),
        checkNotNull(claimableMysteryBoxNavigatorFactoryProvider.get(), 3),
        checkNotNull(soloSeriesRequestProviderProvider.get(), 4),
        checkNotNull(onMysteryBoxFlowFinishedUseCaseProvider.get(), 5),
        checkNotNull(onMysteryBoxOpenedUseCaseProvider.get(), 6),
        checkNotNull(imageLoaderManagerProvider.get(), 7));
  }

  /**
   * Returns the reference so the check can sit inline; argumentIndex only feeds the message.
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
