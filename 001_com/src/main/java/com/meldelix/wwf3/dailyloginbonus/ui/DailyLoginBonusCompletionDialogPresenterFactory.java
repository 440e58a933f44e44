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
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link DailyLoginBonusCompletionDialogPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class DailyLoginBonusCompletionDialogPresenterFactory {
  /**
   * Providers are kept instead of resolved objects so that each create() call asks the graph
   * again. Whether that yields a new object or a shared one depends on how each binding is scoped.
   */
  private final Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;
  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider;
  private final Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider;
  private final Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;
  private final Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
  private final Provider<Words2UserCenter> words2UserCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider;

  @Inject
  public DailyLoginBonusCompletionDialogPresenterFactory(
      Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> onMysteryBoxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCaseProvider) {
    // The indices 1 to 12 follow the parameter order. create() numbers the resolved values the
    // same way, so an index in an error message names the same dependency in both places.
    this.dailyLoginBonusManagerProvider = checkNotNull(dailyLoginBonusManagerProvider, 1);
    this.applicationProvider = checkNotNull(applicationProvider, 2);
    this.customTileEOSConfigProvider = checkNotNull(customTileEOSConfigProvider, 3);
    this.soloSeriesRequestProviderProvider = checkNotNull(soloSeriesRequestProviderProvider, 4);
    this.claimableMysteryBoxNavigatorFactoryProvider = checkNotNull(claimableMysteryBoxNavigatorFactoryProvider, 5);
    this.onMysteryBoxFlowFinishedUseCaseProvider = checkNotNull(onMysteryBoxFlowFinishedUseCaseProvider, 6);
    this.onMysteryBoxOpenedUseCaseProvider = checkNotNull(onMysteryBoxOpenedUseCaseProvider, 7);
    this.imageLoaderManagerProvider = checkNotNull(imageLoaderManagerProvider, 8);
    this.words2UserCenterProvider = checkNotNull(words2UserCenterProvider, 9);
    this.exceptionLoggerProvider = checkNotNull(exceptionLoggerProvider, 10);
    this.popupManagerProvider = checkNotNull(popupManagerProvider, 11);
    this.dailyLoginBonusFlowFinishedUseCaseProvider = checkNotNull(dailyLoginBonusFlowFinishedUseCaseProvider, 12);
  }

  public DailyLoginBonusCompletionDialogPresenter create() {
    // Every provider is resolved and null-checked on each call, before the presenter exists. A
    // provider that returns null fails here with its index, not somewhere inside the presenter.
    // The argument order must match the presenter constructor's.
    return new DailyLoginBonusCompletionDialogPresenter(checkNotNull(dailyLoginBonusManagerProvider.get(), 1),
        checkNotNull(applicationProvider.get(), 2),
        checkNotNull(customTileEOSConfigProvider.get(), 3),
        checkNotNull(soloSeriesRequestProviderProvider.get(), 4),
        checkNotNull(claimableMysteryBoxNavigatorFactoryProvider.get(), 5),
        checkNotNull(onMysteryBoxFlowFinishedUseCaseProvider.get(), 6),
        checkNotNull(onMysteryBoxOpenedUseCaseProvider.get(), 7),
        checkNotNull(imageLoaderManagerProvider.get(), 8),
        checkNotNull(words2UserCenterProvider.get(), 9),
        checkNotNull(exceptionLoggerProvider.get(), 10),
        checkNotNull(popupManagerProvider.get(), 11),
        checkNotNull(dailyLoginBonusFlowFinishedUseCaseProvider.get(), 12));
  }

  /**
   * Returns the reference unchanged so the check can wrap an expression inline. On null it throws
   * NullPointerException with the 1-based index.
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
