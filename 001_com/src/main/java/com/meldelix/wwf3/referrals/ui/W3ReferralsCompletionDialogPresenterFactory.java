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
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link W3ReferralsCompletionDialogPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class W3ReferralsCompletionDialogPresenterFactory {
  /**
   * Providers are only stored here; each create call asks all thirteen again, so whether
   * presenters share an object depends on scoping in the graph.
   */
  private final Provider<W3ReferralsManager> referralsManagerProvider;
  private final Provider<Words2Application> appProvider;
  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;
  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider;
  private final Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider;
  private final Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;
  private final Provider<OnMysteryBoxOpenedUseCase> flowOpenedUseCaseProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;
  private final Provider<PopupManager> popupManagerProvider;

  @Inject
  public W3ReferralsCompletionDialogPresenterFactory(
      Provider<W3ReferralsManager> referralsManagerProvider,
      Provider<Words2Application> appProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> flowOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<PopupManager> popupManagerProvider) {
    // Indices 1 to 13 follow this constructor's parameter order.
    this.referralsManagerProvider = checkNotNull(referralsManagerProvider, 1);
    this.appProvider = checkNotNull(appProvider, 2);
    this.customTileEOSConfigProvider = checkNotNull(customTileEOSConfigProvider, 3);
    this.soloSeriesRequestProviderProvider = checkNotNull(soloSeriesRequestProviderProvider, 4);
    this.navigatorFactoryProvider = checkNotNull(navigatorFactoryProvider, 5);
    this.flowFinishedUseCaseProvider = checkNotNull(flowFinishedUseCaseProvider, 6);
    this.flowOpenedUseCaseProvider = checkNotNull(flowOpenedUseCaseProvider, 7);
    this.imageLoaderManagerProvider = checkNotNull(imageLoaderManagerProvider, 8);
    this.userCenterProvider = checkNotNull(userCenterProvider, 9);
    this.mysteryBoxManagerProvider = checkNotNull(mysteryBoxManagerProvider, 10);
    this.exceptionLoggerProvider = checkNotNull(exceptionLoggerProvider, 11);
    this.reactNativeEOSConfigProvider = checkNotNull(reactNativeEOSConfigProvider, 12);
    this.popupManagerProvider = checkNotNull(popupManagerProvider, 13);
  }

  /**
   * claimableId is a primitive long, so it cannot be null and is not checked, yet it still holds
   * argument index 1. The providers therefore start at 2, one above their constructor index; for
   * example, the popup manager is 13 there and 14 here.
   */
  public W3ReferralsCompletionDialogPresenter create(long claimableId) {
    return new W3ReferralsCompletionDialogPresenter(claimableId,
        checkNotNull(referralsManagerProvider.get(), 2),
        checkNotNull(appProvider.get(), 3),
        checkNotNull(customTileEOSConfigProvider.get(), 4),
        checkNotNull(soloSeriesRequestProviderProvider.get(), 5),
        checkNotNull(navigatorFactoryProvider.get(), 6),
        checkNotNull(flowFinishedUseCaseProvider.get(), 7),
        checkNotNull(flowOpenedUseCaseProvider.get(), 8),
        checkNotNull(imageLoaderManagerProvider.get(), 9),
        checkNotNull(userCenterProvider.get(), 10),
        checkNotNull(mysteryBoxManagerProvider.get(), 11),
        checkNotNull(exceptionLoggerProvider.get(), 12),
        checkNotNull(reactNativeEOSConfigProvider.get(), 13),
        checkNotNull(popupManagerProvider.get(), 14));
  }

  /**
   * Throws with the argument's index instead of passing null to the presenter, and returns the
   * reference so each check wraps an argument inline.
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
